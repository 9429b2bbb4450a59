/*
 * Click listener that shows the ColorMixingLayout's loading dialog, then starts a new thread
 * running an AppConfigViewModel built from the layout and the stored context.
 */
package app.common.ui.effects;

import android.content.Context;
import android.view.View;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

public final class ColorMixClickListener implements View.OnClickListener {
    public final Context context;

    public final ColorMixingLayout colorMixingLayout;

    @Override
    public final void onClick(View view) {
        ColorMixingLayout layout = this.colorMixingLayout;
        Context context = this.context;

        // The dialog is created once, from the layout's own context, and reused on later clicks,
        // while each click still starts its own thread.
        if (layout.mixingParams == null)
            layout.mixingParams = new LoadingDialog(layout.getContext());
        layout.mixingParams.show();
        (new Thread(new AppConfigViewModel(layout, context))).start();
    }

    public ColorMixClickListener(ColorMixingLayout layout, Context context) {
        this.colorMixingLayout = layout;
        this.context = context;
    }
}
