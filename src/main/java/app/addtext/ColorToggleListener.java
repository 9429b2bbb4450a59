/*
 * Flips the toggle view of a color layout on each click and reports the new selected state to that
 * layout's listener.
 */
package app.addtext;

import android.view.View;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;

public final class ColorToggleListener implements View.OnClickListener {
    public final AddTextColorLayout layout;

    public ColorToggleListener(AddTextColorLayout addTextColorLayout) {
        this.layout = addTextColorLayout;
    }

    @Override
    public final void onClick(View view) {
        AddTextColorLayout addTextColorLayout = this.layout;
        addTextColorLayout.binding.toggleView.setSelected(!addTextColorLayout.binding.toggleView.isSelected());
        // Reads the state after the flip, so the listener gets the new value; with no listener
        // only the toggle changes.
        if (addTextColorLayout.mAddTextLinstener != null) {
            addTextColorLayout.mAddTextLinstener.onEnabledChanged(addTextColorLayout.binding.toggleView.isSelected());
        }
    }
}
