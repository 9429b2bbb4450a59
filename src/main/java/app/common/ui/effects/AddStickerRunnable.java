/*
 * Builds a new text sticker and adds it to the group layout. The sticker is centred at full size
 * and gets a fresh AddTextBean in stickerViews. It is reported as selected to any operate
 * listener, added to stickerList, and then the help boxes of the other stickers are hidden.
 */
package app.common.ui.effects;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.example.background.model.AddTextBean;

import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

/**
 * 创建一个文本 StickerView 容器并发送给监听器。
 */
public final class AddStickerRunnable implements Runnable {

    public final StickerGroupLayout layout;
    public final String text;

    public AddStickerRunnable(StickerGroupLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void run() {
        StickerView stickerView = new StickerView(layout.context, 1, (Typeface) null);
        stickerView.setText(text);
        // StickerListener gets the group layout, so operations on this sticker report back to the
        // same layout.
        stickerView.setOnStickerOperateListener(new StickerListener(layout));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(params);
        layout.addView(stickerView);
        layout.stickerViews.put(stickerView, new AddTextBean());
        if (layout.operateListener != null) {
            // The listener is called after addView, so the sticker is already attached when it is
            // reported as selected.
            layout.operateListener.onSelected(stickerView, true);
        }
        layout.stickerList.add(stickerView);
        // Runs last, once the new sticker is in stickerList, so it stays the only sticker with a
        // visible help box.
        layout.hideOtherHelpBoxes(stickerView);
    }
}
