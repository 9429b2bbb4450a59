/*
 * Lets a release of the back key dismiss the dialog held by its listener before the input method
 * handles the key.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import editor.ui.input.dialog.DialogKeyboardListener;

public class KeyboardListenerEditText extends AppCompatEditText {
    public OnKeyboardListener keyboardListener;

    public KeyboardListenerEditText(Context context) {
        super(context);
    }

    public KeyboardListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back is handled, so the press passes through unchanged; a listener
        // set here must be a DialogKeyboardListener or the cast throws.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardListener != null) {
                ((DialogKeyboardListener) keyboardListener).dialog.dismissAllowingStateLoss();
            }
            super.onKeyPreIme(keyCode, event);
            // Returns false even after dismissing, so the event is not consumed and still reaches
            // the input method.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyboardListener {
    }

    public OnKeyboardListener getmOnKeyboardListener() {
        return keyboardListener;
    }

    public void setmOnKeyboardListener(OnKeyboardListener mOnKeyboardListener) {
        this.keyboardListener = mOnKeyboardListener;
    }
}
