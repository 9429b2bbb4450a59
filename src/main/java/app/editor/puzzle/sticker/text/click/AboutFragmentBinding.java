/*
 * A dialog that shows its layout, cannot be cancelled by touching outside it, and tells an
 * optional listener what happened. Clicking one view calls onConfirm through DismissClickListener
 * and then dismisses the dialog. Every dismissal calls onCancel, so a confirm click gives
 * onConfirm followed by onCancel.
 */
package app.editor.puzzle.sticker.text.click;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import photocollage.photoeditor.imageeditor.R;

import app.bootstrap.BaseDialogFragment;

public class AboutFragmentBinding extends BaseDialogFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.au;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface p1) {
        // The superclass runs first so the dialog finishes closing before the listener hears about
        // it.
        super.onDismiss(p1);
        final AboutFragmentBinding.DialogListener listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view, Bundle p2) {
        view.findViewById(R.id.k7).setOnClickListener(new DismissClickListener(this));
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Set by the caller after creation; if it stays null, clicks and dismissals notify no one.
     */
    public AboutFragmentBinding.DialogListener listener;
}
