/*
 * Runs when loading finishes. It fills the layout's item list with a leading BaseLayout followed
 * by the shared holder's populated items, and builds the list from them. It then attaches a touch
 * listener to the light view and binds the remaining listeners.
 */
package app.common.ui.effects;

import android.util.Log;

import com.example.background.model.BaseLayout;
import com.rennelia.imagelibrary.view.LightLayout;
import app.common.editor.CheckableCardBinding;
import app.common.ui.loader.LoadCompleteCallback;

/**
 * 加载完成后填充列表并绑定事件
 */
public final class LightLoadCallback implements LoadCompleteCallback {
    public final LightLayout layout;

    public LightLoadCallback(LightLayout layout) {
        this.layout = layout;
    }

    @Override
    public void call() {
        Log.d(LightLayout.TAG,"加载完成回调");
        // A blank BaseLayout is always placed first, ahead of the loaded entries.
        layout.items.add(new BaseLayout());
        layout.items.addAll(CheckableCardBinding.Holder.INSTANCE.populateItems);
        // populateItems is called only after the list holds every entry it should show.
        layout.populateItems();

        // Listeners are attached after the items exist, so no touch or click is handled against an
        // empty list.
        layout.binding.lightView.setOnTouchListener(new LightTouchListener(layout));
        layout.bindListeners();

    }
}
