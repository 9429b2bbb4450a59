/*
 * Holds only a reference to a MattingBackgroundLayout and implements MattingMarker, declaring no
 * behaviour of its own.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public final class MattingBackgroundHolder implements MattingBackgroundLayout.MattingMarker {
    public final MattingBackgroundLayout mattingBackgroundLayout;

    public MattingBackgroundHolder(MattingBackgroundLayout layout) {
        this.mattingBackgroundLayout = layout;
    }
}
