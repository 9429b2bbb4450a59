package app.ui.module.module.list.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.bootstrap.adapter.BrushHolder;

/**
 * A list whose entries can be selected. Rows are entries or section headers; selected entries are
 * kept by id. A long press on an entry row (unnamed.LongClickHandler) enters selection mode with
 * that entry selected.
 */
public abstract class SelectableAdapter extends BrushHolder<SelectableAdapter.Item, ViewDataBinding> {
    /** The rows as last submitted, indexed by adapter position. */
    public final List<Item> items = new ArrayList<>();
    public final Set<Long> selectedItems = new LinkedHashSet<>();
    public boolean selectionMode;

    public SelectableAdapter(Context context, int layoutId, @NonNull DiffUtil.ItemCallback<Item> diffCallback) {
        super(context, layoutId, diffCallback);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public void submitList(@Nullable List<Item> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        super.submitList(list);
    }

    /** A row: a section header, or an entry. */
    public static class Item {
        public boolean header;
        public Entry data;
    }

    public static class Entry {
        public long id;
    }
}
