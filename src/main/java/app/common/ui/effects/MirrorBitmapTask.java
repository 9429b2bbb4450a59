package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.MirrorLayout;

/**
 * MirrorComposeTask posts this task to the main looper with the finished bitmap.
 */
public final class MirrorBitmapTask implements Runnable{
    public final MirrorLayout layout;

    public final Bitmap bitmap;

    public MirrorBitmapTask(MirrorLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // With no holder the bitmap is dropped, but the helper still refreshes.
        if (layout.holder != null){
            layout.holder.applyBitmap(bitmap);
        }

        if (layout.helper != null && layout.helper.isAvailable()){
            layout.helper.refresh();
        }
    }
}
