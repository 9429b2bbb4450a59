package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorSyncListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout mirrorLayout;

    public MirrorSyncListener(MirrorLayout mirrorLayout) {
        this.mirrorLayout = mirrorLayout;
    }

    @Override
    public final void onMove() {
        MirrorLayout mirrorLayout = this.mirrorLayout;
        if (mirrorLayout.firstImage.getDrawable() != null) {
            // Zoom is applied before the scroll position, with the scroll point read straight from
            // secondImage.
            mirrorLayout.firstImage.setZoom(mirrorLayout.secondImage.getCurrentZoom());
            PointF scrollPosition = mirrorLayout.secondImage.getScrollPosition();
            mirrorLayout.firstImage.setScrollPosition(scrollPosition.x, scrollPosition.y);
        }
    }
}
