package app.common.editor;

import java.util.Comparator;

import com.example.background.model.LoadConfigRunnable;

/**
 * Orders LoadConfigRunnable objects by key (the thumbnail) in String order. TemplateManager
 * sorts its templates with it.
 */
public final class ItemTitleComparator implements Comparator
{
    public static final ItemTitleComparator instance;
    
    @Override
	public final int compare(final Object object, final Object object2) {
    	return ((LoadConfigRunnable)object).key.compareTo(((LoadConfigRunnable)object2).key);
    }
    
    static {
        instance = new ItemTitleComparator();
    }
}
