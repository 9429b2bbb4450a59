/*
 * Applies each edit from the text panel to the sticker in fragment.stickerView and copies the
 * value into fragment.addTextBean; StickerOperateListener.onSelected sets both fields. Style
 * callbacks return early when no sticker is selected, and skip only the bean update when
 * addTextBean is null. onSelectionCleared hides the panel and empties the sticker group, and
 * onDefaultSelected opens the text dialog for the current sticker.
 */
package app.editor.puzzle.sticker.text.free;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.example.background.model.AddTextBean;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public class AddTextListener implements AddTextLayout.AddTextListener {
    /**
     * Not null-checked; every callback dereferences it directly.
     */
    public final PuzzleFreeFragment fragment;

    public AddTextListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionCleared() {
        String tag = PuzzleFreeFragment.TAG;
        // The stickerView and addTextBean fields are not reset here, so later style callbacks
        // still reach the previous sticker.
        fragment.setTextVisible(false);
        fragment.views.stickerGroup.clearAll();
    }

    @Override
    public void onFontSizeChanged(int progress) {
        StickerView currentSticker = fragment.stickerView;
        if (currentSticker == null) {
            return;
        }
        // The progress value sets the sticker's box background alpha and is saved as shadowAlpha.
        currentSticker.setBoxBackgroundAlpha(progress);
        if (fragment.addTextBean != null) {
            fragment.addTextBean.shadowAlpha = progress;
        }
    }

    @Override
    public void onDefaultSelected() {
        // Selection in the panel is cleared only while the panel is visible.
        if (fragment.views.addText.getVisibility() == View.VISIBLE) {
            fragment.views.addText.clearSelection();
        }
        StickerView currentSticker = fragment.stickerView;
        // Prefills the dialog with the selected sticker's text, or null when no sticker is
        // selected.
        String text = currentSticker != null ? currentSticker.getmText() : null;
        fragment.showAddTextDialog(text, new app.editor.puzzle.sticker.text.listener.BoundsRectDrawable(this));
    }

    @Override
    public void onTextChanged(String fontPath) {
        PuzzleFreeFragment fragment = this.fragment;
        if (fragment.stickerView == null) {
            return;
        }
        // A null or empty path falls back to Typeface.DEFAULT; otherwise the font is loaded from
        // the app's assets.
        if (TextUtils.isEmpty(fontPath)) {
            fragment.stickerView.setTypeface(Typeface.DEFAULT);
        } else {
            AssetManager mgr = fragment.activity.getAssets();
            fragment.stickerView.setTypeface(Typeface.createFromAsset(mgr, fontPath));
        }
        AddTextBean addTextBean = fragment.addTextBean;
        if (addTextBean != null) {
            addTextBean.text = fontPath;
        }
    }

    @Override
    public void onColorSelected(int alpha) {
        StickerView currentSticker = fragment.stickerView;
        if (currentSticker == null) {
            return;
        }
        currentSticker.setTextAlpha(alpha);
        if (fragment.addTextBean != null) {
            fragment.addTextBean.alpha = alpha;
        }
    }

    @Override
    public void onCheckedPositionsChanged(int[] colors) {
        StickerView currentSticker = fragment.stickerView;
        if (currentSticker == null) {
            return;
        }
        // Only the first color goes to the sticker, so an empty array throws
        // ArrayIndexOutOfBoundsException; the bean keeps the whole array.
        currentSticker.setTextColor(colors[0]);
        if (fragment.addTextBean != null) {
            fragment.addTextBean.colors = colors;
        }
    }

    @Override
    public void onCheckStateChanged(int[] colors, int angle) {
        StickerView currentSticker = fragment.stickerView;
        if (currentSticker == null) {
            return;
        }
        // The colors and angle drive a gradient and are saved as angle and shadowColors.
        currentSticker.setGradientColors(colors, angle);
        if (fragment.addTextBean != null) {
            fragment.addTextBean.angle = angle;
            fragment.addTextBean.shadowColors = colors;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        StickerView currentSticker = fragment.stickerView;
        if (currentSticker == null) {
            return;
        }
        // The flag switches stroke drawing and is saved as the bean's shadow flag.
        currentSticker.setIsStroke(enabled);
        if (fragment.addTextBean != null) {
            fragment.addTextBean.shadow = enabled;
        }
    }
}
