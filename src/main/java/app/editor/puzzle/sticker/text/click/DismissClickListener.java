/*
 * Click handler for the dialog's confirm view: it tells the dialog's listener, if there is one,
 * and then dismisses the dialog, which also fires onCancel.
 */
package app.editor.puzzle.sticker.text.click;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final AboutFragmentBinding dialog;

  @Override
  public final void onClick(final View view) {
    final AboutFragmentBinding dialog = this.dialog;
    final AboutFragmentBinding.DialogListener listener = dialog.listener;
    if (listener != null) {
      listener.onConfirm();
    }
    // Allowing state loss lets the dismiss go ahead even after the host has saved its state.
    dialog.dismissAllowingStateLoss();
  }

  public DismissClickListener(final AboutFragmentBinding dialog) {
    this.dialog = dialog;
  }
}
