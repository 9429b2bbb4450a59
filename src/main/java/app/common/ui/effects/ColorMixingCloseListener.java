/*
 * Handles the close click of a ColorMixingLayout. On each click it looks up the layout's callback
 * and, if one is set, resets the selection in that callback's fragment.
 */
package app.common.ui.effects;

import android.view.View;

import com.beldarex.puzzle.sticker.text.callback.TextViewBinding;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

final public class ColorMixingCloseListener implements View.OnClickListener {
    public final ColorMixingLayout colorLayout;

    public ColorMixingCloseListener(ColorMixingLayout colorLayout) {
        this.colorLayout = colorLayout;
    }

    @Override
    final public void onClick(View v) {
        // The callback is read on every click, so a callback set or cleared after construction is
        // honoured. A callback that is not a TextViewBinding fails the cast.
        ColorMixingLayout.ColorMixingCallback callback = colorLayout.callback;
        if (callback != null) {
            ((TextViewBinding) callback).fragment.resetSelection();
        }
    }
}
