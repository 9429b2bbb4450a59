/*
 * Click handler for the confirm button: it passes the edit field to the confirm listener, if one
 * is set, then dismisses the dialog.
 */
package editor.ui.input.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

	public final TextInputDialog dialog;

	public ConfirmClickListener(TextInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.confirmListener != null)
			dialog.confirmListener.onTextConfirmed(dialog.editText);

		dialog.dismiss();
	}
}
