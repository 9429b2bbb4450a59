/*
 * Keeps the first mirror image in step as the second one moves. It copies the second image's zoom,
 * then sets a scroll position flipped top to bottom.
 */
package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorVerticalFlipListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    @Override
    public final void onMove() {
        MirrorLayout layout = this.layout;

        // Syncing is skipped until the first image has a drawable.
        if (layout.firstImage.getDrawable() != null) {
            layout.firstImage.setZoom(layout.secondImage.getCurrentZoom());
            PointF scroll = layout.secondImage.getScrollPosition();
            // y becomes 1 - y, so 0.25 on the second image maps to 0.75 on the first, while x is
            // kept.
            layout.firstImage.setScrollPosition(scroll.x, 1.0f - scroll.y);
        }
    }

    public MirrorVerticalFlipListener(MirrorLayout layout) {
        this.layout = layout;
    }
}
