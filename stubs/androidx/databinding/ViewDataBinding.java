// A small working replacement of the androidx data-binding runtime, which is not served on Maven
// Central. Written from what this app's binding classes call: slot mapping by tags and ids,
// LiveData observation, and rebinding on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the binding classes. A binding owns the views of one inflated layout, a table of the
 * LiveData its expressions read (its "local fields"), and runs {@link #executeBindings()} on the
 * main thread after a change, once its lifecycle owner, if any, has started.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Key of the view tag under which a layout's root keeps its binding. */
    static final int BINDING_TAG_KEY = photocollage.photoeditor.imageeditor.R.id.dataBinding;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final LiveData<?>[] fields;
    private final Observer<?>[] fieldObservers;
    private final Runnable rebind = this::executePendingBindings;
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) requestRebind();
    };
    private LifecycleOwner owner;
    private ViewDataBinding container;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fields = new LiveData<?>[localFieldCount];
        this.fieldObservers = new Observer<?>[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /** LiveData fields are observed only while an owner is set, and rebinds wait for it to start. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) return;
        if (owner != null) owner.getLifecycle().removeObserver(onStart);
        owner = lifecycleOwner;
        if (owner != null) owner.getLifecycle().addObserver(onStart);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) observe(i, fields[i]);
        }
    }

    /** Binds now what has changed; an included binding lets its container bind. */
    public void executePendingBindings() {
        rebindPosted = false;
        if (container != null) {
            container.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Used by a container's executeBindings to bind an included layout at once. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) other.executeBindings();
    }

    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!rebindPosted) {
            rebindPosted = true;
            MAIN.post(rebind);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.container = this;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag(BINDING_TAG_KEY);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** Watches {@code data} as local field {@code localFieldId}; returns whether it changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> previous = fields[localFieldId];
        if (previous == data) return false;
        if (previous != null) unobserve(localFieldId, previous);
        fields[localFieldId] = data;
        if (data != null) observe(localFieldId, data);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int id, LiveData<?> data) {
        if (fieldObservers[id] != null) unobserve(id, data);
        if (owner == null) return;
        Observer<Object> observer = value -> {
            if (onFieldChange(id, data, 0)) requestRebind();
        };
        fieldObservers[id] = observer;
        ((LiveData<Object>) data).observe(owner, observer);
    }

    @SuppressWarnings("unchecked")
    private void unobserve(int id, LiveData<?> data) {
        if (fieldObservers[id] != null) ((LiveData<Object>) data).removeObserver((Observer<Object>) fieldObservers[id]);
        fieldObservers[id] = null;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /**
     * Collects the views of a layout into {@code count} slots: the root by its
     * {@code layout/<name>_<n>} tag, other bound views by their {@code binding_<n>} tags, views
     * with ids by {@code viewsWithIds}, and the roots of included layouts (tagged
     * {@code layout/<name>_0}) as their own bindings, at the slots {@code includes} names.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[count];
        collect(bindingComponent, root, true, slots, includes, viewsWithIds);
        return slots;
    }

    private static void collect(DataBindingComponent component, View view, boolean isRoot, Object[] slots,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                slot = number(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                slot = number(text, "binding_".length());
            }
        }
        if (slot < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < slots.length && slots[slot] == null) slots[slot] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && slot >= 0 && slot < includes.layouts.length ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = included == null ? -1 : includedLayout(child, included);
            if (include >= 0) {
                int target = includes.indexes[slot][include];
                if (slots[target] == null) {
                    slots[target] = DataBindingUtil.bind(component, child, includes.layoutIds[slot][include]);
                }
            } else {
                collect(component, child, false, slots, includes, viewsWithIds);
            }
        }
    }

    /** The index in {@code layouts} of the layout whose root {@code child} is, or -1. */
    private static int includedLayout(View child, String[] layouts) {
        if (!(child.getTag() instanceof String)) return -1;
        String tag = (String) child.getTag();
        if (!tag.startsWith("layout/")) return -1;
        String name = tag.substring("layout/".length(), Math.max("layout/".length(), tag.lastIndexOf('_')));
        for (int i = 0; i < layouts.length; i++) {
            if (name.equals(layouts[i])) return i;
        }
        return -1;
    }

    private static int number(String text, int from) {
        try {
            return Integer.parseInt(text.substring(from));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    /** Which layouts are included under which bound view, and the slots of their bindings. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
