/*
 * Forwards a click to the layout's add-background listener, asking it to change the background.
 * Nothing happens when no listener is set.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingBackgroundChangeListener implements View.OnClickListener {
    public final MattingBackgroundLayout layout;

    public MattingBackgroundChangeListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.addBackgroundListener != null){
            layout.addBackgroundListener.change();
        }
    }
}
