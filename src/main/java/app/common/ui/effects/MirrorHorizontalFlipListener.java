package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorHorizontalFlipListener implements TouchImageView.ZoomChangeListener {
    public final MirrorLayout layout;

    @Override
    public final void onZoomChanged() {
        MirrorLayout layout = this.layout;

        // The second view follows the first only once it has an image to zoom.
        if (layout.secondView.getDrawable() != null) {
            layout.secondView.setZoom(layout.firstView.getCurrentZoom());
            PointF scroll = layout.firstView.getScrollPosition();
            // The horizontal axis is mirrored, so a normalized x of 0.2 becomes 0.8.
            layout.secondView.setNormalizedScroll(1.0f - scroll.x, scroll.y);
        }
    }

    public MirrorHorizontalFlipListener(MirrorLayout layout) {
        this.layout = layout;
    }
}
