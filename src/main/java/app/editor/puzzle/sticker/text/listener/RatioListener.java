/*
 * Resizes the toolbar layout when the puzzle's aspect ratio changes. It derives a width and height
 * for the ratio from the layout's current width, passes them through ImageLayout.computeCropRect
 * with the selected index and image count, and applies the rounded result to the layout params. It
 * also stores an output size, scaled to 1920 px wide, in the fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import android.graphics.RectF;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import app.util.ImageLayout;

/**
 * 长宽比监听器
 */
public class RatioListener implements PuzzleModelLayout.PuzzleFreeListener {

    public final PuzzleModelFragment owner;

    public RatioListener(PuzzleModelFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRatioChanged(String ratio) {

        String TAG = PuzzleModelFragment.TAG;

        BuglyLog.d(TAG, "ratioUpdate : " + ratio);
        int[] wh = ImageLayout.sizeFromRatio(ratio, owner.views.toolbarLayout.getWidth());
        BuglyLog.d(TAG, "w : " + wh[0] + " h : " + wh[1]);
        RectF container = ImageLayout.computeCropRect(owner.selectedIndex, owner.imageCount, wh[0], wh[1]);
        BuglyLog.d(TAG, "containerRect : w : " + container.width() + " h : " + container.height());
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel. For example,
        // 719.6 becomes 720.
        int srcWidth = (int) (container.width() + 0.5f);
        int srcHeight = (int) (container.height() + 0.5f);

        // output size is scaled to a width of 1920 px
        float scale = 1920.0f / srcWidth;
        // The scale maps the width to 1920, so selectedPosition is 1920, allowing for float error,
        // and pieceSpacing keeps the aspect ratio. For example, 720 by 960 gives 1920 by 2560.
        owner.selectedPosition = (int) (srcWidth * scale);
        owner.pieceSpacing = (int) (srcHeight * scale);

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) owner.views.toolbarLayout.getLayoutParams();
        layoutParams.width = srcWidth;
        layoutParams.height = srcHeight;
        owner.views.toolbarLayout.setLayoutParams(layoutParams);
    }
}
