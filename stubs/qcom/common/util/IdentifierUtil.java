// A small working replacement for the vendor's IdentifierUtil (the ad library's common module,
// relocated under "qcom"; not served): looks resources up by name in the host app's package.
package qcom.common.util;

import android.content.Context;

public final class IdentifierUtil {
    private IdentifierUtil() {
    }

    public static int getMipmapIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getLayoutIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIDIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
