/*
 * Maps this library's layout resource ids to their data-binding classes, and maps back from tag
 * strings and variable ids. getDataBinder turns a layout id into a code from 1 to 15 through
 * layoutIdToCode, checks the root view's tag against the expected "layout/<name>_0" string, and
 * builds the matching binding, throwing if the tag differs. getLayoutId goes the other way, from
 * tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into
 * its name through InnerBrLookup. collectDependencies hands the data binding library five more
 * mappers for layouts this one does not know. All three tables are filled in static initializers,
 * so they are complete before any method runs; a new layout needs an entry in layoutIdToCode, a
 * switch case and an InnerLayoutIdLookup entry.
 */
package com.dravorio.app.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

import app.text.StringUtils;
import app.editor.puzzle.sticker.databinding.AboutFragmentBinding;
import app.ui.main.core.binding.ContentLayoutBinding;
import app.ui.binding.EditFragmentBinding;
import app.ui.binding.FragmentPuzzleModelBinding;
import app.ui.binding.ImageFragmentBinding;
import app.ui.main.core.binding.DoodlePen;
import app.editor.puzzle.sticker.databinding.AboutToolbarBinding;
import app.ui.binding.TextViewBinding;
import app.ui.binding.CheckableCardBinding;
import app.ui.binding.StickerRecord;
import app.ui.binding.LoadConfigRunnable;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.OverlayBinding;
import app.ui.binding.PromptItemBinding;
import app.ui.binding.CropRatioListener;

