/*
 * Shows short or custom-duration toasts through one shared Toast built on the application context,
 * so a new message replaces the current text instead of stacking.
 */
package app.bootstrap.window;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {


    /**
     * Created on the first label call. Later calls only update its text and duration and show it
     * again.
     */
    public static Toast toast;

    public static Handler handler = new Handler(Looper.getMainLooper());


    public static void show(Context context, int resId) {
        label(context, context.getResources().getText(resId).toString(), Toast.LENGTH_SHORT);

    }


    public static void showIfAlive(Context context, CharSequence charSequence) {
        // Only a destroyed Activity is skipped; any non-Activity context always shows the toast.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        label(context, charSequence, Toast.LENGTH_SHORT);
    }


    public static void label(Context context, CharSequence tip, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), tip, duration);
        } else {
            toast.setText(tip);
            toast.setDuration(duration);
        }
        toast.show();
    }

}
