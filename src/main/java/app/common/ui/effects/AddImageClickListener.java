/*
 * Starts a new thread running a StickerTask built around this listener on each click, so every
 * click launches a separate task.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.AddImageLayout;

public class AddImageClickListener implements View.OnClickListener {

    public final AddImageLayout layout;

    public AddImageClickListener(AddImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(final View v) {
        new Thread(new StickerTask(this)).start();
    }
}
