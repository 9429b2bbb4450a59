/*
 * Dismiss listener for a single-choice dialog that keeps a settings fragment and a boolean flag,
 * both fixed at construction.
 */
package app.editor.puzzle.sticker.text.style;

import app.dialog.SingleChoiceDialogFragment;

import com.dravorio.app.library.ui.set.SetFragment;

public final class SetChoiceCallback
    implements SingleChoiceDialogFragment.DismissListener {
  public final SetFragment fragment;
  public final boolean flag;

  public SetChoiceCallback(final SetFragment fragment, final boolean flag) {
    this.fragment = fragment;
    this.flag = flag;
  }
}
