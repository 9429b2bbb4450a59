/*
 * Applies each value from the add-text panel to the fragment's currently selected StickerView and
 * mirrors it into the fragment's textOptions, so the sticker's stored options follow what the view
 * shows.
 */
package app.editor.puzzle.sticker.text.callback;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.beldarex.puzzle.sticker.text.callback.BoundsRectDrawable;

/**
 * Every value handler returns early when no sticker is selected. It copies the value into
 * textOptions only when textOptions is non-null.
 */
public class EmptyViewBinding implements AddTextLayout.AddTextListener {
    /**
     * Hides the panel, then removes every sticker from stickerGroup.
     */
    @Override
    public void onSelectionCleared() {
        String tag = EditFragment.TAG;
        fragment.togglePanel(false);
        fragment.binding.stickerGroup.clearAll();
    }

    /**
     * Despite the method name, the value sets the box background alpha and is stored as
     * shadowAlpha.
     */
    @Override
    public void onFontSizeChanged(int alpha) {
        StickerView sv = fragment.stickerView;
        if (sv == null) return;
        sv.setBoxBackgroundAlpha(alpha);
        if (fragment.textOptions != null) {
            fragment.textOptions.shadowAlpha = alpha;
        }
    }

    /**
     * Clears the layout's selection only while the layout is visible. It then opens the text
     * dialog prefilled with the selected sticker's text, or null when none is selected, and passes
     * a BoundsRectDrawable wrapping this listener.
     */
    @Override
    public void onDefaultSelected() {
        if (fragment.binding.addTextLayout.getVisibility() == View.VISIBLE) {
            fragment.binding.addTextLayout.clearSelection();
        }
        String sticker = null;
        if (fragment.stickerView != null) {
            sticker = fragment.stickerView.getmText();
        }
        fragment.showAddTextDialog(sticker, new BoundsRectDrawable(this));
    }

    /**
     * The string is used as an asset path for a font. A null or empty string falls back to
     * Typeface.DEFAULT. The same string is stored as textOptions.text.
     */
    @Override
    public void onTextChanged(String text) {
        if (fragment.stickerView == null) return;
        if (TextUtils.isEmpty(text)) {
            fragment.stickerView.setTypeface(Typeface.DEFAULT);
        } else {
            Typeface typeface = Typeface.createFromAsset(fragment.activity.getAssets(), text);
            fragment.stickerView.setTypeface(typeface);
        }
        if (fragment.textOptions != null) {
            fragment.textOptions.text = text;
        }
    }

    /**
     * The int goes to setTextAlpha and is stored as alpha, not as a color.
     */
    @Override
    public void onColorSelected(int color) {
        StickerView sv = fragment.stickerView;
        if (sv == null) return;
        sv.setTextAlpha(color);
        if (fragment.textOptions != null) {
            fragment.textOptions.alpha = color;
        }
    }

    @Override
    public void onCheckedPositionsChanged(int[] colors) {
        StickerView sv = fragment.stickerView;
        if (sv == null) return;
        // Only colors[0] reaches the view, so an empty array throws. The options keep the whole array.
        sv.setTextColor(colors[0]);
        if (fragment.textOptions != null) {
            fragment.textOptions.colors = colors;
        }
    }

    @Override
    public void onCheckStateChanged(int[] colors, int index) {
        StickerView sv = fragment.stickerView;
        if (sv == null) return;
        // The index goes to the view as the gradient index and is stored in the options as angle.
        sv.setGradientColors(colors, index);
        if (fragment.textOptions != null) {
            fragment.textOptions.angle = index;
            fragment.textOptions.shadowColors = colors;
        }
    }

    /**
     * The flag switches the view's stroke and is stored as textOptions.shadow.
     */
    @Override
    public void onEnabledChanged(boolean b) {
        StickerView sv = fragment.stickerView;
        if (sv == null) return;
        sv.setIsStroke(b);
        if (fragment.textOptions != null) {
            fragment.textOptions.shadow = b;
        }
    }

    /**
     * Read on every call, so each handler acts on whichever sticker and options the fragment holds
     * at that moment, as set by StickerRecord.onSelected.
     */
    public final EditFragment fragment;

    public EmptyViewBinding(EditFragment fragment) {
        this.fragment = fragment;
    }
}