/** DataBinderMapperImpl
  * 
  * Contains factory methods to instantiate the binding classes of layouts in this library.
  */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the codes the switch in getDataBinder matches
     * on. SparseIntArray.get returns 0 for an unknown key, so every code must be positive. The
     * capacity of 15 equals the number of entries put below.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(15);

    static  {
        // Each code must be unique because it selects exactly one switch case. Reusing a code
        // would make two layouts build the same binding class.
        layoutIdToCode.put(R.layout.a2, 1);
        layoutIdToCode.put(R.layout.au, 2);
        layoutIdToCode.put(R.layout.b3, 3);
        layoutIdToCode.put(R.layout.b4, 4);
        layoutIdToCode.put(R.layout.b5, 5);
        layoutIdToCode.put(R.layout.b7, 6);
        layoutIdToCode.put(R.layout.b9, 7);
        layoutIdToCode.put(R.layout.ba, 8);
        layoutIdToCode.put(R.layout.bh, 9);
        layoutIdToCode.put(R.layout.bl, 10);
        layoutIdToCode.put(R.layout.bp, 11);
        layoutIdToCode.put(R.layout.bw, 12);
        layoutIdToCode.put(R.layout.cq, 13);
        layoutIdToCode.put(R.layout.e_, 14);
        layoutIdToCode.put(R.layout.eu, 15);
    }

    @Override
    public List<DataBinderMapper> collectDependencies(
        ) {
        // The capacity of 5 matches the five mappers added below, and each call creates fresh
        // instances. These mappers cover layouts from other libraries that this mapper returns
        // null for.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.DataBinderMapperImpl());
        result.add(new com.rennelia.imagelibrary.DataBinderMapperImpl());
        result.add(new com.xiaopo.flying.puzzle.DataBinderMapperImpl());
        return result;
    }

    /**
     * For example, R.layout.b4 maps to code 4, so the tag must equal
     * "layout/fragment_puzzle_free_0" and a LoadConfigRunnable is returned. Any other tag throws
     * IllegalArgumentException, with the received tag appended by StringUtils.concatObject.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId
        ) {
        // An id missing from the table yields 0, which skips the tag checks and falls through to
        // the null return.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // This check runs for every layout this mapper owns and before the switch, so an
            // untagged view fails here with a RuntimeException rather than with a tag-mismatch
            // message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The string constant is on the left, so a tag that is not a String simply
                    // fails equals and reaches the throw instead of causing a ClassCastException.
                    if("layout/about_fragment_0".equals(tag)) {
                        return new AboutFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for about_fragment is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/dialog_video_edit_save_0".equals(tag)) {
                        return new ContentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for dialog_video_edit_save is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/edit_fragment_0".equals(tag)) {
                        return new EditFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for edit_fragment is invalid. Received: ", tag));
                }
                // The tag selects the binding class, not the class name. Most cases create
                // classes whose names differ from their tags.
                case  4: {
                    if("layout/fragment_puzzle_free_0".equals(tag)) {
                        return new LoadConfigRunnable(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for fragment_puzzle_free is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/fragment_puzzle_model_0".equals(tag)) {
                        return new FragmentPuzzleModelBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for fragment_puzzle_model is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/image_fragment_0".equals(tag)) {
                        return new ImageFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for image_fragment is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/image_save_fragment_0".equals(tag)) {
                        return new DoodlePen(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for image_save_fragment is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/include_image_toolbar_0".equals(tag)) {
                        return new AboutToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for include_image_toolbar is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/item_entry_0".equals(tag)) {
                        return new TextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for item_entry is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/item_image_0".equals(tag)) {
                        return new CheckableCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for item_image is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/item_main_edit_list_0".equals(tag)) {
                        return new OverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for item_main_edit_list is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/item_set_0".equals(tag)) {
                        return new StickerRecord(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for item_set is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/main_fragment_0".equals(tag)) {
                        return new MainFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for main_fragment is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/set_fragment_0".equals(tag)) {
                        return new CropRatioListener(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for set_fragment is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/view_image_empty_0".equals(tag)) {
                        return new PromptItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils
                            .concatObject("The tag for view_image_empty is invalid. Received: ", tag));
                }
            }
        }
        // Returning null tells the caller that this mapper does not own the layout, so the caller
        // can try the dependency mappers instead.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag at the lookup below.
        if (tag == null) {
            return 0;
        }
        // The value is held as Integer and tested before use, because unboxing a missing (null)
        // entry directly would throw NullPointerException. For example, "layout/item_set_0" gives
        // R.layout.bw, and unknown strings give 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 15, so callers must handle a null
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // This guard ensures that views[0] below exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and it identifies the layout for the whole array
            // of root views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        /**
         * Keys are variable ids from 0 to 15 and values are the variable names, stored in
         * alphabetical order after "_all". The capacity of 16 equals the number of entries.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Id 0 is "_all", the data binding id that means every variable has changed.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "click");
            sKeys.put(3, "colorAngle");
            sKeys.put(4, "colors");
            sKeys.put(5, "data");
            sKeys.put(6, "emptyDesc");
            sKeys.put(7, "image");
            sKeys.put(8, "imagePath");
            sKeys.put(9, "isShowNone");
            sKeys.put(10, "isShowStroke");
            sKeys.put(11, "selectedPosition");
            sKeys.put(12, "showEmpty");
            sKeys.put(13, "showPermission");
            sKeys.put(14, "typefacePath");
            sKeys.put(15, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder checks, and values are the same
         * resource ids used as keys in layoutIdToCode. A tag resolved here therefore leads back
         * through layoutIdToCode to the matching switch case.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // The tag-to-id pairs here must match the tag checks in getDataBinder. If a pair
            // disagrees, a view whose tag resolves here would then fail the tag check in
            // getDataBinder.
            sKeys.put("layout/about_fragment_0", R.layout.a2);
            sKeys.put("layout/dialog_video_edit_save_0", R.layout.au);
            sKeys.put("layout/edit_fragment_0", R.layout.b3);
            sKeys.put("layout/fragment_puzzle_free_0", R.layout.b4);
            sKeys.put("layout/fragment_puzzle_model_0", R.layout.b5);
            sKeys.put("layout/image_fragment_0", R.layout.b7);
            sKeys.put("layout/image_save_fragment_0", R.layout.b9);
            sKeys.put("layout/include_image_toolbar_0", R.layout.ba);
            sKeys.put("layout/item_entry_0", R.layout.bh);
            sKeys.put("layout/item_image_0", R.layout.bl);
            sKeys.put("layout/item_main_edit_list_0", R.layout.bp);
            sKeys.put("layout/item_set_0", R.layout.bw);
            sKeys.put("layout/main_fragment_0", R.layout.cq);
            sKeys.put("layout/set_fragment_0", R.layout.e_);
            sKeys.put("layout/view_image_empty_0", R.layout.eu);
        }
    }
}
