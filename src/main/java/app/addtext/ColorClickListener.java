/*
 * Handles a tap on a text colour swatch. Taps on the current selection are ignored; otherwise the
 * selection moves, the swatch's colour array goes to the layout's listener through
 * onCheckedPositionsChanged, and the list redraws.
 */
package app.addtext;

import android.view.View;

import com.example.background.model.ColorItem;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public final class ColorClickListener implements View.OnClickListener {
    public final AddTextColorLayout.ColorAdapter adapter;
    public final int position;

    /**
     * Colour item for this swatch; only its arrayColors is used.
     */
    public final ColorItem scrollListener;

    public ColorClickListener(AddTextColorLayout.ColorAdapter adapterItemCallback, int paramLayoutPosition, ColorItem colorItem)
    {
        this.adapter = adapterItemCallback;
        this.position = paramLayoutPosition;
        this.scrollListener = colorItem;
    }

    @Override
    public final void onClick(View view)
    {
        AddTextColorLayout.ColorAdapter adapter = this.adapter;
        int position = this.position;
        ColorItem colorItem = this.scrollListener;
      // This guard prevents a repeated callback and redraw when the same swatch is tapped again.
      if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            AddTextLayout.AddTextListener addTextListener = adapter.owner.mAddTextLinstener;
            if(addTextListener != null){
                addTextListener.onCheckedPositionsChanged(colorItem.arrayColors);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
