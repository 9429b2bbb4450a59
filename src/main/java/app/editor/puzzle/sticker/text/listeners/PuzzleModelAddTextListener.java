package app.editor.puzzle.sticker.text.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.example.background.model.AddTextBean;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

/**
 * Each style callback first applies the change to the current edit target, then copies it into the
 * shared AddTextBean when one exists.
 */
public class PuzzleModelAddTextListener implements AddTextLayout.OnAddTextListener {

    public final PuzzleModelFragment fragment;

    public PuzzleModelAddTextListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onSelectionCleared() {
        String tag = PuzzleModelFragment.TAG;
        fragment.setAddTextVisible(false);
        fragment.views.editorLayer.reset();
    }

    @Override
    public void onFontSizeChanged(int progress) {
        // With no edit target the change is dropped, so the bean is not updated either.
        if (fragment.editBitmap == null) return;
        fragment.editBitmap.setBoxBackgroundAlpha(progress);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.boxAlpha = progress;
        }
    }

    @Override
    public void onDefaultSelected() {
        // The selection is cleared only while the panel is visible, before the input dialog opens.
        if (fragment.views.addTextLayout.getVisibility() == View.VISIBLE) {
            fragment.views.addTextLayout.clearSelection();
        }
        String text = null;
        // Null text is passed to the dialog when nothing is being edited.
        if (fragment.editBitmap != null) text = fragment.editBitmap.getmText();
        fragment.showAddTextDialog(text, new AddTextConfirmListener(this));
    }

    @Override
    public void onTextChanged(String url) {
        if (fragment.editBitmap == null) return;
        // A null or empty value falls back to the default typeface instead of loading an asset.
        if (!TextUtils.isEmpty(url)) {
            fragment.editBitmap.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), url));
        } else {
            fragment.editBitmap.setTypeface(Typeface.DEFAULT);
        }
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.text = url;
        }
    }

    @Override
    public void onColorSelected(int alpha) {
        if (fragment.editBitmap == null) return;
        fragment.editBitmap.setTextAlpha(alpha);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.textAlpha = alpha;
        }
    }

    @Override
    public void onCheckedPositionsChanged(int[] colors) {
        if (fragment.editBitmap == null) return;

        // Only the first entry is applied to the text, so colors must hold at least one element or
        // this throws.
        fragment.editBitmap.setTextColor(colors[0]);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            // The bean stores the caller's array itself, so later changes to that array show up
            // here.
            bean.colors = colors;
        }
    }

    @Override
    public void onCheckStateChanged(int[] itemSelectPositions, int list_shadow_gradient_position) {
        if (fragment.editBitmap == null) return;
        fragment.editBitmap.setGradientColors(itemSelectPositions, list_shadow_gradient_position);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.strokeIndex = list_shadow_gradient_position;
            bean.strokeColors = itemSelectPositions;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (fragment.editBitmap == null) return;
        fragment.editBitmap.setIsStroke(enabled);
        AddTextBean bean = fragment.layoutFragmentHost;
        if (bean != null) {
            bean.isStroke = enabled;
        }
    }
}
