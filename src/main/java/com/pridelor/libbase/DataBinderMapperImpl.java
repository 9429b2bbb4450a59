/*
 * Maps this library's three layouts to their data binding classes. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag before building the binding. getLayoutId goes the other way, from tag string to resource id.
 * collectDependencies hands the framework the base adapters mapper, and convertBrIdToString names
 * binding variable ids.
 */
package com.pridelor.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.pridelor.libbase.R;

/**
 * Resolves the layouts of the base library to their binding classes, by resource id in
 * getDataBinder and by tag string in getLayoutId. A layout is added with an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and its tag in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this library's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select_fragment, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_selected, 3);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag must equal the expected string for that layout; a missing or
            // different tag throws instead of building a binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/image_preview_fragment_0".equals(tag)) {
                        return new app.bootstrap.core.databinding.ImagePreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_preview_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/image_select_fragment_0".equals(tag)) {
                        return new app.core.bootstrap.databinding.ImageSelectFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_select_fragment is invalid. Received: " + tag);
                case 3:
                    if ("layout/item_image_selected_0".equals(tag)) {
                        return new app.core.bootstrap.databinding.ItemImageSelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_selected is invalid. Received: " + tag);
            }
        }
        // Layout ids this mapper does not know give null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds several root views, so every input, empty or not, gives null.
        if (views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry in InnerBrLookup, for example 1, gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Sparse: only ids 0, 2 and 15 are present, so any id in between gives null.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "click");
            sKeys.put(15, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/image_preview_fragment_0", R.layout.image_preview_fragment);
            sKeys.put("layout/image_select_fragment_0", R.layout.image_select_fragment);
            sKeys.put("layout/item_image_selected_0", R.layout.item_image_selected);
        }
    }
}
