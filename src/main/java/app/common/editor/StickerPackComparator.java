/*
 * Orders StickerPack objects by their path field in String order; StickerManager sorts its packs
 * with the one shared instance.
 */
package app.common.editor;

import java.util.Comparator;

import app.common.editor.model.StickerPack;

public final class StickerPackComparator implements Comparator
{
    public static final StickerPackComparator instance;
    
    @Override
	public final int compare(final Object object, final Object object2) {
       return ((StickerPack)object).path.compareTo(((StickerPack)object2).path);
    }
    
    static {
        instance = new StickerPackComparator();
    }
}
