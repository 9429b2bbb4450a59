/*
 * Turns layout resource ids and tag strings into data-binding objects for this module's layouts. A
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 29.
 * getDataBinder then switches on that local id, checks that the root view's tag is the one
 * expected string for that layout, and constructs the paired binding class. getLayoutId runs the
 * other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable property ids through InnerBrLookup. All three tables are
 * static, filled once in static initializers and only read afterwards, so every instance of the
 * mapper shares them.
 */
package com.rennelia.imagelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.editor.binding.ItemCropEditBinding;
import app.common.editor.binding.LayoutAddImageBinding;
import app.common.editor.binding.ItemTypeStickerBinding;
import app.common.editor.binding.LayoutEffectsEditBinding;
import app.common.editor.binding.LayoutPuzzleFreeBinding;
import app.common.editor.binding.ActivityTemplateBinding;
import app.common.editor.binding.MattingBackgroundBinding;
import app.common.editor.binding.TabViewPagerBinding;
import app.common.editor.binding.BackgroundEditorBinding;
import app.common.editor.binding.TextStrokeBinding;
import app.common.editor.binding.ColorSelectPanelBindingImpl;
import app.common.editor.binding.SolidGradientBinding;
import app.common.editor.binding.SelectableItemBinding;
import app.common.editor.binding.CropEditorBinding;
import app.common.editor.binding.ImageCompareBinding;
import app.common.editor.binding.ItemTextBackgroundTabBinding;
import app.common.editor.binding.LayoutCropEditBinding;
import app.common.editor.binding.FragmentStickerTabPagerBinding;
import app.common.editor.binding.PuzzleControlsBinding;
import app.common.editor.binding.TabIndicatorBinding;
import app.common.editor.binding.TabIconBinding;
import app.common.editor.binding.TypefaceListBinding;
import app.common.editor.binding.ColorSelectBinding;
import app.common.editor.binding.MirrorEditBinding;
import app.common.editor.binding.DoodleBrush;
import app.common.editor.binding.RecyclerListBinding;
import app.common.editor.binding.ImageItemBinding;
import app.common.editor.binding.ItemTypeCustomBinding;
import app.common.editor.binding.LayoutAddTextBinding;
import app.text.StringUtils;

