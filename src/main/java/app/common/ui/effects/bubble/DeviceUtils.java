/*
 * Converts dp and sp to pixels using system display metrics and detects MIUI, caching that answer
 * statically after the first check.
 */
package app.common.ui.effects.bubble;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtils {
    /**
     * Uses system-wide metrics and truncates: 3 dp at density 1.5 is 4.5, returned as 4.
     */
    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dip, Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) sp, Resources.getSystem().getDisplayMetrics());
    }

    public static Properties buildProps = new Properties();
    /**
     * Null until isMiui runs once; afterwards every call returns the stored answer, including a
     * false one from a failed check.
     */
    public static Boolean cachedMiui;

    // MIUI is recognised by the presence of its UI version property.
    public static boolean isMiui() {
        if (cachedMiui != null) {
            return cachedMiui;
        }
        // Before Android O, build.prop is parsed into the shared buildProps; a read failure is
        // only logged and the check uses whatever loaded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream is = null;
            try {
                File buildPropsFile = new File(Environment.getRootDirectory(), "build.prop");
                is = new FileInputStream(buildPropsFile);
                buildProps.load(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedMiui = buildProps.containsKey("ro.miui.ui.version.name");
        }
        // On O and later, the hidden SystemProperties.get is called by reflection; an empty result
        // or any exception gives false.
        try {
            @SuppressLint("PrivateApi") Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String miui = (String) get.invoke(null, "ro.miui.ui.version.name");
            return cachedMiui = !TextUtils.isEmpty(miui);
        } catch (Exception e) {
            return cachedMiui = false;
        }
    }
}
