package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorVerticalFlipCopyListener implements TouchImageView.ZoomChangeListener {
    public final MirrorLayout layout;

    @Override
    public final void onZoomChanged() {
        MirrorLayout layout = this.layout;

        // The second view follows the first only once it has an image to zoom.
        if (layout.secondView.getDrawable() != null) {
            layout.secondView.setZoom(layout.firstView.getCurrentZoom());
            PointF scroll = layout.firstView.getScrollPosition();
            // The vertical axis is mirrored, so a normalized y of 0.3 becomes 0.7.
            layout.secondView.setNormalizedScroll(scroll.x, 1.0f - scroll.y);
        }
    }

    public MirrorVerticalFlipCopyListener(MirrorLayout layout) {
        this.layout = layout;
    }
}
