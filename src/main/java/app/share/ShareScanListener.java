package app.share;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

/**
 * Called after the scanner indexes filePath; shares the content URI the scanner returned.
 */
public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final String filePath;
    public final Context context;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A .png suffix is shared as image/png and a .jpg one as image/jpeg; any other path goes out
        // as video/mp4.
        boolean isImage = filePath.endsWith(".png") || filePath.endsWith(".jpg");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (isImage) {
            intent.setType(filePath.endsWith(".png") ? "image/png" : "image/jpeg");
        } else {
            intent.setType("video/mp4");
        }
        // From API 22 the chooser reports the picked app by broadcast, so the receiver is
        // registered before the chooser starts.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            ShareManager.registerCallback(context);
            // Explicit (own package) and mutable, so the chooser can fill in the picked component;
            // the targeted SDK requires both.
            PendingIntent shareCB = PendingIntent.getBroadcast(context, 0,
                    new Intent(context.getPackageName() + "shareCallBack").setPackage(context.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            Intent chooserIntent = Intent.createChooser(intent, "share", shareCB.getIntentSender());
            context.startActivity(chooserIntent);
        } else {
            context.startActivity(Intent.createChooser(intent, "share"));
        }
    }

    public ShareScanListener(String filePath, Context context) {
        this.filePath = filePath;
        this.context = context;
    }
}
