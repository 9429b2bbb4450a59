/*
 * Shows the app-rating prompt. initView binds two buttons, a cancel icon and a "don't remind me"
 * checkbox from dialog_lib_evaluate, then gives each clickable view a listener that holds this
 * dialog. The second button opens the feedback page only after the owner has set feedbackTarget.
 * However the dialog closes, onDismiss reads the checkbox and may save the opt-out.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.bootstrap.BaseDialogFragment;
import com.pridelor.libbase.R;
import com.tencent.mmkv.MMKV;

/**
 * 应用评分弹框
 */
public class EvaluateDialog extends BaseDialogFragment {

    public TextView firstButton;
    public TextView secondButton;
    public ImageView cancelIcon;
    public AppCompatCheckBox notTipsCheckBox;
    public FeedbackTarget feedbackTarget;

    /**
     * The dialog's owner: openBrowser() rates the app in the store, onBackPressed() leaves.
     */
    public interface FeedbackTarget {
        void openBrowser();

        void onBackPressed();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Writes false under is_show_evaluate_dialog in the default MMKV store. When the box is
        // unchecked nothing is written, so any earlier value stays. The checkbox is only assigned
        // in initView, so this expects initView to have run.
        if (notTipsCheckBox.isChecked()) {
            // 不再提醒
            MMKV.defaultMMKV().encode("is_show_evaluate_dialog", false);
        }
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lib_evaluate;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.firstButton = view.findViewById(R.id.tv_button1);
        this.secondButton = view.findViewById(R.id.tv_button2);
        this.notTipsCheckBox = view.findViewById(R.id.cb_not_tips_check);
        this.cancelIcon = view.findViewById(R.id.iv_cancel);

        // Each listener gets this dialog so its click can act on it.
        cancelIcon.setOnClickListener(new DismissListener(this));
        this.firstButton.setOnClickListener(new ButtonClickListener(this));
        this.secondButton.setOnClickListener(new FeedbackClickListener(this));
    }
}
