package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;

public final class EraserClickListener implements View.OnClickListener {
    public final DoodleViewLayout layout;

    public EraserClickListener(DoodleViewLayout doodleViewLayout) {
        this.layout = doodleViewLayout;
    }

    @Override
    public final void onClick(View view) {
        DoodleViewLayout doodleViewLayout = layout;
        // The seek bar is hidden even when there is no doodle view.
        doodleViewLayout.seekBar.setVisibility(View.GONE);
        DoodleView doodleView = doodleViewLayout.doodleView;
        if (doodleView != null) {
            doodleView.setPen(DoodlePen.ERASER);
            DoodleView doodleView2 = doodleViewLayout.doodleView;
            // Sets the size to its own current value right after the pen change, so the size
            // number stays the same.
            doodleView2.setSize(doodleView2.getSize());
        }
    }
}
