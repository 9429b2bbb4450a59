/*
 * Starts matting on the first click only: it sets the layout's modified flag, shows a
 * LoadingDialog that is created once and reused, and runs DrawingMattingRunnable on drawingView in
 * a new thread.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingLayout;

public final class MattingClickListener implements View.OnClickListener {
    public final MattingLayout layout;

    public MattingClickListener(MattingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the drawingView check, so once set, later clicks do nothing even
        // if no drawing view existed.
        if (!layout.modified) {
            layout.modified = true;
            if (layout.drawingView != null) {
                if (layout.editor == null) {
                    layout.editor = new LoadingDialog(layout.getContext());
                }
                layout.editor.show();
                new Thread(new DrawingMattingRunnable(layout.drawingView)).start();
            }
        }
    }
}
