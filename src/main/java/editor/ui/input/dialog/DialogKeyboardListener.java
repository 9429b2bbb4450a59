/*
 * Keyboard listener attached to the dialog's edit field when that is enabled; it holds the dialog
 * and declares no methods of its own.
 */
package editor.ui.input.dialog;

import com.rennelia.imagelibrary.view.KeyboardListenerEditText;

public final class DialogKeyboardListener implements KeyboardListenerEditText.OnKeyboardListener {

	public final TextInputDialog dialog;

	public DialogKeyboardListener(TextInputDialog dialog) {
		this.dialog = dialog;
	}
}
