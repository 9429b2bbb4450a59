/*
 * Groups sticker views under one label as a selectable entry.
 */
package app.ui.list.item.bean.selection;

import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;

public class StickerGroup extends SelectableItem{
    public String label;
    public ArrayList<StickerView> views;

    public StickerGroup(ArrayList<StickerView> views, String label){

        // views has no initializer, so a new list is always made here; the given list's elements
        // are copied in, and null leaves it empty.
        if(this.views == null) this.views = new ArrayList<>();
        if(views != null) this.views.addAll(views);
        this.label = label;
    }

}