/**
 * Holds no instance state; every lookup reads the static tables, so any number of instances answer
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Nothing to set up here, because the tables are built when the class and its nested classes
     * are first initialized.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Supplies the other mappers the data-binding framework should also consult, so layouts and
     * property ids this class does not know (where it returns null, 0 or null) can be resolved by
     * them instead.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized 2 to hold exactly the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Each call creates new mapper instances rather than reusing cached ones; the order of the
        // list is the order they are added here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.xiaopo.flying.puzzle.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local ids run 1 to 29 with no gaps and none equal to 0, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder reads 0 as a layout this mapper does not handle. Any new
     * id must stay positive and unique and must get a matching case in the switch below.
     */
    private static final int LAYOUT_FRAGMENTSTICKERTABPAGER = 1;

    private static final int LAYOUT_ITEMADDTEXTTITLETAB = 2;

    private static final int LAYOUT_ITEMCOLORSELECT = 3;

    private static final int LAYOUT_ITEMCOMMONICONTITLESELECT = 4;

    private static final int LAYOUT_ITEMCROP = 5;

    private static final int LAYOUT_ITEMCROPEDIT = 6;

    private static final int LAYOUT_ITEMSTICKERTAB = 7;

    private static final int LAYOUT_ITEMTEXTBACKGROUNDTAB = 8;

    private static final int LAYOUT_ITEMTYPECUSTOM = 9;

    private static final int LAYOUT_ITEMTYPESTICKER = 10;

    private static final int LAYOUT_ITEMTYPEFACE = 11;

    private static final int LAYOUT_LAYOUTADDBACKGROUND = 12;

    private static final int LAYOUT_LAYOUTADDIMAGE = 13;

    private static final int LAYOUT_LAYOUTADDTEXT = 14;

    private static final int LAYOUT_LAYOUTCOMMONBACKGROUND = 15;

    private static final int LAYOUT_LAYOUTCOMMONRECYCLERVIEW = 16;

    private static final int LAYOUT_LAYOUTCROP = 17;

    private static final int LAYOUT_LAYOUTCROPEDIT = 18;

    private static final int LAYOUT_LAYOUTEFFECTSBACKGROUND = 19;

    private static final int LAYOUT_LAYOUTEFFECTSEDIT = 20;

    private static final int LAYOUT_LAYOUTLIGHT = 21;

    private static final int LAYOUT_LAYOUTMATTINGBACKGROUND = 22;

    private static final int LAYOUT_LAYOUTPUZZLEFREE = 23;

    private static final int LAYOUT_LAYOUTPUZZLEMODEL = 24;

    private static final int LAYOUT_LAYOUTSTICKER = 25;

    private static final int LAYOUT_LAYOUTTEMPLATE = 26;

    private static final int LAYOUT_LAYOUTTEXTBACKGROUNDCOLOR = 27;

    private static final int LAYOUT_LAYOUTTEXTCOLOR = 28;

    private static final int LAYOUT_LAYOUTTYPEFACE = 29;

    // Maps layout resource ids to the local ids switched on in getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Every layout put here needs a matching case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup; if a key has a positive local id but no case, the switch matches
        // nothing and the method falls through to return null. The table is sized 29 for these 29
        // entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_tab_pager, LAYOUT_FRAGMENTSTICKERTABPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_text_title_tab, LAYOUT_ITEMADDTEXTTITLETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_select, LAYOUT_ITEMCOLORSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_icon_title_select, LAYOUT_ITEMCOMMONICONTITLESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop, LAYOUT_ITEMCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_edit, LAYOUT_ITEMCROPEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_tab, LAYOUT_ITEMSTICKERTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_background_tab, LAYOUT_ITEMTEXTBACKGROUNDTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_custom, LAYOUT_ITEMTYPECUSTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_sticker, LAYOUT_ITEMTYPESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_typeface, LAYOUT_ITEMTYPEFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_background, LAYOUT_LAYOUTADDBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_image, LAYOUT_LAYOUTADDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_text, LAYOUT_LAYOUTADDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_background, LAYOUT_LAYOUTCOMMONBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_recyclerview, LAYOUT_LAYOUTCOMMONRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crop, LAYOUT_LAYOUTCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crop_edit, LAYOUT_LAYOUTCROPEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_effects_background, LAYOUT_LAYOUTEFFECTSBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_effects_edit, LAYOUT_LAYOUTEFFECTSEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_light, LAYOUT_LAYOUTLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_matting_background, LAYOUT_LAYOUTMATTINGBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_puzzle_free, LAYOUT_LAYOUTPUZZLEFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_puzzle_model, LAYOUT_LAYOUTPUZZLEMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticker, LAYOUT_LAYOUTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_template, LAYOUT_LAYOUTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_background_color, LAYOUT_LAYOUTTEXTBACKGROUNDCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_color, LAYOUT_LAYOUTTEXTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_typeface, LAYOUT_LAYOUTTYPEFACE);
    }

    /**
     * Builds the binding for one inflated root view. Worked case: layoutId R.layout.item_crop maps
     * to local id 5, the view's tag must equal "layout/item_crop_0", and the result is a new
     * SelectableItemBinding; any other tag on that view throws IllegalArgumentException. A
     * layoutId outside the table skips all checks and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put in the table comes back as 0 here, which keeps it out of
        // the block below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is only checked for layouts this mapper owns, so an untagged view of a foreign
        // layout returns null instead of throwing.
        if (localizedLayoutId > 0) {
            // The tag is how the method confirms the view was inflated from the expected layout
            // variant before building a binding over it.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the "layout/<name>_0" form; no other variant of a
            // layout is recognised and any mismatch throws rather than returning null.
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTSTICKERTABPAGER: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the comparison rather than causing a cast error.
                    if ("layout/fragment_sticker_tab_pager_0".equals(tag)) {
                        return new FragmentStickerTabPagerBinding(component, view);
                    }
                    // The message is built from the fixed prefix and the received tag, so the log
                    // shows which tag actually arrived.
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_sticker_tab_pager is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMADDTEXTTITLETAB: {
                    if ("layout/item_add_text_title_tab_0".equals(tag)) {
                        // Binding classes are tied to layouts only by these pairings, not by name:
                        // item_add_text_title_tab builds TabIconBinding, item_color_select builds
                        // SolidGradientBinding. Renaming or swapping a binding class means editing
                        // its case here.
                        return new TabIconBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_add_text_title_tab is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCOLORSELECT: {
                    if ("layout/item_color_select_0".equals(tag)) {
                        return new SolidGradientBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_color_select is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCOMMONICONTITLESELECT: {
                    if ("layout/item_common_icon_title_select_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_common_icon_title_select is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCROP: {
                    if ("layout/item_crop_0".equals(tag)) {
                        return new SelectableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_crop is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCROPEDIT: {
                    if ("layout/item_crop_edit_0".equals(tag)) {
                        return new ItemCropEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_crop_edit is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMSTICKERTAB: {
                    if ("layout/item_sticker_tab_0".equals(tag)) {
                        return new TabIndicatorBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_sticker_tab is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMTEXTBACKGROUNDTAB: {
                    if ("layout/item_text_background_tab_0".equals(tag)) {
                        return new ItemTextBackgroundTabBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_text_background_tab is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMTYPECUSTOM: {
                    if ("layout/item_type_custom_0".equals(tag)) {
                        return new ItemTypeCustomBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_type_custom is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMTYPESTICKER: {
                    if ("layout/item_type_sticker_0".equals(tag)) {
                        return new ItemTypeStickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_type_sticker is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMTYPEFACE: {
                    if ("layout/item_typeface_0".equals(tag)) {
                        // item_typeface is paired with DoodleBrush; the type used is decided
                        // solely by this case.
                        return new DoodleBrush(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_typeface is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTADDBACKGROUND: {
                    if ("layout/layout_add_background_0".equals(tag)) {
                        return new BackgroundEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_add_background is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTADDIMAGE: {
                    if ("layout/layout_add_image_0".equals(tag)) {
                        return new LayoutAddImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_add_image is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTADDTEXT: {
                    if ("layout/layout_add_text_0".equals(tag)) {
                        return new LayoutAddTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_add_text is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTCOMMONBACKGROUND: {
                    if ("layout/layout_common_background_0".equals(tag)) {
                        // layout_common_background builds ColorSelectBinding, and the next case
                        // pairs layout_common_recyclerview with RecyclerListBinding.
                        return new ColorSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_common_background is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTCOMMONRECYCLERVIEW: {
                    if ("layout/layout_common_recyclerview_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_common_recyclerview is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTCROP: {
                    if ("layout/layout_crop_0".equals(tag)) {
                        return new CropEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_crop is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTCROPEDIT: {
                    if ("layout/layout_crop_edit_0".equals(tag)) {
                        return new LayoutCropEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_crop_edit is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTEFFECTSBACKGROUND: {
                    if ("layout/layout_effects_background_0".equals(tag)) {
                        return new MirrorEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_effects_background is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTEFFECTSEDIT: {
                    if ("layout/layout_effects_edit_0".equals(tag)) {
                        return new LayoutEffectsEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_effects_edit is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTLIGHT: {
                    if ("layout/layout_light_0".equals(tag)) {
                        // layout_light yields ImageCompareBinding, so a caller inflating
                        // layout_light receives that type.
                        return new ImageCompareBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_light is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTMATTINGBACKGROUND: {
                    if ("layout/layout_matting_background_0".equals(tag)) {
                        return new MattingBackgroundBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_matting_background is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTPUZZLEFREE: {
                    if ("layout/layout_puzzle_free_0".equals(tag)) {
                        return new LayoutPuzzleFreeBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_puzzle_free is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTPUZZLEMODEL: {
                    if ("layout/layout_puzzle_model_0".equals(tag)) {
                        return new PuzzleControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_puzzle_model is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTSTICKER: {
                    if ("layout/layout_sticker_0".equals(tag)) {
                        // layout_sticker is paired with TabViewPagerBinding and layout_template
                        // with ActivityTemplateBinding in the case after it.
                        return new TabViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_sticker is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTTEMPLATE: {
                    if ("layout/layout_template_0".equals(tag)) {
                        return new ActivityTemplateBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_template is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTTEXTBACKGROUNDCOLOR: {
                    if ("layout/layout_text_background_color_0".equals(tag)) {
                        // The only binding constructed here whose class name ends in Impl; its
                        // constructor takes the same component and view arguments as the others.
                        return new ColorSelectPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_text_background_color is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTTEXTCOLOR: {
                    if ("layout/layout_text_color_0".equals(tag)) {
                        return new TextStrokeBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_text_color is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTTYPEFACE: {
                    if ("layout/layout_typeface_0".equals(tag)) {
                        return new TypefaceListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for layout_typeface is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the local id is 0, i.e. the layout id is not in
        // INTERNAL_LAYOUT_ID_LOOKUP, since every case either returns or throws.
        return null;
    }

    /**
     * View-array variant of the lookup. On every path it either returns null or throws: no case
     * here builds a binding from several root views, so for any layout in this table a caller
     * receives null unless another mapper supplies the binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below; a null or empty array returns null before the table is
        // consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method, with 0 again meaning the layout is not in this
        // table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of the other views in the array are
            // never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // A known layout whose first view has no tag fails with the same message as the
                // single-view method.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string back to a layout resource id. Worked case: "layout/layout_crop_0" returns
     * R.layout.layout_crop, while a null tag or any string not in the table returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes before the map lookup, so a null tag returns 0 without querying the
        // map.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys triggers initialization of InnerLayoutIdLookup on first use, so its table
        // is built only when a tag lookup is first needed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test prevents unboxing a missing entry; absent tags become 0, the value callers
        // see for "unknown".
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a bindable property id. Worked case: localId 3 gives "colors"
     * and 9 gives "typefacePath"; an id outside 0 to 9 returns null, the SparseArray default for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Table of the ten bindable property ids this mapper can name, keyed 0 to 9, with "_all" at 0
     * and the rest in alphabetical order from "click" to "typefacePath".
     */
    public static class InnerBrLookup {
        /**
         * Sized for the ten entries put in the static block below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Id 0 is "_all"; property ids 1 to 9 follow in the alphabetical order of their names.
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "colorAngle");
            sKeys.put(3, "colors");
            sKeys.put(4, "data");
            sKeys.put(5, "imagePath");
            sKeys.put(6, "isShowNone");
            sKeys.put(7, "isShowStroke");
            sKeys.put(8, "selectedPosition");
            sKeys.put(9, "typefacePath");
        }
    }

    /**
     * Reverse table from tag string to layout resource id. Its keys are exactly the tags accepted
     * by the switch in getDataBinder, and its 29 values are the keys of INTERNAL_LAYOUT_ID_LOOKUP,
     * so the three tables must be changed together.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Sized with the 29 entries it receives in the static block below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same literal compared in
            // that layout's case, so the tag read off a view resolves back to the resource id it
            // was inflated from.
            sKeys.put("layout/fragment_sticker_tab_pager_0", R.layout.fragment_sticker_tab_pager);
            sKeys.put("layout/item_add_text_title_tab_0", R.layout.item_add_text_title_tab);
            sKeys.put("layout/item_color_select_0", R.layout.item_color_select);
            sKeys.put("layout/item_common_icon_title_select_0", R.layout.item_common_icon_title_select);
            sKeys.put("layout/item_crop_0", R.layout.item_crop);
            sKeys.put("layout/item_crop_edit_0", R.layout.item_crop_edit);
            sKeys.put("layout/item_sticker_tab_0", R.layout.item_sticker_tab);
            sKeys.put("layout/item_text_background_tab_0", R.layout.item_text_background_tab);
            sKeys.put("layout/item_type_custom_0", R.layout.item_type_custom);
            sKeys.put("layout/item_type_sticker_0", R.layout.item_type_sticker);
            sKeys.put("layout/item_typeface_0", R.layout.item_typeface);
            sKeys.put("layout/layout_add_background_0", R.layout.layout_add_background);
            sKeys.put("layout/layout_add_image_0", R.layout.layout_add_image);
            sKeys.put("layout/layout_add_text_0", R.layout.layout_add_text);
            sKeys.put("layout/layout_common_background_0", R.layout.layout_common_background);
            sKeys.put("layout/layout_common_recyclerview_0", R.layout.layout_common_recyclerview);
            sKeys.put("layout/layout_crop_0", R.layout.layout_crop);
            sKeys.put("layout/layout_crop_edit_0", R.layout.layout_crop_edit);
            sKeys.put("layout/layout_effects_background_0", R.layout.layout_effects_background);
            sKeys.put("layout/layout_effects_edit_0", R.layout.layout_effects_edit);
            sKeys.put("layout/layout_light_0", R.layout.layout_light);
            sKeys.put("layout/layout_matting_background_0", R.layout.layout_matting_background);
            sKeys.put("layout/layout_puzzle_free_0", R.layout.layout_puzzle_free);
            sKeys.put("layout/layout_puzzle_model_0", R.layout.layout_puzzle_model);
            sKeys.put("layout/layout_sticker_0", R.layout.layout_sticker);
            sKeys.put("layout/layout_template_0", R.layout.layout_template);
            sKeys.put("layout/layout_text_background_color_0", R.layout.layout_text_background_color);
            sKeys.put("layout/layout_text_color_0", R.layout.layout_text_color);
            sKeys.put("layout/layout_typeface_0", R.layout.layout_typeface);
        }
    }
}
