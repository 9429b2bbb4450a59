package app.editor.puzzle.sticker.text.observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import app.text.StringUtils;

public final class ImageBindingBase implements Runnable {
  public final PuzzleModelFragment fragment;

  @Override
  public final void run() {
    final PuzzleModelFragment fragment = this.fragment;
    fragment.initEditor();
    // Multiplying by 1.0f forces float division, e.g. 1080 / 540 = 2.0; a width of 0 gives
    // Infinity or NaN.
    final float n = 1.0f * fragment.selectedPosition / fragment.views.initialized.getWidth();
    final String tag = PuzzleModelFragment.TAG;
    BuglyLog.d(tag, StringUtils.start("mOutWidth : ").append(fragment.selectedPosition).toString());
    BuglyLog.d(tag, "rlImageContainer.getWidth : " + fragment.views.initialized.getWidth());
    BuglyLog.d(tag, "ratio : " + n);
    // Each run starts a new thread for the ratio work.
    new Thread(new RatioWorker(fragment, n)).start();
  }

  public ImageBindingBase(final PuzzleModelFragment fragment) {
    this.fragment = fragment;
  }
}
