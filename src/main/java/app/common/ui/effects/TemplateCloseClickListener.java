/*
 * Forwards a click on the template close control to the layout's yes-or-close listener; with no
 * listener set, the click is ignored.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

public class TemplateCloseClickListener implements View.OnClickListener {
    public final TemplateLayout layout;

    public TemplateCloseClickListener(TemplateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        TemplateLayout.YesOrCloseListener listener = layout.yesOrCloseListener;
        if (listener != null) listener.onClose();
    }
}
