package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/**
 * Modes whose two panels are not mirrored to each other (3 and 7): the second panel follows the
 * first one's zoom and scroll as they are (the class of MirrorZoomListener.2.java, on the mirror
 * layout's first and second image).
 */
public final class MirrorTouchListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout mirrorLayout;

    public MirrorTouchListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }

    /**
     * Skipped while the second panel has no drawable.
     */
    @Override
    public final void onMove() {
        if (mirrorLayout.secondImage.getDrawable() != null) {
            mirrorLayout.secondImage.setZoom(mirrorLayout.firstImage.getCurrentZoom());
            PointF point = mirrorLayout.firstImage.getScrollPosition();
            mirrorLayout.secondImage.setScrollPosition(point.x, point.y);
        }
    }
}
