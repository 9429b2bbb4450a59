/*
 * A shared listener that ignores media scanner completion, so callers can pass one instance
 * instead of allocating their own.
 */
package com.beldarex.puzzle.sticker.text.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class DefaultClickListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final DefaultClickListener INSTANCE;

    static {
        // Created once when the class loads, so every user of INSTANCE shares the same object.
        INSTANCE = new DefaultClickListener();
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
