package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

// điều khiển zoom cho view mirror
public final class MirrorZoomListener implements TouchImageView.OnStateChangedListener {

    public final MirrorLayout mirrorLayout;

    @Override
    public final void onStateChanged() {
        MirrorLayout layout = mirrorLayout;
        // Zoom and offset are only synced once the mirror has an image to show.
        if (layout.mirrorView.getDrawable() != null) {
            layout.mirrorView.setZoom(layout.touchImageView.getCurrentZoom());
            // With scroll x 0.25 the mirror gets 0.75, while y passes through unchanged.
            PointF scrollPosition = layout.touchImageView.getScrollPosition();
            // the mirrored view scrolls horizontally in the opposite direction
            layout.mirrorView.setOffset(1.0f - scrollPosition.x, scrollPosition.y);
        }
    }

    public MirrorZoomListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }
}
