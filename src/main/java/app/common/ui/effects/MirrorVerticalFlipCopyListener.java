/*
 * Keeps the second mirror image in step as the first one moves. It copies the first image's zoom,
 * then sets a scroll position flipped top to bottom.
 */
package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorVerticalFlipCopyListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    @Override
    public final void onMove() {
        MirrorLayout layout = this.layout;

        // Syncing is skipped until the second image has a drawable.
        if (layout.secondImage.getDrawable() != null) {
            layout.secondImage.setZoom(layout.firstImage.getCurrentZoom());
            PointF scroll = layout.firstImage.getScrollPosition();
            // y becomes 1 - y, so 0.2 on the first image maps to 0.8 on the second, while x is
            // kept.
            layout.secondImage.setScrollPosition(scroll.x, 1.0f - scroll.y);
        }
    }

    public MirrorVerticalFlipCopyListener(MirrorLayout layout) {
        this.layout = layout;
    }
}
