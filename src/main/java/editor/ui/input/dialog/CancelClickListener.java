/*
 * Click handler for the dialog's close button; it dismisses the dialog without reporting any text.
 */
package editor.ui.input.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

	public final TextInputDialog dialog;

	public CancelClickListener(TextInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
