/*
 * Starts the matting render on click. It shows the panel's blocking progress dialog, which is
 * created once and reused on later clicks, then runs MattingTask with this listener on a new
 * thread.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingStartListener implements View.OnClickListener {
    public final MattingBackgroundLayout layout;

    public MattingStartListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.backgroundStyle == null) {
            layout.backgroundStyle = new OptionDialog(layout.getContext());
        }
        layout.backgroundStyle.show();
        MattingTask task = new MattingTask(MattingStartListener.this);
        new Thread(task).start();
    }
}
