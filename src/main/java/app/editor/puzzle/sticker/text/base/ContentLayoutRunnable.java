/*
 * Once the toolbar layout has a size, records its width and height on the model fragment, derives
 * a spacing value shared by two fields, and makes the layout square.
 */
package app.editor.puzzle.sticker.text.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public final class ContentLayoutRunnable implements Runnable {
    public final PuzzleModelFragment fragment;

    public ContentLayoutRunnable(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // getWidth and getHeight return 0 until the view has been laid out, so this only yields
        // real sizes after layout.
        fragment.selectedIndex = fragment.views.toolbarLayout.getWidth();
        fragment.imageCount = fragment.views.toolbarLayout.getHeight();

        // Multiplying r back by the width returns roughly 1920, truncated by the int cast. With
        // width 1080, r is about 1.7778 and the product about 1920. With width 0, r is infinite,
        // the product is NaN and the cast gives 0.
        float r = 1920f / (float) fragment.selectedIndex;
        fragment.selectedPosition = fragment.pieceSpacing = (int) (r * fragment.selectedIndex);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragment.views.toolbarLayout.getLayoutParams();
        // The "h" prefix tells ConstraintLayout to compute the height from the width at a 1:1
        // ratio.
        params.dimensionRatio = "h,1:1";
        fragment.views.toolbarLayout.setLayoutParams(params);
    }
}
