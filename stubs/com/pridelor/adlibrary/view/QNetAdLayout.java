// A plain stand-in for the in-house ad SDK's ad container view (com.pridelor.adlibrary; not in
// the first commit and not served): a FrameLayout that holds a stand-in ad and can count down
// the seconds it stays, showing them on a skip label.
package com.pridelor.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QNetAdLayout extends FrameLayout {
    private Runnable tick;

    public QNetAdLayout(Context context) {
        super(context);
    }

    public QNetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows "跳过 n" on the label each second from seconds down to 1, then runs onEnd once. */
    public void startCountdown(final TextView label, final int seconds, final Runnable onEnd) {
        stopCountdown();
        tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                if (left <= 0) {
                    tick = null;
                    onEnd.run();
                    return;
                }
                label.setText("跳过 " + left);
                left--;
                postDelayed(this, 1000);
            }
        };
        tick.run();
    }

    public void stopCountdown() {
        if (tick != null) {
            removeCallbacks(tick);
            tick = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
