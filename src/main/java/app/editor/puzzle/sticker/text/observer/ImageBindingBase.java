/*
 * Runnable that prepares the fragment's editor and computes a ratio of selectedPosition to the
 * toolbar layout's current width. It logs both inputs and the ratio, then starts RatioWorker on a
 * new thread with that ratio.
 */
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
    // Multiplying by 1.0f forces float division. For example, 1080 over a width of 720 gives 1.5.
    // A zero width gives Infinity or NaN instead of throwing.
    final float n = 1.0f * fragment.selectedPosition / fragment.views.toolbarLayout.getWidth();
    final String tag = PuzzleModelFragment.TAG;
    BuglyLog.d(tag, StringUtils.wrap("mOutWidth : ").append(fragment.selectedPosition).toString());
    BuglyLog.d(tag, "rlImageContainer.getWidth : " + fragment.views.toolbarLayout.getWidth());
    BuglyLog.d(tag, "ratio : " + n);
    new Thread(new app.editor.puzzle.sticker.text.ratio.RatioWorker(fragment, n)).start();
  }

  public ImageBindingBase(final PuzzleModelFragment fragment) {
    this.fragment = fragment;
  }
}
