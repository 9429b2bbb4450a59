/*
 * Orders BackgroundItem objects by their name field in String order, using one shared instance
 * that is created when the class loads.
 */
package app.common.editor;

import java.util.Comparator;

import com.example.background.model.BackgroundItem;

public final class ItemNameComparator implements Comparator
{
    public static final ItemNameComparator instance;
    
    @Override
	public final int compare(final Object object, final Object object2) {
        return ((BackgroundItem)object).name.compareTo(((BackgroundItem)object2).name);
    }
    
    static {
        instance = new ItemNameComparator();
    }
}
