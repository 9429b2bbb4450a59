/*
 * Forwards text style changes from the add-text panel to the puzzle model fragment's current
 * StickerView and mirrors each value into the fragment's AddTextBean. Every style callback returns
 * early when no sticker view is set, so nothing is applied or stored in that case. The bean is
 * written only when it is non-null. Picking the default option opens the text dialog prefilled
 * with the sticker's current text, or with null when there is no sticker.
 */
package app.editor.puzzle.sticker.text.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.example.background.model.AddTextBean;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

import app.editor.puzzle.sticker.text.listener.AddTextConfirmListener;

public class PuzzleModelAddTextListener implements AddTextLayout.AddTextListener {

    public final PuzzleModelFragment fragment;

    public PuzzleModelAddTextListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onSelectionCleared() {
        String tag = PuzzleModelFragment.TAG;
        // Hides the add-text panel and clears every sticker from the sticker group.
        fragment.setAddTextVisible(false);
        fragment.views.stickerGroup.clearAll();
    }

    @Override
    public void onFontSizeChanged(int progress) {
        if (fragment.stickerView == null) return;
        // The progress value drives the sticker's box background alpha and is saved as the bean's
        // shadowAlpha.
        fragment.stickerView.setBoxBackgroundAlpha(progress);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.shadowAlpha = progress;
        }
    }

    @Override
    public void onDefaultSelected() {
        // The panel's selection is cleared only while it is visible, before the dialog opens.
        if (fragment.views.addText.getVisibility() == View.VISIBLE) {
            fragment.views.addText.clearSelection();
        }
        String text = null;
        if (fragment.stickerView != null) text = fragment.stickerView.getmText();
        fragment.showAddTextDialog(text, new AddTextConfirmListener(this));
    }

    @Override
    public void onTextChanged(String url) {
        if (fragment.stickerView == null) return;
        // A non-empty value is loaded as a font asset path, and an empty or null one falls back to
        // the default typeface. The bean keeps the raw value either way.
        if (!TextUtils.isEmpty(url)) {
            fragment.stickerView.setTypeface(Typeface.createFromAsset(fragment.activity.getAssets(), url));
        } else {
            fragment.stickerView.setTypeface(Typeface.DEFAULT);
        }
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.text = url;
        }
    }

    @Override
    public void onColorSelected(int alpha) {
        if (fragment.stickerView == null) return;
        fragment.stickerView.setTextAlpha(alpha);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.alpha = alpha;
        }
    }

    @Override
    public void onCheckedPositionsChanged(int[] colors) {
        if (fragment.stickerView == null) return;

        // Only the first color is applied to the text, so the array must hold at least one
        // element. The whole array is kept in the bean.
        fragment.stickerView.setTextColor(colors[0]);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.colors = colors;
        }
    }

    @Override
    public void onCheckStateChanged(int[] itemSelectPositions, int list_shadow_gradient_position) {
        if (fragment.stickerView == null) return;
        // The second argument is stored as the bean's angle, alongside the selected shadow colors.
        fragment.stickerView.setGradientColors(itemSelectPositions, list_shadow_gradient_position);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.angle = list_shadow_gradient_position;
            bean.shadowColors = itemSelectPositions;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (fragment.stickerView == null) return;
        fragment.stickerView.setIsStroke(enabled);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.shadow = enabled;
        }
    }
}
