/*
 * Keeps the first mirror image in step with the second. Each time the second image moves, the
 * first takes its zoom and a horizontally flipped copy of its scroll position.
 */
package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

// điều khiển zoom cho view mirror
public final class MirrorZoomListener implements TouchImageView.OnTouchImageViewListener {

    public final MirrorLayout mirrorLayout;

    @Override
    public final void onMove() {
        MirrorLayout layout = mirrorLayout;
        // Nothing is synced until the first image has a drawable.
        if (layout.firstImage.getDrawable() != null) {
            // The zoom is copied before the scroll, so the scroll position is applied at the new
            // zoom level.
            layout.firstImage.setZoom(layout.secondImage.getCurrentZoom());
            // For example, a second-image x of 0.3 with y 0.6 gives the first image 0.7 with y
            // 0.6.
            PointF scrollPosition = layout.secondImage.getScrollPosition();
            // the mirrored view scrolls horizontally in the opposite direction
            layout.firstImage.setScrollPosition(1.0f - scrollPosition.x, scrollPosition.y);
        }
    }

    public MirrorZoomListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }
}
