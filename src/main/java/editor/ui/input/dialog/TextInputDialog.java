/*
 * Full-screen dialog fragment for entering text. After the layout is inflated, bindViews finds the
 * edit field and wires the confirm and close buttons back to this dialog. onStart then stretches
 * the window, fills the field from initialText and gives it focus. Confirm hands the field to
 * confirmListener before dismissing, and every dismissal runs dismissCallback. initialText and
 * enableKeyboardListener are read during creation and start, so they need to be set before the
 * dialog is shown.
 */
package editor.ui.input.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.KeyboardListenerEditText;

import java.util.Objects;

public class TextInputDialog extends AppCompatDialogFragment {
	public String initialText;

	public boolean enableKeyboardListener;

	public TextConfirmListener confirmListener;

	public KeyboardListenerEditText editText;

	public DismissCallback dismissCallback;

	@Override
	public int getTheme() {
		return R.style.edit_style_dialog_theme;
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = null;
		int layoutId = R.layout.dialog_add_text;
		if (layoutId > 0)
			view = inflater.inflate(layoutId, container, false);

		if (getDialog() != null) {
			// Taps outside the dialog do not close it.
			Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
			Window window = getDialog().getWindow();
			if (window != null) {
				// Removes the window's default background so only the inflated layout is drawn.
				getDialog().getWindow()
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				window.setGravity(Gravity.CENTER);
			}
		}
		return view;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// Runs before the superclass handler, for both confirm and close, since both end in
		// dismiss.
		if (dismissCallback != null)
			dismissCallback.onDismiss();

		super.onDismiss(dialog);
	}

	// Make the dialog window fill the screen, then fill in and focus the text field
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window  = dialog.getWindow();
			Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		if (!TextUtils.isEmpty(initialText)) {
			editText.setText(initialText);
			// The cursor goes to the end of the text; for example, initialText "abc" places it at
			// 3. An empty or null initialText clears the field instead.
			editText.setSelection(initialText.length());
		} else {
			editText.setText("");
		}

		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		bindViews(view);
	}

	public void bindViews(View view) {
		// editText is assigned here, during view creation, before onStart uses it.
		editText = view.findViewById(R.id.et_text);
		if (enableKeyboardListener)
			editText.setmOnKeyboardListener(new DialogKeyboardListener(this));

		ImageButton confirmButton = view.findViewById(R.id.ib_dialog_yes);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		ImageButton cancelButton = view.findViewById(R.id.ib_dialog_close);
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	public interface DismissCallback {
		void onDismiss();
	}

	public interface TextConfirmListener {
		void onTextConfirmed(TextView editText);
	}
}
