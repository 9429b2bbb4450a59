/*
 * Each click shows the layout's LoadingDialog, which is created on first use and reused, and
 * starts a new thread running MirrorComposeTask; nothing prevents a second click from starting
 * another thread.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorClickListener implements View.OnClickListener {
    public final MirrorLayout layout;

    public MirrorClickListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.optionDialog == null) {
            layout.optionDialog = new LoadingDialog(layout.getContext());
        }
        layout.optionDialog.show();

        new Thread(new MirrorComposeTask(layout)).start();
    }
}
