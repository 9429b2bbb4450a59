/*
 * Toggles the privacy dialog's refusal button between two labels and shows the warning text while
 * the second label is up. The listener keeps no state of its own and reads the current label on
 * each tap.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridelor.libbase.R;

import java.util.Objects;

public final class NotAgreeListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;
    public final TextView notAgreeView;
    public final TextView warnView;

    public NotAgreeListener(PrivacyPolicyDialog dialog, TextView notAgreeView, TextView warnView) {
        this.dialog = dialog;
        this.notAgreeView = notAgreeView;
        this.warnView = warnView;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = dialog;
        TextView btnNotAgree = notAgreeView;
        TextView tvWarn = warnView;

        Objects.requireNonNull(fragment);
        String text = btnNotAgree.getText().toString();
        // A label equal to pause_not_agree shows the warning and switches the label to
        // dialog_privacy_think. Any other label restores pause_not_agree and hides the warning
        // with INVISIBLE, which keeps its layout space.
        if (fragment.getString(R.string.pause_not_agree).equals(text)) {
            tvWarn.setVisibility(View.VISIBLE);
            btnNotAgree.setText(fragment.getString(R.string.dialog_privacy_think));
        } else {
            btnNotAgree.setText(fragment.getString(R.string.pause_not_agree));
            tvWarn.setVisibility(View.INVISIBLE);
        }
    }
}
