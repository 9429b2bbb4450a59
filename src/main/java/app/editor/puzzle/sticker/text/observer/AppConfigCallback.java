/*
 * Observer for string values. When a non-empty string arrives, it loads that image into the
 * fragment's activity, passing 540, with ObserverCallback receiving the result. It then posts an
 * empty string to the application's sticker event.
 */
package app.editor.puzzle.sticker.text.observer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.editor.puzzle.sticker.image.ImageUtils;
import app.editor.puzzle.sticker.PuzzleApplication;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import java.util.Objects;

public final class AppConfigCallback implements Observer {
  public final PuzzleFreeFragment fragment;

  @Override
  public final void onChanged(final Object o) {
    final PuzzleFreeFragment fragment = this.fragment;
    // Any value that is not a String makes this cast throw ClassCastException.
    final String s = (String)o;
    Objects.requireNonNull(fragment);
    // Null and empty values are skipped, so for them nothing is loaded and nothing is posted.
    if (!TextUtils.isEmpty(s)) {
      ImageUtils.load(fragment.activity, 540, s, new app.editor.puzzle.sticker.text.listener.ObserverCallback(fragment));
      ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent.postValue("");
    }
  }

  public AppConfigCallback(final PuzzleFreeFragment fragment) {
    this.fragment = fragment;
  }
}
