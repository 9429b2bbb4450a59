/*
 * Keeps the second mirror image in step as the first one moves. It copies the first image's zoom,
 * then sets a scroll position flipped left to right.
 */
package app.common.ui.effects;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorHorizontalFlipListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    @Override
    public final void onMove() {
        MirrorLayout layout = this.layout;

        // Syncing is skipped until the second image has a drawable.
        if (layout.secondImage.getDrawable() != null) {
            layout.secondImage.setZoom(layout.firstImage.getCurrentZoom());
            PointF scroll = layout.firstImage.getScrollPosition();
            // x becomes 1 - x, so 0.3 on the first image maps to 0.7 on the second, while y is
            // kept.
            layout.secondImage.setScrollPosition(1.0f - scroll.x, scroll.y);
        }
    }

    public MirrorHorizontalFlipListener(MirrorLayout layout) {
        this.layout = layout;
    }
}
