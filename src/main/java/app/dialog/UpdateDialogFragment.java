/*
 * Shows an app update prompt whose layout comes from getLayoutRes. initView fills in the update
 * text from the arguments and wires the button to open the market. A force flag from the same
 * arguments sets outside-touch cancelling and the dialog's key listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridelor.libbase.R;

import app.bootstrap.BaseDialogFragment;

/**
 * The type Update dialog fragment.
 *
 */
public class UpdateDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Binds the update content and the update button.
     *
     * @param view               The view
     * @param savedInstanceState The Bundle
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        String content = getArguments() == null ? null : getArguments().getString("arguments_update_content");
        // With no arguments at all the update counts as forced. With arguments, a missing key
        // reads false.
        boolean isForce = getArguments() == null || getArguments().getBoolean("arguments_update_focus");
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(content);
        ((TextView) view.findViewById(R.id.tv_update_button)).setOnClickListener(new UpdateButtonClickListener(view));
        // There is no dialog when the fragment is not shown as one, so the cancel settings are
        // skipped.
        if (getDialog() != null) {
            // A forced update cannot be cancelled by touching outside the dialog.
            getDialog().setCanceledOnTouchOutside(!isForce);
            getDialog().setOnKeyListener(new UpdateDialogBackKeyListener(isForce));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update_app;
    }

}
