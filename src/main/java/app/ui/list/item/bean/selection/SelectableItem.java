/*
 * Base for list entries that can be selected; selection starts false.
 */
package app.ui.list.item.bean.selection;

public class SelectableItem{
    public boolean selected = false;
}
