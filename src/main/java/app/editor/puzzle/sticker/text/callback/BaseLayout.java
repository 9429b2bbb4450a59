/*
 * Runnable that reads the overlay layout's width and height, stores them as the fragment's canvas
 * size, passes them to computeSize and logs the stored values.
 */
package app.editor.puzzle.sticker.text.callback;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import app.text.StringUtils;

/**
 * 测量容器宽高并据此更新拼图尺寸
 */
public final class BaseLayout implements Runnable {

    public final PuzzleFreeFragment fragment;

    public BaseLayout(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PuzzleFreeFragment fragment = this.fragment;
        // getWidth and getHeight return 0 until the layout has been measured, so this should run
        // after layout, for example when posted to the view.
        int frameWidth = fragment.views.overlayLayout.getWidth();
        int frameHeight = fragment.views.overlayLayout.getHeight();
        fragment.canvasWidth = frameWidth;
        fragment.canvasHeight = frameHeight;
        fragment.computeSize(frameWidth, frameHeight);
        BuglyLog.d(PuzzleFreeFragment.TAG, StringUtils.wrap("fullWidth : ").append(fragment.canvasWidth).toString());
        BuglyLog.d(PuzzleFreeFragment.TAG, "fullHeight : " + fragment.canvasHeight);
    }
}
