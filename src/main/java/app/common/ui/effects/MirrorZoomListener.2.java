package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

final public class MirrorZoomListener implements TouchImageView.OnZoomChangeListener {
    public final MirrorLayout mirrorLayout;

    public MirrorZoomListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }

    /**
     * Keeps zoomView matched to touchImage's zoom and scroll. It is skipped while zoomView has no
     * drawable.
     */
    @Override
    final public void onTransformChanged() {
        if (mirrorLayout.zoomView.getDrawable() != null) {
            mirrorLayout.zoomView.setZoom(mirrorLayout.touchImage.getCurrentZoom());
            PointF point = mirrorLayout.touchImage.getScrollPosition();
            mirrorLayout.zoomView.setScroll(point.x, point.y);
        }
    }
}
