/*
 * Handles the privacy dialog's agree button. When the dialog has a dismiss target, it stores that
 * the privacy prompt is done, marks the shared app state as agreed and requests phone permission.
 * It then dismisses the dialog in every case.
 */
package app.dialog;

import android.view.View;

import com.tencent.mmkv.MMKV;

import app.editor.puzzle.sticker.BaseLayout;
import app.editor.puzzle.sticker.ClickTracker;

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
        PrivacyPolicyDialog.DismissTarget listener = fragment.dismissTarget;
        if (listener != null) {
            // The callback must be a BaseLayout; any other DismissTarget makes this
            // cast throw ClassCastException.
            BaseLayout handler = (BaseLayout) listener;
            // Persisted through MMKV's default instance, so the value outlives this process.
            MMKV.defaultMMKV().encode("isShowPrivacy", false);
            handler.tracker.appState.showPrivacy.setValue(Boolean.TRUE);
            ClickTracker page = handler.tracker;
            page.appState.agreed = true;
            int value = PrivacyPolicyDialog.DEFAULT_FLAG;
            page.requestPhonePermission();
        }
        // Unlike a plain dismiss, this does not throw when the host fragment has already saved its
        // state.
        fragment.dismissAllowingStateLoss();
    }
}
