/*
 * Builds one sticker view from the captured bitmap, position, size, tag and elevation, and adds it
 * to the captured sticker layout when run. The layout supplies the context, box colour, pointer
 * setting, default stroke and the elevation counter, and it receives the view in its child views
 * and in its stickerViews and pendingStickers lists. The layout's operate listener hears that the
 * new sticker is selected, and its add listener hears of the sticker only at the very end, once
 * the view is attached and tracked.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.Objects;

public final class AddStickerTask implements Runnable {
    public final StickerImageGroupLayout layout;
    public final Bitmap bitmap;
    public final float positionX;
    public final float positionY;
    public final float width;
    public final float height;
    public final String tag;
    public final int elevation;

    public AddStickerTask(StickerImageGroupLayout stickerImageGroupLayout, Bitmap bitmap, float f, float f2, float f3, float f4, String str, int i) {
        this.layout = stickerImageGroupLayout;
        this.bitmap = bitmap;
        this.positionX = f;
        this.positionY = f2;
        this.width = f3;
        this.height = f4;
        this.tag = str;
        this.elevation = i;
    }

    @Override
    public final void run() {
        StickerImageGroupLayout stickerImageGroupLayout = layout;
        Bitmap bitmap = this.bitmap;
        float f = this.positionX;
        float f2 = this.positionY;
        float f3 = this.width;
        float f4 = this.height;
        String str = this.tag;
        int i = this.elevation;
        // A null layout throws NullPointerException here, before any view is built, so nothing is
        // added or counted.
        Objects.requireNonNull(stickerImageGroupLayout);
        StickerView stickerView = new StickerView(stickerImageGroupLayout.context, 2, bitmap, f, f2, f3, f4);
        stickerView.setBoxColor(stickerImageGroupLayout.selectedBoxColor);
        stickerView.setPointerIsEnable(stickerImageGroupLayout.stickerPointerEnabled);
        // Tag, stroke and shadow are applied only for a non-empty tag, so a null or "" tag gives a
        // plain sticker; with a tag, a default stroke of 0.0 still skips both stroke and shadow.
        if (!TextUtils.isEmpty(str)) {
            stickerView.setTag(str);
            float f5 = stickerImageGroupLayout.defaultImageStroke;
            if (f5 != 0.0f) {
                stickerView.setStrokeWidth(f5);
                stickerView.setShadowIsEnable(true);
            }
        }
        // Each sticker gets its own selection listener bound to this layout.
        stickerView.setOnStickerOperateListener(new StickerSelectionListener(stickerImageGroupLayout));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(13);
        stickerView.setLayoutParams(layoutParams);
        // A nonzero elevation is used as given and does not advance boxStrokeWidth. With 0, a
        // counter at 3.0 gives this sticker 4.0.
        if (i != 0) {
            stickerView.setElevation((float) i);
        } else {
            // Stack each new sticker above the previous one
            stickerImageGroupLayout.boxStrokeWidth += 1.0f;
            stickerView.setElevation(stickerImageGroupLayout.boxStrokeWidth);
        }
        // The view joins the hierarchy and the tracked list before any listener runs, so callbacks
        // already find it in stickerViews.
        stickerImageGroupLayout.addView(stickerView);
        stickerImageGroupLayout.stickerViews.add(stickerView);
        StickerView.OnStickerOperateListener onStickerOperateListener = stickerImageGroupLayout.operateListener;
        if (onStickerOperateListener != null) {
            // The selection callback fires before the sticker enters pendingStickers and before
            // the other help boxes are hidden.
            onStickerOperateListener.onSelected(stickerView, true);
        }
        stickerImageGroupLayout.pendingStickers.add(stickerView);
        // Receives the new sticker, which by now is in stickerViews alongside the earlier ones.
        stickerImageGroupLayout.hideOtherHelpBoxes(stickerView);
        StickerImageGroupLayout.OnAddStickerListener onAddStickerListener = stickerImageGroupLayout.addStickerListener;
        if (onAddStickerListener != null) {
            onAddStickerListener.onStickerAdded(stickerView);
        }
    }
}
