/*
 * Gathers the content URIs reported by several media scans and, once as many have arrived as
 * expectedUris holds, opens one share chooser for all of them as PNG images. The same listener
 * receives every scan completion, so the uris list is state shared across callbacks. On API 22 and
 * later, registerCallback runs first so ShareCallbackReceiver is listening when the chooser
 * reports the picked app.
 */
package app.share;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class MultiShareListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ArrayList uris;
    public final List expectedUris;
    public final Context context;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        uris.add(uri);
        // Only the size of expectedUris is compared, so the chooser opens once, when the count
        // first reaches it; a null uri from a failed scan still counts.
        if (uris.size() == expectedUris.size()) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("image/png");
            Intent chooserIntent;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                ShareManager.registerCallback(context);
                // Explicit (own package) and mutable, so the chooser can fill in the picked
                // component; the targeted SDK requires both.
                PendingIntent shareCB = PendingIntent.getBroadcast(context, 0,
                        new Intent(context.getPackageName() + "shareCallBack").setPackage(context.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                chooserIntent = Intent.createChooser(intent, "share", shareCB.getIntentSender());
            } else {
                chooserIntent = Intent.createChooser(intent, "share");
            }
            context.startActivity(chooserIntent);
        }
    }

    public MultiShareListener(ArrayList uris, List expectedUris, Context context) {
        this.uris = uris;
        this.expectedUris = expectedUris;
        this.context = context;
    }
}
