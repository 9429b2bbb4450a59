package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * When an item is selected, shows the loading dialog and starts
 * {@link LoadTemplateTask} on a new thread; otherwise passes a copy of the
 * input bitmap to the listener.
 */
public final class TemplateClickListener implements View.OnClickListener {
    /**
     * Keeps the layout that supplies the selected item, the dialog and the input bitmap.
     */
    public final TemplateLayout templateLayout;

    public TemplateClickListener(TemplateLayout templateLayout) {
        this.templateLayout = templateLayout;
    }

    @Override
    public final void onClick(View v) {
        TemplateLayout template = templateLayout;
        if (template.selectedItem != null) {
            // The loading dialog is created on first use and reused on later clicks.
            if (template.selectedFrame == null) {
                template.selectedFrame = new LoadingDialog(template.getContext());
            }
            template.selectedFrame.show();
            // Loading runs on its own thread so the dialog stays responsive.
            new Thread(new TemplateRenderTask(template)).start();
        } else if (template.yesOrCloseListener != null) {
            // The listener gets a new mutable ARGB_8888 copy, so inputBitmap is left as it was.
            template.yesOrCloseListener.onConfirm(
                    template.inputBitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
    }
}
