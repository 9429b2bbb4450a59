package app.common.editor;

import java.util.Comparator;

import app.common.editor.model.LoadConfigRunnable;

/**
 * Orders LoadConfigRunnable objects by thumbPath in String order. TemplateManager sorts its
 * templates with it.
 */
public final class ItemTitleComparator implements Comparator
{
    public static final ItemTitleComparator instance;
    
    @Override
	public final int compare(final Object object, final Object object2) {
    	return ((LoadConfigRunnable)object).thumbPath.compareTo(((LoadConfigRunnable)object2).thumbPath);
    }
    
    static {
        instance = new ItemTitleComparator();
    }
}
