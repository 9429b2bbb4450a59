/*
 * Close button handler for the add image layout. It forwards the click as onClose to the layout's
 * template listener, if one is set.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.TemplateLayout;

public class TemplateCloseListener implements View.OnClickListener {

    public final AddImageLayout addImageLayout;

    public TemplateCloseListener(AddImageLayout addImageLayout) {
        this.addImageLayout = addImageLayout;
    }

    @Override
    public void onClick(View view) {
        // The listener is read on every click, so one set later still gets the close event; with
        // none set the click is ignored.
        TemplateLayout.YesOrCloseListener yesOrCloseListener = addImageLayout.yesOrCloseListener;
        if (yesOrCloseListener != null) {
            yesOrCloseListener.onClose();
        }
    }
}
