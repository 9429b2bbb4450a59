/*
 * Handles a tap on a background colour swatch. A tap on the position that is already selected does
 * nothing; otherwise the adapter's selection moves, the owner layout's listener receives the
 * swatch's colours and angle, and the list is redrawn.
 */
package app.addtext;

import android.view.View;

import com.example.background.model.ColorItem;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public final class BackgroundColorClickListener implements View.OnClickListener {
    public final AddTextBackgroundColorLayout.ColorAdapter adapter;
    public final int position;

    /**
     * Holds the colours and angle of the tapped swatch; they are ignored when position is 0.
     */
    public final ColorItem scrollListener;

    public BackgroundColorClickListener(AddTextBackgroundColorLayout.ColorAdapter adapterItemCallback, int paramLayoutPosition, ColorItem colorItem)
    {
        this.adapter = adapterItemCallback;
        this.position = paramLayoutPosition;
        this.scrollListener = colorItem;
    }

    @Override
    public final void onClick(View view)
    {
        AddTextBackgroundColorLayout.ColorAdapter adapter = this.adapter;
        int position = this.position;
        ColorItem colorItem = this.scrollListener;
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            AddTextLayout.AddTextListener addTextListener = adapter.owner.addTextListener;

            if (addTextListener != null) {
                // Position 0 reports a one-entry array holding 0 with angle 90 instead of this
                // item's values.
                if(position == 0){
                    addTextListener.onCheckStateChanged(new int[]{0},90);
                }else {
                    addTextListener.onCheckStateChanged(colorItem.arrayColors, colorItem.angle);
                }
            }
            // Runs even when no listener is set, so the highlight follows the selection
            // regardless.
            adapter.notifyDataSetChanged();
        }
    }
}
