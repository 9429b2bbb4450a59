/*
 * Runs on whatever thread it is posted to. It first refreshes the layout's helper and then hands
 * the processed bitmap to the layout's light listener.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

/**
 * 在主线程中刷新,并把处理后的图片交给监听器
 */
public final class EffectsApplyTask implements Runnable{
    public final EffectsBackgroundLayout layout;

    public final Bitmap bitmap;

    public EffectsApplyTask(EffectsBackgroundLayout layout,Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The refresh is skipped when the helper is missing or reports itself unavailable.
        if (layout.helper != null && layout.helper.isAvailable()){
            layout.helper.refresh();
        }

        // The listener receives the bitmap captured at construction, even if the layout's bitmaps
        // have changed since.
        if (layout.lightListener != null){
            layout.lightListener.onComplete(bitmap);
        }
    }
}
