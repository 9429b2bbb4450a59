/*
 * Listens to the doodle tool of a DoodleViewLayout. When the tool reports ready, it applies the
 * layout's paint size; saved results are ignored.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleCallback implements IDoodleListener {
    public final DoodleViewLayout doodleLayout;

    public DoodleCallback(DoodleViewLayout doodleLayout) {
        this.doodleLayout = doodleLayout;
    }

    @Override
    public void onSaved(IDoodle tool, Bitmap bitmap, Runnable doAfter) {

    }

    @Override
    public void onReady(IDoodle tool) {
        // Waits for the ready signal instead of running at construction, when no tool has yet been
        // passed in.
        DoodleViewLayout.applyPaintSize(doodleLayout);
    }
}
