package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/**
 * Keeps imageView showing the same zoom and scroll position as touchView.
 */
public final class MirrorSyncListener implements TouchImageView.OnTransformListener {
    public final MirrorLayout mirrorLayout;

    public MirrorSyncListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }

    @Override
    public final void onTransformChanged() {
        MirrorLayout mirrorLayout = this.mirrorLayout;
        // Without a drawable there is nothing to sync, so transforms are ignored until an image is
        // set.
        if (mirrorLayout.imageView.getDrawable() != null) {
            mirrorLayout.imageView.setZoom(mirrorLayout.touchView.getCurrentZoom());
            PointF scrollPosition = mirrorLayout.touchView.getScrollPosition();
            mirrorLayout.imageView.setPosition(scrollPosition.x, scrollPosition.y);
        }
    }
}
