package app.dialog;

import android.view.View;

import com.tencent.mmkv.MMKV;

import app.main.ui.launch.LaunchPage;
import app.main.ui.launch.PrivacyDismissHandler;

/**
 * PrivacyPolicyDialog Agreement button monitor
 *
 */
public final class PrivacyAgreeClickListener implements View.OnClickListener {

    public final PrivacyPolicyDialog fragment;

    public PrivacyAgreeClickListener(PrivacyPolicyDialog fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PrivacyPolicyDialog fragment = this.fragment;
        PrivacyPolicyDialog.DismissHandle listener = fragment.callback;
        if (listener != null) {
            // The callback must be a PrivacyDismissHandler; any other DismissHandle makes this
            // cast throw ClassCastException.
            PrivacyDismissHandler handler = (PrivacyDismissHandler) listener;
            // Persisting false first keeps the privacy dialog from showing again on the next
            // launch.
            MMKV.defaultMMKV().encode("isShowPrivacy", false);
            handler.page.viewModel.privacyAgreed.setValue(Boolean.TRUE);
            LaunchPage page = handler.page;
            page.viewModel.privacyHandled = true;
            int value = LaunchPage.DEFAULT_VALUE;
            page.onPrivacyAgreed();
        }
        // Dismisses even with no callback; allowing state loss avoids a throw after the host saved
        // its state.
        fragment.dismissAllowingStateLoss();
    }
}
