/*
 * Pairs one sticker view with a label as a selectable entry, both stored as given.
 */
package app.ui.list.item.bean.selection;

import com.rennelia.imagelibrary.view.StickerView;

public class StickerItem  extends SelectableItem{

    public String label;
    public StickerView sticker;

    public StickerItem(StickerView sticker, String label){

        this.sticker = sticker;
        this.label = label;
    }

}
