package app.bootstrap.window;

import android.content.Context;
import android.widget.Toast;

/**
 * Runnable that shows string resource resId as a short toast through the shared ToastUtils toast.
 */
public class LoadConfigRunnable implements Runnable {
    public final Context context;
    public final int resId;
    public LoadConfigRunnable(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @Override
    public void run() {
        ToastUtils.label(context, context.getResources().getText(resId).toString(), Toast.LENGTH_SHORT);
    }
}
