/*
 * Base for tag adapters: it holds the item list and a set of checked positions, and subclasses
 * build each tag's view from an item and its position.
 */
package app.common.editor.view.tag;

import android.view.View;

import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.HashSet;
import java.util.List;

public abstract class Orientation<T> {

    public List<T> items;
    /**
     * Because this is a set, checking a position twice keeps one entry; uncheck reports whether
     * the position was present.
     */
    public HashSet<Integer> checkedPositions = new HashSet<>();

    public Orientation(List<T> items, Integer... checkedPositions) {
        this.items = items;
        check(checkedPositions);
    }

    public Orientation(List<T> items) {
        this.items = items;
    }

    public boolean uncheck(Integer position) {
        return checkedPositions.remove(position);
    }

    public void check(Integer... positions) {
        for (Integer position : positions) {
            checkedPositions.add(position);
        }
    }

    public abstract View getView(TagView view, T item, int position);
}
