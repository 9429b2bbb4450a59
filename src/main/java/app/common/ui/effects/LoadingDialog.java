package app.common.ui.effects;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Blocking progress dialog shown while an editor panel renders its result off the UI thread.
 * It cannot be cancelled by the user: the task that showed it dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Whether the dialog is showing (a render is in progress). */
    public boolean isLoading() {
        return isShowing();
    }

    /** Whether the dialog is showing and can be taken down. */
    public boolean isAvailable() {
        return isShowing();
    }

    /** Takes the dialog down once the render it covered has finished. */
    public void refresh() {
        dismiss();
    }

    /** Takes the dialog down. */
    public void hideLoading() {
        dismiss();
    }
}
