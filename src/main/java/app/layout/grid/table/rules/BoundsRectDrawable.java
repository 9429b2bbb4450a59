/*
 * Reacts to a ratio being picked in a PuzzleFreeLayout list by resizing the fragment's overlay.
 * The selected item's label becomes a target size, either the full canvas size or a ratio size
 * fitted against the canvas. That size is passed to the fragment's computeSize and then written
 * into the overlay's layout params. Selections made with no listener, with index -1 or with an
 * index past the end of the list change nothing.
 */
package app.layout.grid.table.rules;

import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;
import app.text.StringUtils;
import app.util.ImageLayout;
import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;

public final class BoundsRectDrawable implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeLayout layout;

    @Override
    public final void onItemSelected(int i) {
        int i2;
        int i3;
        PuzzleFreeLayout puzzleFreeLayout = this.layout;
        Objects.requireNonNull(puzzleFreeLayout);
        if (i != -1 && puzzleFreeLayout.ratioItems.size() > i && puzzleFreeLayout.puzzleFreeListener != null) {
            String str2 = puzzleFreeLayout.ratioItems.get(i).label;
            // The launcher entry stands for a fixed 3:6 ratio
            if (puzzleFreeLayout.getResources().getString(com.rennelia.imagelibrary.R.string.edit_crop_launcher).equals(str2)) {
                str2 = "3:6";
            }
            // The listener must be a PuzzleFreeCallback, otherwise this cast throws
            // ClassCastException.
            PuzzleFreeCallback puzzleFreeListener = (PuzzleFreeCallback) puzzleFreeLayout.puzzleFreeListener;
            Objects.requireNonNull(puzzleFreeListener);
            BuglyLog.d(PuzzleFreeFragment.TAG, "ratioUpdate : " + str2);
            // A label equal to this string resource keeps the canvas's own width and height
            // instead of deriving a size from a ratio.
            if (puzzleFreeListener.fragment.getString(R.string.fu).equals(str2)) {
                PuzzleFreeFragment puzzleFreeFragment = puzzleFreeListener.fragment;
                i2 = puzzleFreeFragment.canvasWidth;
                i3 = puzzleFreeFragment.canvasHeight;
            } else {
                PuzzleFreeFragment puzzleFreeFragment2 = puzzleFreeListener.fragment;
                // The ratio label is turned into a width and height pair based on the overlay's
                // current width, and that pair is then fitted against the canvas size.
                int[] sizeFromRatio = ImageLayout.sizeFromRatio(str2, puzzleFreeFragment2.views.overlayLayout.getWidth());
                BuglyLog.d(PuzzleFreeFragment.TAG, StringUtils.wrap("w : ").append(sizeFromRatio[0]).append(" h : ").append(sizeFromRatio[1]).toString());
                RectF computeCropRect = ImageLayout.computeCropRect(puzzleFreeListener.fragment.canvasWidth, puzzleFreeListener.fragment.canvasHeight, sizeFromRatio[0], sizeFromRatio[1]);
                BuglyLog.d(PuzzleFreeFragment.TAG, StringUtils.wrap("containerRect : w : ").append(computeCropRect.width()).append(" h : ").append(computeCropRect.height()).toString());
                // Adding 0.5 before the int cast rounds the non-negative rect size to the nearest
                // pixel, so 359.6 becomes 360 and 359.4 becomes 359.
                i2 = (int) (computeCropRect.width() + 0.5f);
                i3 = (int) (computeCropRect.height() + 0.5f);
            }
            puzzleFreeListener.fragment.computeSize(i2, i3);
            // The cast requires the overlay to sit inside a ConstraintLayout; setting the params
            // again through setLayoutParams is what requests a new layout pass with the new size.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) puzzleFreeListener.fragment.views.overlayLayout.getLayoutParams();
            layoutParams.width = i2;
            layoutParams.height = i3;
            puzzleFreeListener.fragment.views.overlayLayout.setLayoutParams(layoutParams);
        }
    }

    public BoundsRectDrawable(PuzzleFreeLayout puzzleFreeLayout) {
        this.layout = puzzleFreeLayout;
    }
}
