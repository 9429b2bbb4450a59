/*
 * Presents a filter-editing panel: a GPU-rendered preview of one bitmap, an intensity seek bar,
 * compare, close and confirm controls, and a RecyclerView of filter thumbnails whose first row is
 * a header. Each constructor runs initView, which inflates the layout, wires the listeners, fills
 * items with DrawableGroup entries and only then submits them to FilterAdapter. setBitmap has to
 * come after that, because it uses the adapter and the preview that initView creates. The static
 * helpers applyFilter, toggleSeekBar and selectItem take the layout as an argument and share
 * currentFilter, processor, the seek bar and the selection flags in items. The listener objects
 * built here are given this layout or its adapter. createFilter turns a FilterType into a
 * LookupFilter through its ordinal, and because of the header row an adapter position is always
 * one more than the matching index into items.
 */
package com.rennelia.imagelibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.common.ui.effects.FilterSeekBarToggleListener;
import app.common.ui.effects.FilterViewTarget;
import app.common.ui.effects.FilterTouchListener;
import app.editor.filter.listener.ConfirmClickListener;
import app.common.ui.effects.DrawableTarget;
import app.common.ui.effects.ExportLayoutTask;
import app.common.ui.effects.FilterCancelClickListener;
import app.common.ui.effects.FilterClickListener;
import app.common.ui.effects.FilterItemClickListener;
import app.common.ui.effects.FilterRowClickListener;
import app.common.ui.effects.LoadingDialog;
import app.editor.filter.listener.ReleaseRunnable;
import app.editor.filter.model.DrawableGroup;
import app.filter.FilterTypes;
import app.filter.FilterTypes.FilterType;
import app.loader.image.ImageLoader;
import app.loader.image.ImageRequest;
import app.loader.image.ImageRequestFactory;
import app.loader.image.load.engine.CacheStrategy;
import app.loader.image.request.LoadOptions;
import render.engine.core.gl.view.ImageRenderer;
import render.engine.core.gl.view.filter.ImageFilter;
import render.engine.core.gl.view.filter.LookupFilter;

/**
 * All state sits in public fields, and the static helpers below read and write it through a layout
 * argument rather than through this.
 */
public class FilterLayout extends FrameLayout {

    /**
     * Backing list of filter entries in display order. Entry i is shown at adapter position i + 1,
     * since position 0 is the header. The same instance is handed to submitList, and FilterAdapter
     * counts and binds from it directly rather than through getItem.
     */
    public final List<DrawableGroup> items = new ArrayList<>();
    /**
     * Entry with FilterType.NONE, created by the first setBitmap call and kept across later calls.
     * It is never added to items, so it has no row in the list.
     */
    public DrawableGroup defaultItem;

    /**
     * Filter last installed by applyFilter. It is compared there with equals, so applying an equal
     * filter again keeps the existing processor and its intensity.
     */
    public ImageFilter currentFilter;

    /**
     * Wraps currentFilter. The seek bar listener forwards progress to its adjuster, and
     * toggleSeekBar asks its prepare() whether the bar may be shown. It stays null until the first
     * applyFilter, and until then seek bar moves change nothing and toggleSeekBar never shows the
     * bar.
     */
    public FilterTypes.FilterProcessor processor;

    /**
     * Preview surface: setBitmap sets its ratio and image, applyFilter installs filters on it, and
     * the seek bar listener asks it to render again after each intensity change.
     */
    public GPUImageView gpuImageView;
    /**
     * Intensity control. toggleSeekBar and applyFilter change its visibility, and its progress
     * drives the processor's adjuster through the listener set in initView.
     */
    public BubbleSeekBar seekBar;
    /**
     * Created in initView before any entry is added. setBitmap and selectItem call its notify
     * methods to redraw rows.
     */
    public FilterAdapter adapter;

    /**
     * Receiver of cancel and result events, set through setCallback; this class itself only stores
     * it.
     */
    public FilterCallback callback;
    public LoadingDialog dialog;

    /**
     * Mutable ARGB_8888 copy made by setBitmap. It is the image on the preview and the thumbnail
     * model for every entry without a path. It is null until setBitmap runs.
     */
    public Bitmap bitmap;

    /**
     * Every constructor calls initView straight after super, so the views, the adapter and the
     * filled items list exist before any other method of the layout can run.
     */
    public FilterLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the panel and loads the given bitmap at once. setBitmap depends on the adapter and
     * preview that initView has just created, so the two calls cannot change places.
     */
    public FilterLayout(@NonNull Context context, Bitmap bitmap) {
        super(context);
        initView(context);
        setBitmap(bitmap);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release work goes to ReleaseRunnable on a newly started thread, so the detach callback
        // returns without waiting for it. The runnable gets this layout, and each detach starts
        // another thread.
        new Thread(new ReleaseRunnable(this)).start();
    }

    /**
     * Takes the caller's bitmap as the source image. The preview and the thumbnails get a separate
     * mutable ARGB_8888 copy, so later changes to the argument do not reach the panel. It must run
     * on a thread that has a Looper, because new Handler() with no arguments binds to the current
     * thread's Looper and throws if there is none.
     */
    public void setBitmap(@NonNull final Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        this.bitmap = result;
        // Rebinds every row. Rows whose entry has no path use the bitmap field as their thumbnail
        // model, so they pick up the new copy.
        adapter.notifyDataSetChanged();
        // Width over height as a float; for example, 1200 by 800 gives 1.5. The cast happens
        // before the division, so the fraction is kept instead of being cut to 1 by integer
        // division.
        gpuImageView.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
        gpuImageView.setImage(result);

        Context context = getContext();
        // ExportLayoutTask receives this Handler, which is bound to the calling thread's Looper,
        // together with the layout and the context.
        final Handler handler = new Handler();
        // Each call creates its own cached thread pool and submits one ExportLayoutTask to it. The
        // returned Future is not kept.
        final ExecutorService executor = Executors.newCachedThreadPool();
        executor.submit(new ExportLayoutTask(this, context, handler));

        // Only the first call creates the default entry. Later calls leave the existing object and
        // its state as they are.
        if (defaultItem == null) {
            defaultItem = new DrawableGroup();
            defaultItem.filterType = FilterType.NONE;
        }
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds the whole panel from R.layout.layout_filter and fills the filter list; every
     * constructor runs it. The annotation silences the lint check about setting a touch listener
     * on the compare view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView(@NonNull Context context) {
        // Inflates with this as parent and attaches the children, so the findViewById calls below
        // search inside this layout.
        inflate(context, R.layout.layout_filter, this);
        gpuImageView = findViewById(R.id.gpu_image_view);
        gpuImageView.setScaleType(ImageRenderer.ScaleType.CENTER_INSIDE);

        seekBar = findViewById(R.id.seekbar_filter);
        // Only the progress callback acts; the finally and action-up callbacks are left empty.
        // Each change is passed to the current processor's adjuster when both exist, and the
        // preview is then redrawn.
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (processor != null) {
                    FilterTypes.FilterProcessor.Adjuster adjuster = processor.adjuster;
                    if (adjuster != null) {
                        adjuster.setIntensity(progress);
                    }
                    // Rendering is requested whenever a processor exists, even when it has no
                    // adjuster and the intensity did not change.
                    gpuImageView.requestRender();
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
        ImageView compare = findViewById(R.id.iv_compared);
        // Touches on the compare view go to FilterTouchListener, which is given this layout.
        compare.setOnTouchListener(new FilterTouchListener(this));

        // Close goes to FilterCancelClickListener and confirm goes to ConfirmClickListener. Both
        // get this layout, and the confirm listener also gets the context.
        findViewById(R.id.ib_editor_close).setOnClickListener(new FilterCancelClickListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new ConfirmClickListener(this, context));

        RecyclerView recyclerView = findViewById(R.id.rv_mirror);
        // The cast expects the RecyclerView's animator to be a SimpleItemAnimator or null. Null is
        // checked below, and any other animator type would throw ClassCastException here.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // Turns off change animations, so the notifyItemChanged calls from selectItem redraw a
            // row in place instead of cross-fading between the old and new holder.
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // DrawableGroup.DiffCallback goes to ListAdapter, but FilterAdapter counts and binds from
        // items directly.
        adapter = new FilterAdapter(context, new DrawableGroup.DiffCallback());
        recyclerView.setAdapter(adapter);

        // The order of these calls is the display order. The first entry is index 0 and adapter
        // position 1, and selectItem and onBindViewHolder both rely on that offset. In all, 110
        // entries are added, each with a title read from string resources through the context.
        addItem(getContext().getString(R.string.text_filter_bright), FilterType.LOOKUP_BRIGHT);
        addItem(getContext().getString(R.string.text_filter_story), FilterType.LOOKUP_STORY);
        addItem(getContext().getString(R.string.text_filter_natural), FilterType.LOOKUP_NATURA);
        addItem(getContext().getString(R.string.text_filter_warm), FilterType.LOOKUP_WARM);
        addItem(getContext().getString(R.string.text_filter_dew), FilterType.LOOKUP_DEW);
        addItem(getContext().getString(R.string.text_filter_gold), FilterType.LOOKUP_GOLD);
        addItem(getContext().getString(R.string.text_filter_lemo), FilterType.LOOKUP_LOMO);
        addItem(getContext().getString(R.string.text_filter_pink), FilterType.LOOKUP_PINK);
        addItem(getContext().getString(R.string.text_filter_ginkgo), FilterType.LOOKUP_GINKGO);
        addItem(getContext().getString(R.string.text_filter_vintage), FilterType.LOOKUP_VINTAGE);
        addItem(getContext().getString(R.string.text_filter_memo), FilterType.LOOKUP_MEMO);
        addItem(getContext().getString(R.string.text_filter_latte), FilterType.LOOKUP_LATTE);
        addItem(getContext().getString(R.string.text_filter_time), FilterType.LOOKUP_TIME);

        addItem(getContext().getString(R.string.text_filter_dark), FilterType.LOOKUP_DARK);
        addItem(getContext().getString(R.string.text_filter_antique), FilterType.LOOKUP_ANTIQUE);
        addItem(getContext().getString(R.string.text_filter_grape), FilterType.LOOKUP_GRAPE);
        addItem(getContext().getString(R.string.text_filter_harvest), FilterType.LOOKUP_HARVEST);
        addItem(getContext().getString(R.string.text_filter_circus), FilterType.LOOKUP_CIRCUS);
        addItem(getContext().getString(R.string.text_filter_cocoa), FilterType.LOOKUP_COCOA);

        addItem(getContext().getString(R.string.text_filter_fl_1), FilterType.LOOKUP_FL_ONE);
        addItem(getContext().getString(R.string.text_filter_fl_2), FilterType.LOOKUP_FL_TWO);
        addItem(getContext().getString(R.string.text_filter_fl_3), FilterType.LOOKUP_FL_THREE);
        addItem(getContext().getString(R.string.text_filter_fl_4), FilterType.LOOKUP_FL_FOUR);
        addItem(getContext().getString(R.string.text_filter_fl_5), FilterType.LOOKUP_FL_FIVE);

        addItem(getContext().getString(R.string.text_filter_ch_1), FilterType.LOOKUP_CH_ONE);
        addItem(getContext().getString(R.string.text_filter_ch_2), FilterType.LOOKUP_CH_TWO);
        addItem(getContext().getString(R.string.text_filter_ch_3), FilterType.LOOKUP_CH_THREE);
        addItem(getContext().getString(R.string.text_filter_ch_4), FilterType.LOOKUP_CH_FOUR);
        addItem(getContext().getString(R.string.text_filter_ch_5), FilterType.LOOKUP_CH_FIVE);
        addItem(getContext().getString(R.string.text_filter_ch_6), FilterType.LOOKUP_CH_SIX);
        addItem(getContext().getString(R.string.text_filter_ch_7), FilterType.LOOKUP_CH_SEVEN);

        addItem(getContext().getString(R.string.text_filter_lo_1), FilterType.LOOKUP_LO_ONE);
        addItem(getContext().getString(R.string.text_filter_lo_2), FilterType.LOOKUP_LO_TWO);
        addItem(getContext().getString(R.string.text_filter_lo_3), FilterType.LOOKUP_LO_THREE);
        addItem(getContext().getString(R.string.text_filter_lo_4), FilterType.LOOKUP_LO_FOUR);
        addItem(getContext().getString(R.string.text_filter_lo_5), FilterType.LOOKUP_LO_FIVE);
        addItem(getContext().getString(R.string.text_filter_lo_6), FilterType.LOOKUP_LO_SIX);

        addItem(getContext().getString(R.string.text_filter_f_1), FilterType.LOOKUP_F_ONE);
        addItem(getContext().getString(R.string.text_filter_f_2), FilterType.LOOKUP_F_TWO);
        addItem(getContext().getString(R.string.text_filter_f_3), FilterType.LOOKUP_F_THREE);
        addItem(getContext().getString(R.string.text_filter_f_4), FilterType.LOOKUP_F_FOUR);
        addItem(getContext().getString(R.string.text_filter_f_5), FilterType.LOOKUP_F_FIVE);
        addItem(getContext().getString(R.string.text_filter_f_6), FilterType.LOOKUP_F_SIX);

        addItem(getContext().getString(R.string.text_filter_se_1), FilterType.LOOKUP_SE_ONE);
        addItem(getContext().getString(R.string.text_filter_se_2), FilterType.LOOKUP_SE_TWO);
        addItem(getContext().getString(R.string.text_filter_se_3), FilterType.LOOKUP_SE_THREE);
        addItem(getContext().getString(R.string.text_filter_se_4), FilterType.LOOKUP_SE_FOUR);
        addItem(getContext().getString(R.string.text_filter_se_5), FilterType.LOOKUP_SE_FIVE);
        addItem(getContext().getString(R.string.text_filter_se_6), FilterType.LOOKUP_SE_SIX);

        addItem(getContext().getString(R.string.text_filter_ik_1), FilterType.LOOKUP_IK_ONE);
        addItem(getContext().getString(R.string.text_filter_ik_2), FilterType.LOOKUP_IK_TWO);
        addItem(getContext().getString(R.string.text_filter_ik_3), FilterType.LOOKUP_IK_THREE);
        addItem(getContext().getString(R.string.text_filter_ik_4), FilterType.LOOKUP_IK_FOUR);
        addItem(getContext().getString(R.string.text_filter_ik_5), FilterType.LOOKUP_IK_FIVE);

        addItem(getContext().getString(R.string.text_filter_n_1), FilterType.LOOKUP_N_ONE);
        addItem(getContext().getString(R.string.text_filter_n_2), FilterType.LOOKUP_N_TWO);
        addItem(getContext().getString(R.string.text_filter_n_3), FilterType.LOOKUP_N_THREE);

        addItem(getContext().getString(R.string.text_filter_a_1), FilterType.LOOKUP_A_ONE);
        addItem(getContext().getString(R.string.text_filter_a_2), FilterType.LOOKUP_A_TWO);
        addItem(getContext().getString(R.string.text_filter_a_3), FilterType.LOOKUP_A_THREE);
        addItem(getContext().getString(R.string.text_filter_a_4), FilterType.LOOKUP_A_FOUR);

        addItem(getContext().getString(R.string.text_filter_d_1), FilterType.LOOKUP_D_ONE);
        addItem(getContext().getString(R.string.text_filter_d_2), FilterType.LOOKUP_D_TWO);
        addItem(getContext().getString(R.string.text_filter_d_3), FilterType.LOOKUP_D_THREE);
        addItem(getContext().getString(R.string.text_filter_d_4), FilterType.LOOKUP_D_FOUR);
        addItem(getContext().getString(R.string.text_filter_d_5), FilterType.LOOKUP_D_FIVE);
        addItem(getContext().getString(R.string.text_filter_d_6), FilterType.LOOKUP_D_SIX);
        addItem(getContext().getString(R.string.text_filter_d_7), FilterType.LOOKUP_D_SEVEN);

        addItem(getContext().getString(R.string.text_filter_rm_1), FilterType.LOOKUP_RM_ONE);
        addItem(getContext().getString(R.string.text_filter_rm_2), FilterType.LOOKUP_RM_TWO);
        addItem(getContext().getString(R.string.text_filter_rm_3), FilterType.LOOKUP_RM_THREE);
        addItem(getContext().getString(R.string.text_filter_rm_4), FilterType.LOOKUP_RM_FOUR);
        addItem(getContext().getString(R.string.text_filter_rm_5), FilterType.LOOKUP_RM_FIVE);

        addItem(getContext().getString(R.string.text_filter_bw_1), FilterType.LOOKUP_BW_ONE);
        addItem(getContext().getString(R.string.text_filter_bw_2), FilterType.LOOKUP_BW_TWO);
        addItem(getContext().getString(R.string.text_filter_bw_3), FilterType.LOOKUP_BW_THREE);
        addItem(getContext().getString(R.string.text_filter_bw_4), FilterType.LOOKUP_BW_FOUR);

        addItem(getContext().getString(R.string.text_filter_st_1), FilterType.LOOKUP_ST_ONE);
        addItem(getContext().getString(R.string.text_filter_st_2), FilterType.LOOKUP_ST_TWO);
        addItem(getContext().getString(R.string.text_filter_st_3), FilterType.LOOKUP_ST_THREE);
        addItem(getContext().getString(R.string.text_filter_st_4), FilterType.LOOKUP_ST_FOUR);
        addItem(getContext().getString(R.string.text_filter_st_5), FilterType.LOOKUP_ST_FIVE);

        addItem(getContext().getString(R.string.text_filter_u_1), FilterType.LOOKUP_U_ONE);
        addItem(getContext().getString(R.string.text_filter_u_2), FilterType.LOOKUP_U_TWO);
        addItem(getContext().getString(R.string.text_filter_u_3), FilterType.LOOKUP_U_THREE);
        addItem(getContext().getString(R.string.text_filter_u_4), FilterType.LOOKUP_U_FOUR);
        addItem(getContext().getString(R.string.text_filter_u_5), FilterType.LOOKUP_U_FIVE);

        addItem(getContext().getString(R.string.text_filter_b_1), FilterType.LOOKUP_B_ONE);
        addItem(getContext().getString(R.string.text_filter_b_2), FilterType.LOOKUP_B_TWO);
        addItem(getContext().getString(R.string.text_filter_b_3), FilterType.LOOKUP_B_THREE);
        addItem(getContext().getString(R.string.text_filter_b_4), FilterType.LOOKUP_B_FOUR);
        addItem(getContext().getString(R.string.text_filter_b_5), FilterType.LOOKUP_B_FIVE);

        addItem(getContext().getString(R.string.text_filter_p_1), FilterType.LOOKUP_P_ONE);
        addItem(getContext().getString(R.string.text_filter_p_2), FilterType.LOOKUP_P_TWO);
        addItem(getContext().getString(R.string.text_filter_p_3), FilterType.LOOKUP_P_THREE);
        addItem(getContext().getString(R.string.text_filter_p_4), FilterType.LOOKUP_P_FOUR);

        addItem(getContext().getString(R.string.text_filter_m_1), FilterType.LOOKUP_M_ONE);
        addItem(getContext().getString(R.string.text_filter_m_2), FilterType.LOOKUP_M_TWO);
        addItem(getContext().getString(R.string.text_filter_m_3), FilterType.LOOKUP_M_THREE);
        addItem(getContext().getString(R.string.text_filter_m_4), FilterType.LOOKUP_M_FOUR);
        addItem(getContext().getString(R.string.text_filter_m_5), FilterType.LOOKUP_M_FIVE);

        addItem(getContext().getString(R.string.text_filter_s_1), FilterType.LOOKUP_S_ONE);
        addItem(getContext().getString(R.string.text_filter_s_2), FilterType.LOOKUP_S_TWO);
        addItem(getContext().getString(R.string.text_filter_s_3), FilterType.LOOKUP_S_THREE);
        addItem(getContext().getString(R.string.text_filter_s_4), FilterType.LOOKUP_S_FOUR);

        addItem(getContext().getString(R.string.text_filter_r_1), FilterType.LOOKUP_R_ONE);
        addItem(getContext().getString(R.string.text_filter_r_2), FilterType.LOOKUP_R_TWO);
        addItem(getContext().getString(R.string.text_filter_r_3), FilterType.LOOKUP_R_THREE);
        addItem(getContext().getString(R.string.text_filter_r_4), FilterType.LOOKUP_R_FOUR);
        addItem(getContext().getString(R.string.text_filter_r_5), FilterType.LOOKUP_R_FIVE);

        // Hands over the list only after every entry exists. The list is the same items instance
        // that getItemCount and onBindViewHolder also read.
        adapter.submitList(items);
    }

    /**
     * Appends a new DrawableGroup with the given title and type. It does not notify the adapter;
     * in initView every call comes before submitList.
     */
    public final void addItem(@NonNull String title, @NonNull FilterType filterType) {
        DrawableGroup group = new DrawableGroup(title, filterType);
        items.add(group);
    }

    /**
     * Flips the seek bar between shown and GONE. From GONE it shows the bar only when a processor
     * exists and its prepare() returns true; otherwise the bar stays hidden. Any other visibility
     * leads to GONE, so an INVISIBLE bar is set to GONE rather than shown.
     */
    public static void toggleSeekBar(FilterLayout layout) {
        if (layout.seekBar.getVisibility() == GONE) {
            if (layout.processor != null) {
                boolean shouldToggle = layout.processor.prepare();
                if (shouldToggle) {
                    layout.seekBar.setVisibility(VISIBLE);
                }
            }
        } else {
            layout.seekBar.setVisibility(GONE);
        }
    }

    /**
     * Installs filter on the preview and resets the seek bar. When filter equals currentFilter,
     * the existing processor is kept. Otherwise a new FilterProcessor is built around filter, and
     * if its prepare() returns true it gets the seek bar's current progress as intensity.
     */
    public static void applyFilter(FilterLayout layout, ImageFilter filter) {
        // currentFilter is null before the first call, and that always counts as a change.
        if (layout.currentFilter == null || !layout.currentFilter.equals(filter)) {
            layout.currentFilter = filter;
            layout.gpuImageView.setFilter(filter);
            layout.processor = new FilterTypes.FilterProcessor(filter);
            boolean prepared = layout.processor.prepare();
            if (prepared) {
                layout.processor.setIntensity(layout.seekBar.getProgress());
            }
        }
        // Runs whether or not the filter changed, so selecting the same filter again also moves
        // the bar to 100 and shows it.
        layout.seekBar.setProgress(100.0F);
        layout.seekBar.setVisibility(VISIBLE);
    }

    /**
     * Returns a new filter object on every call. For ordinals 82 to 191 it is a LookupFilter whose
     * lookup bitmap is decoded from a drawable resource each time, so every call allocates a fresh
     * bitmap. Any other ordinal gets a plain ImageFilter. Because the switch uses ordinal(), the
     * mapping depends on the declaration order of FilterType: adding, removing or moving an
     * earlier constant shifts which drawable each type receives.
     */
    public final ImageFilter createFilter(FilterType type) {
        // Cases are the FilterType ordinals of the lookup filters.
        switch (type.ordinal()) {
            // Every case follows the same steps: create a LookupFilter, decode one drawable with
            // this view's resources, attach it with setLookupBitmap and return. The 110 cases run
            // without gaps from 82 to 191, the same count as the entries initView adds.
            case 82:
                LookupFilter filterBright = new LookupFilter();
                Bitmap bitmapBright = BitmapFactory.decodeResource(getResources(), R.drawable.filter_bright);
                filterBright.setLookupBitmap(bitmapBright);
                return filterBright;
            case 83:
                LookupFilter filterStory = new LookupFilter();
                Bitmap bitmapStory = BitmapFactory.decodeResource(getResources(), R.drawable.filter_story);
                filterStory.setLookupBitmap(bitmapStory);
                return filterStory;
            case 84:
                LookupFilter filterNatura = new LookupFilter();
                Bitmap bitmapNatura = BitmapFactory.decodeResource(getResources(), R.drawable.filter_natural);
                filterNatura.setLookupBitmap(bitmapNatura);
                return filterNatura;
            case 85:
                LookupFilter filterWarm = new LookupFilter();
                Bitmap bitmapWarm = BitmapFactory.decodeResource(getResources(), R.drawable.filter_warm);
                filterWarm.setLookupBitmap(bitmapWarm);
                return filterWarm;
            case 86:
                LookupFilter filterDew = new LookupFilter();
                Bitmap bitmapDew = BitmapFactory.decodeResource(getResources(), R.drawable.filter_dew);
                filterDew.setLookupBitmap(bitmapDew);
                return filterDew;
            case 87:
                LookupFilter filterGold = new LookupFilter();
                Bitmap bitmapGold = BitmapFactory.decodeResource(getResources(), R.drawable.filter_gold);
                filterGold.setLookupBitmap(bitmapGold);
                return filterGold;
            case 88:
                LookupFilter filterLomo = new LookupFilter();
                Bitmap bitmapLomo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lemo);
                filterLomo.setLookupBitmap(bitmapLomo);
                return filterLomo;
            case 89:
                LookupFilter filterPink = new LookupFilter();
                Bitmap bitmapPink = BitmapFactory.decodeResource(getResources(), R.drawable.filter_pink);
                filterPink.setLookupBitmap(bitmapPink);
                return filterPink;
            case 90:
                LookupFilter filterGinkgo = new LookupFilter();
                Bitmap bitmapGinkgo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ginkgo);
                filterGinkgo.setLookupBitmap(bitmapGinkgo);
                return filterGinkgo;
            case 91:
                LookupFilter filterVintage = new LookupFilter();
                Bitmap bitmapVintage = BitmapFactory.decodeResource(getResources(), R.drawable.filter_vintage);
                filterVintage.setLookupBitmap(bitmapVintage);
                return filterVintage;
            case 92:
                LookupFilter filterMemo = new LookupFilter();
                Bitmap bitmapMemo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_memo);
                filterMemo.setLookupBitmap(bitmapMemo);
                return filterMemo;
            case 93:
                LookupFilter filterLatte = new LookupFilter();
                Bitmap bitmapLatte = BitmapFactory.decodeResource(getResources(), R.drawable.filter_latte);
                filterLatte.setLookupBitmap(bitmapLatte);
                return filterLatte;
            case 94:
                LookupFilter filterTime = new LookupFilter();
                Bitmap bitmapTime = BitmapFactory.decodeResource(getResources(), R.drawable.filter_time);
                filterTime.setLookupBitmap(bitmapTime);
                return filterTime;
            case 95:
                LookupFilter filterDark = new LookupFilter();
                Bitmap bitmapDark = BitmapFactory.decodeResource(getResources(), R.drawable.filter_dark);
                filterDark.setLookupBitmap(bitmapDark);
                return filterDark;
            case 96:
                LookupFilter filterAntique = new LookupFilter();
                Bitmap bitmapAntique = BitmapFactory.decodeResource(getResources(), R.drawable.filter_antique);
                filterAntique.setLookupBitmap(bitmapAntique);
                return filterAntique;
            case 97:
                LookupFilter filterGrape = new LookupFilter();
                Bitmap bitmapGrape = BitmapFactory.decodeResource(getResources(), R.drawable.filter_grape);
                filterGrape.setLookupBitmap(bitmapGrape);
                return filterGrape;
            case 98:
                LookupFilter filterHarvest = new LookupFilter();
                Bitmap bitmapHarvest = BitmapFactory.decodeResource(getResources(), R.drawable.filter_harvest);
                filterHarvest.setLookupBitmap(bitmapHarvest);
                return filterHarvest;
            case 99:
                LookupFilter filterCircus = new LookupFilter();
                Bitmap bitmapCircus = BitmapFactory.decodeResource(getResources(), R.drawable.filter_circus);
                filterCircus.setLookupBitmap(bitmapCircus);
                return filterCircus;

            case 100:
                LookupFilter filterCocoa = new LookupFilter();
                Bitmap bitmapCocoa = BitmapFactory.decodeResource(getResources(), R.drawable.filter_cocoa);
                filterCocoa.setLookupBitmap(bitmapCocoa);
                return filterCocoa;
            case 101:
                LookupFilter filterFlOne = new LookupFilter();
                Bitmap bitmapFlOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_1);
                filterFlOne.setLookupBitmap(bitmapFlOne);
                return filterFlOne;
            case 102:
                LookupFilter filterFlTwo = new LookupFilter();
                Bitmap bitmapFlTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_2);
                filterFlTwo.setLookupBitmap(bitmapFlTwo);
                return filterFlTwo;
            case 103:
                LookupFilter filterFlThree = new LookupFilter();
                Bitmap bitmapFlThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_3);
                filterFlThree.setLookupBitmap(bitmapFlThree);
                return filterFlThree;
            case 104:
                LookupFilter filterFlFour = new LookupFilter();
                Bitmap bitmapFlFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_4);
                filterFlFour.setLookupBitmap(bitmapFlFour);
                return filterFlFour;
            case 105:
                LookupFilter filterFlFive = new LookupFilter();
                Bitmap bitmapFlFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_5);
                filterFlFive.setLookupBitmap(bitmapFlFive);
                return filterFlFive;
            case 106:
                LookupFilter filterChOne = new LookupFilter();
                Bitmap bitmapChOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_1);
                filterChOne.setLookupBitmap(bitmapChOne);
                return filterChOne;
            case 107:
                LookupFilter filterChTwo = new LookupFilter();
                Bitmap bitmapChTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_2);
                filterChTwo.setLookupBitmap(bitmapChTwo);
                return filterChTwo;
            case 108:
                LookupFilter filterChThree = new LookupFilter();
                Bitmap bitmapChThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_3);
                filterChThree.setLookupBitmap(bitmapChThree);
                return filterChThree;
            case 109:
                LookupFilter filterChFour = new LookupFilter();
                Bitmap bitmapChFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_4);
                filterChFour.setLookupBitmap(bitmapChFour);
                return filterChFour;
            case 110:
                LookupFilter filterChFive = new LookupFilter();
                Bitmap bitmapChFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_5);
                filterChFive.setLookupBitmap(bitmapChFive);
                return filterChFive;
            case 111:
                LookupFilter filterChSix = new LookupFilter();
                Bitmap bitmapChSix = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_6);
                filterChSix.setLookupBitmap(bitmapChSix);
                return filterChSix;
            case 112:
                LookupFilter filterChSeven = new LookupFilter();
                Bitmap bitmapChSeven = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_7);
                filterChSeven.setLookupBitmap(bitmapChSeven);
                return filterChSeven;
            case 113:
                LookupFilter filterLoOne = new LookupFilter();
                Bitmap bitmapLoOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_1);
                filterLoOne.setLookupBitmap(bitmapLoOne);
                return filterLoOne;
            case 114:
                LookupFilter filterLoTwo = new LookupFilter();
                Bitmap bitmapLoTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_2);
                filterLoTwo.setLookupBitmap(bitmapLoTwo);
                return filterLoTwo;

            case 115:
                LookupFilter filterLoThree = new LookupFilter();
                Bitmap bitmapLoThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_3);
                filterLoThree.setLookupBitmap(bitmapLoThree);
                return filterLoThree;

            case 116:
                LookupFilter filterLoFour = new LookupFilter();
                Bitmap bitmapLoFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_4);
                filterLoFour.setLookupBitmap(bitmapLoFour);
                return filterLoFour;

            case 117:
                LookupFilter filterLoFive = new LookupFilter();
                Bitmap bitmapLoFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_5);
                filterLoFive.setLookupBitmap(bitmapLoFive);
                return filterLoFive;

            case 118:
                LookupFilter filterLoSix = new LookupFilter();
                Bitmap bitmapLoSix = BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_6);
                filterLoSix.setLookupBitmap(bitmapLoSix);
                return filterLoSix;
            case 119:
                LookupFilter filterFOne = new LookupFilter();
                Bitmap bitmapFOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_1);
                filterFOne.setLookupBitmap(bitmapFOne);
                return filterFOne;

            case 120:
                LookupFilter filterFTwo = new LookupFilter();
                Bitmap bitmapFTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_2);
                filterFTwo.setLookupBitmap(bitmapFTwo);
                return filterFTwo;

            case 121:
                LookupFilter filterFThree = new LookupFilter();
                Bitmap bitmapFThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_3);
                filterFThree.setLookupBitmap(bitmapFThree);
                return filterFThree;

            case 122:
                LookupFilter filterFFour = new LookupFilter();
                Bitmap bitmapFFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_4);
                filterFFour.setLookupBitmap(bitmapFFour);
                return filterFFour;

            case 123:
                LookupFilter filterFFive = new LookupFilter();
                Bitmap bitmapFFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_5);
                filterFFive.setLookupBitmap(bitmapFFive);
                return filterFFive;

            case 124:
                LookupFilter filterFSix = new LookupFilter();
                Bitmap bitmapFSix = BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_6);
                filterFSix.setLookupBitmap(bitmapFSix);
                return filterFSix;
            case 125:
                LookupFilter filterSeOne = new LookupFilter();
                Bitmap bitmapSeOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_1);
                filterSeOne.setLookupBitmap(bitmapSeOne);
                return filterSeOne;

            case 126:
                LookupFilter filterSeTwo = new LookupFilter();
                Bitmap bitmapSeTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_2);
                filterSeTwo.setLookupBitmap(bitmapSeTwo);
                return filterSeTwo;
            case 127:
                LookupFilter filterSeThree = new LookupFilter();
                Bitmap bitmapSeThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_3);
                filterSeThree.setLookupBitmap(bitmapSeThree);
                return filterSeThree;

            case 128:
                LookupFilter filterSeFour = new LookupFilter();
                Bitmap bitmapSeFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_4);
                filterSeFour.setLookupBitmap(bitmapSeFour);
                return filterSeFour;
            case 129:
                LookupFilter filterSeFive = new LookupFilter();
                Bitmap bitmapSeFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_5);
                filterSeFive.setLookupBitmap(bitmapSeFive);
                return filterSeFive;

            case 130:
                LookupFilter filterSeSix = new LookupFilter();
                Bitmap bitmapSeSix = BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_6);
                filterSeSix.setLookupBitmap(bitmapSeSix);
                return filterSeSix;
            case 131:
                LookupFilter filterIkOne = new LookupFilter();
                Bitmap bitmapIkOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_1);
                filterIkOne.setLookupBitmap(bitmapIkOne);
                return filterIkOne;

            case 132:
                LookupFilter filterIkTwo = new LookupFilter();
                Bitmap bitmapIkTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_2);
                filterIkTwo.setLookupBitmap(bitmapIkTwo);
                return filterIkTwo;

            case 133:
                LookupFilter filterIkThree = new LookupFilter();
                Bitmap bitmapIkThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_3);
                filterIkThree.setLookupBitmap(bitmapIkThree);
                return filterIkThree;

            case 134:
                LookupFilter filterIkFour = new LookupFilter();
                Bitmap bitmapIkFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_4);
                filterIkFour.setLookupBitmap(bitmapIkFour);
                return filterIkFour;

            case 135:
                LookupFilter filterIkFive = new LookupFilter();
                Bitmap bitmapIkFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_5);
                filterIkFive.setLookupBitmap(bitmapIkFive);
                return filterIkFive;
            case 136:
                LookupFilter filterNoneOne = new LookupFilter();
                Bitmap bitmapNoneOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_1);
                filterNoneOne.setLookupBitmap(bitmapNoneOne);
                return filterNoneOne;

            case 137:
                LookupFilter filterNoneTwo = new LookupFilter();
                Bitmap bitmapNoneTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_2);
                filterNoneTwo.setLookupBitmap(bitmapNoneTwo);
                return filterNoneTwo;

            case 138:
                LookupFilter filterNoneThree = new LookupFilter();
                Bitmap bitmapNoneThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_3);
                filterNoneThree.setLookupBitmap(bitmapNoneThree);
                return filterNoneThree;

            case 139:
                LookupFilter filterAOne = new LookupFilter();
                Bitmap bitmapAOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_1);
                filterAOne.setLookupBitmap(bitmapAOne);
                return filterAOne;

            case 140:
                LookupFilter filterATwo = new LookupFilter();
                Bitmap bitmapATwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_2);
                filterATwo.setLookupBitmap(bitmapATwo);
                return filterATwo;

            case 141:
                LookupFilter filterAThree = new LookupFilter();
                Bitmap bitmapAThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_3);
                filterAThree.setLookupBitmap(bitmapAThree);
                return filterAThree;

            case 142:
                LookupFilter filterAFour = new LookupFilter();
                Bitmap bitmapAFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_4);
                filterAFour.setLookupBitmap(bitmapAFour);
                return filterAFour;
            case 143:
                LookupFilter filterDOne = new LookupFilter();
                Bitmap bitmapDOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_1);
                filterDOne.setLookupBitmap(bitmapDOne);
                return filterDOne;

            case 144:
                LookupFilter filterDTwo = new LookupFilter();
                Bitmap bitmapDTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_2);
                filterDTwo.setLookupBitmap(bitmapDTwo);
                return filterDTwo;

            case 145:
                LookupFilter filterDThree = new LookupFilter();
                Bitmap bitmapDThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_3);
                filterDThree.setLookupBitmap(bitmapDThree);
                return filterDThree;

            case 146:
                LookupFilter filterDFour = new LookupFilter();
                Bitmap bitmapDFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_4);
                filterDFour.setLookupBitmap(bitmapDFour);
                return filterDFour;

            case 147:
                LookupFilter filterDFive = new LookupFilter();
                Bitmap bitmapDFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_5);
                filterDFive.setLookupBitmap(bitmapDFive);
                return filterDFive;

            case 148:
                LookupFilter filterDSix = new LookupFilter();
                Bitmap bitmapDSix = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_6);
                filterDSix.setLookupBitmap(bitmapDSix);
                return filterDSix;

            case 149:
                LookupFilter filterDSeven = new LookupFilter();
                Bitmap bitmapDSeven = BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_7);
                filterDSeven.setLookupBitmap(bitmapDSeven);
                return filterDSeven;

            case 150:
                LookupFilter filterRmOne = new LookupFilter();
                Bitmap bitmapRmOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_1);
                filterRmOne.setLookupBitmap(bitmapRmOne);
                return filterRmOne;

            case 151:
                LookupFilter filterRmTwo = new LookupFilter();
                Bitmap bitmapRmTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_2);
                filterRmTwo.setLookupBitmap(bitmapRmTwo);
                return filterRmTwo;

            case 152:
                LookupFilter filterRmThree = new LookupFilter();
                Bitmap bitmapRmThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_3);
                filterRmThree.setLookupBitmap(bitmapRmThree);
                return filterRmThree;

            case 153:
                LookupFilter filterRmFour = new LookupFilter();
                Bitmap bitmapRmFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_4);
                filterRmFour.setLookupBitmap(bitmapRmFour);
                return filterRmFour;
            case 154:
                LookupFilter filterRmFive = new LookupFilter();
                Bitmap bitmapRmFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_5);
                filterRmFive.setLookupBitmap(bitmapRmFive);
                return filterRmFive;

            case 155:
                LookupFilter filterBwOne = new LookupFilter();
                Bitmap bitmapBwOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_1);
                filterBwOne.setLookupBitmap(bitmapBwOne);
                return filterBwOne;

            case 156:
                LookupFilter filterBwTwo = new LookupFilter();
                Bitmap bitmapBwTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_2);
                filterBwTwo.setLookupBitmap(bitmapBwTwo);
                return filterBwTwo;

            case 157:
                LookupFilter filterBwThree = new LookupFilter();
                Bitmap bitmapBwThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_3);
                filterBwThree.setLookupBitmap(bitmapBwThree);
                return filterBwThree;

            case 158:
                LookupFilter filterBwFour = new LookupFilter();
                Bitmap bitmapBwFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_4);
                filterBwFour.setLookupBitmap(bitmapBwFour);
                return filterBwFour;
            case 159:
                LookupFilter filterStOne = new LookupFilter();
                Bitmap bitmapStOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_1);
                filterStOne.setLookupBitmap(bitmapStOne);
                return filterStOne;

            case 160:
                LookupFilter filterStTwo = new LookupFilter();
                Bitmap bitmapStTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_2);
                filterStTwo.setLookupBitmap(bitmapStTwo);
                return filterStTwo;

            case 161:
                LookupFilter filterStThree = new LookupFilter();
                Bitmap bitmapStThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_3);
                filterStThree.setLookupBitmap(bitmapStThree);
                return filterStThree;

            case 162:
                LookupFilter filterStFour = new LookupFilter();
                Bitmap bitmapStFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_4);
                filterStFour.setLookupBitmap(bitmapStFour);
                return filterStFour;

            case 163:
                LookupFilter filterStFive = new LookupFilter();
                Bitmap bitmapStFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_5);
                filterStFive.setLookupBitmap(bitmapStFive);
                return filterStFive;

            case 164:
                LookupFilter filterUOne = new LookupFilter();
                Bitmap bitmapUOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_1);
                filterUOne.setLookupBitmap(bitmapUOne);
                return filterUOne;

            case 165:
                LookupFilter filterUTwo = new LookupFilter();
                Bitmap bitmapUTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_2);
                filterUTwo.setLookupBitmap(bitmapUTwo);
                return filterUTwo;

            case 166:
                LookupFilter filterUThree = new LookupFilter();
                Bitmap bitmapUThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_3);
                filterUThree.setLookupBitmap(bitmapUThree);
                return filterUThree;

            case 167:
                LookupFilter filterUFour = new LookupFilter();
                Bitmap bitmapUFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_4);
                filterUFour.setLookupBitmap(bitmapUFour);
                return filterUFour;

            case 168:
                LookupFilter filterUFive = new LookupFilter();
                Bitmap bitmapUFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_5);
                filterUFive.setLookupBitmap(bitmapUFive);
                return filterUFive;

            case 169:
                LookupFilter filterBOne = new LookupFilter();
                Bitmap bitmapBOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_1);
                filterBOne.setLookupBitmap(bitmapBOne);
                return filterBOne;

            case 170:
                LookupFilter filterBTwo = new LookupFilter();
                Bitmap bitmapBTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_2);
                filterBTwo.setLookupBitmap(bitmapBTwo);
                return filterBTwo;

            case 171:
                LookupFilter filterBThree = new LookupFilter();
                Bitmap bitmapBThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_3);
                filterBThree.setLookupBitmap(bitmapBThree);
                return filterBThree;

            case 172:
                LookupFilter filterBFour = new LookupFilter();
                Bitmap bitmapBFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_4);
                filterBFour.setLookupBitmap(bitmapBFour);
                return filterBFour;

            case 173:
                LookupFilter filterBFive = new LookupFilter();
                Bitmap bitmapBFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_5);
                filterBFive.setLookupBitmap(bitmapBFive);
                return filterBFive;

            case 174:
                LookupFilter filterPOne = new LookupFilter();
                Bitmap bitmapPOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_1);
                filterPOne.setLookupBitmap(bitmapPOne);
                return filterPOne;

            case 175:
                LookupFilter filterPTwo = new LookupFilter();
                Bitmap bitmapPTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_2);
                filterPTwo.setLookupBitmap(bitmapPTwo);
                return filterPTwo;

            case 176:
                LookupFilter filterPThree = new LookupFilter();
                Bitmap bitmapPThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_3);
                filterPThree.setLookupBitmap(bitmapPThree);
                return filterPThree;
            case 177:
                LookupFilter filterPFour = new LookupFilter();
                Bitmap bitmapPFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_4);
                filterPFour.setLookupBitmap(bitmapPFour);
                return filterPFour;

            case 178:
                LookupFilter filterMOne = new LookupFilter();
                Bitmap bitmapMOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_1);
                filterMOne.setLookupBitmap(bitmapMOne);
                return filterMOne;

            case 179:
                LookupFilter filterMTwo = new LookupFilter();
                Bitmap bitmapMTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_2);
                filterMTwo.setLookupBitmap(bitmapMTwo);
                return filterMTwo;

            case 180:
                LookupFilter filterMThree = new LookupFilter();
                Bitmap bitmapMThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_3);
                filterMThree.setLookupBitmap(bitmapMThree);
                return filterMThree;

            case 181:
                LookupFilter filterMFour = new LookupFilter();
                Bitmap bitmapMFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_4);
                filterMFour.setLookupBitmap(bitmapMFour);
                return filterMFour;

            case 182:
                LookupFilter filterMFive = new LookupFilter();
                Bitmap bitmapMFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_5);
                filterMFive.setLookupBitmap(bitmapMFive);
                return filterMFive;

            case 183:
                LookupFilter filterSOne = new LookupFilter();
                Bitmap bitmapSOne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_1);
                filterSOne.setLookupBitmap(bitmapSOne);
                return filterSOne;

            case 184:
                LookupFilter filterSTwo = new LookupFilter();
                Bitmap bitmapSTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_2);
                filterSTwo.setLookupBitmap(bitmapSTwo);
                return filterSTwo;

            case 185:
                LookupFilter filterSThree = new LookupFilter();
                Bitmap bitmapSThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_3);
                filterSThree.setLookupBitmap(bitmapSThree);
                return filterSThree;

            case 186:
                LookupFilter filterSFour = new LookupFilter();
                Bitmap bitmapSFour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_4);
                filterSFour.setLookupBitmap(bitmapSFour);
                return filterSFour;

            case 187:
                LookupFilter filterROne = new LookupFilter();
                Bitmap bitmapROne = BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_1);
                filterROne.setLookupBitmap(bitmapROne);
                return filterROne;

            case 188:
                LookupFilter filterRTwo = new LookupFilter();
                Bitmap bitmapRTwo = BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_2);
                filterRTwo.setLookupBitmap(bitmapRTwo);
                return filterRTwo;

            case 189:
                LookupFilter filterRThree = new LookupFilter();
                Bitmap bitmapRThree = BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_3);
                filterRThree.setLookupBitmap(bitmapRThree);
                return filterRThree;

            case 190:
                LookupFilter filterRfour = new LookupFilter();
                Bitmap bitmapRfour = BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_4);
                filterRfour.setLookupBitmap(bitmapRfour);
                return filterRfour;

            case 191:
                LookupFilter filterRFive = new LookupFilter();
                Bitmap bitmapRFive = BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_5);
                filterRFive.setLookupBitmap(bitmapRFive);
                return filterRFive;

            // Reached for any ordinal outside 82 to 191; the plain ImageFilter is returned without
            // a lookup bitmap.
            default:
                return new ImageFilter();
        }
    }

    /**
     * Returns a File for path only when that path ends up as a directory. An existing directory is
     * returned as it is, and a missing one is created with any missing parents. Null comes back
     * for a null or empty path, or when mkdirs fails. Being static synchronized, the method locks
     * on the FilterLayout class, so calls from different threads run one at a time.
     */
    public static synchronized File ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File directory = new File(path);

        // isDirectory is false both when nothing exists at the path and when a regular file is
        // there. In the second case mkdirs also returns false, and the method returns null.
        boolean ok = directory.isDirectory();
        if (!ok) {
            ok = directory.mkdirs();
        }

        if (ok) {
            return directory;
        } else {
            return null;
        }
    }

    /**
     * Moves the selection to adapter position positionNew, where 0 is the header. Only the first
     * entry found with selected set is cleared, so at most one selected entry is expected. A
     * positive position then marks items[positionNew - 1]; zero or a negative value only clears. A
     * position above items.size() makes items.get throw IndexOutOfBoundsException after the old
     * selection has already been cleared.
     */
    public static void selectItem(FilterLayout layout, int positionNew) {
        if (layout.items.isEmpty()) {
            return;
        }
        if (positionNew > 0) {
            for (int index = 0; index < layout.items.size(); index++) {
                DrawableGroup item1 = layout.items.get(index);
                if (item1.selected) {
                    item1.selected = false;

                    // Converts the entry index to its adapter position by adding one, so clearing
                    // items[4] redraws row 5.
                    layout.adapter.notifyItemChanged(index + 1);
                    break;
                }
            }
            // Converts the adapter position back to an index, so positionNew 3 selects items[2].
            // Picking the row that is already selected clears it and sets it again, and the same
            // row is notified twice.
            DrawableGroup groupNew = layout.items.get(positionNew - 1);
            if (groupNew != null) {
                groupNew.selected = true;
            }
            layout.adapter.notifyItemChanged(positionNew);
        } else {
            // Header or non-positive position: the current selection is cleared and nothing new is
            // selected.
            for (int index = 0; index < layout.items.size(); index++) {
                DrawableGroup item1 = layout.items.get(index);
                if (item1.selected) {
                    item1.selected = false;
                    layout.adapter.notifyItemChanged(index + 1);
                    break;
                }
            }
        }
    }

    /**
     * Receiver for the panel's outcome: onCancel carries no data and onResult carries a Bitmap.
     */
    public interface FilterCallback {

        void onCancel();

        void onResult(Bitmap bitmap);
    }

    /**
     * Inner class, so it reads the outer items list and bitmap field directly. Its count and
     * binding use items rather than ListAdapter's current list, and position 0 is a header row
     * inflated from a different layout.
     */
    public class FilterAdapter extends ListAdapter<DrawableGroup, RecyclerView.ViewHolder> {
        /**
         * Exposes the outer FilterLayout to holders of this adapter, which include the listeners
         * and load targets created in onBindViewHolder.
         */
        public final FilterLayout layout = FilterLayout.this;

        /**
         * Used only to get the LayoutInflater in onCreateViewHolder.
         */
        public final Context context;

        public FilterAdapter(Context context, @NonNull DiffUtil.ItemCallback<DrawableGroup> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        /**
         * One row more than there are entries, so 110 entries give 111 rows. An empty list still
         * shows the header row.
         */
        @Override
        public int getItemCount() {
            // section header
            return 1 + items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gets type 100, which onCreateViewHolder and onBindViewHolder check for.
            // Every other position gets the default from super, which RecyclerView.Adapter returns
            // as 0.
            if (position == 0) {
                return 100;
            } else {
                return super.getItemViewType(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Picks item_filter_header for type 100 and item_filter for anything else. Both are
            // inflated with attachToRoot false because RecyclerView attaches rows itself. Both get
            // a FilterViewHolder, and only item rows read its child view fields.
            int layout = R.layout.item_filter;
            if (viewType == 100) {
                layout = R.layout.item_filter_header;
            }
            View itemView = LayoutInflater.from(context).inflate(layout, parent, false);
            return new FilterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast holds because onCreateViewHolder only creates FilterViewHolder instances.
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            int viewType = getItemViewType(position);
            if (viewType == 100) {
                // The header's listener gets this adapter and the row's position, which is 0 on
                // this branch.
                holder.itemView.setOnClickListener(new FilterRowClickListener(this, position));
            } else {
                // Converts the adapter position to a list index, so position 1 binds items[0].
                int adapterPosition = position - 1;
                final DrawableGroup item = items.get(adapterPosition);
                holder.itemView.setOnClickListener(new FilterItemClickListener(this, item, position));

                // Set on every bind, because a recycled holder may still carry the visibility of
                // the row it showed before. Only the selected entry shows the background overlay
                // and the adjust icon.
                int visibility = item.selected ? View.VISIBLE : View.GONE;
                holder.backgroundImage.setVisibility(visibility);
                holder.adjustIcon.setVisibility(visibility);
                holder.titleText.setText(item.title);
                String path = item.path;

                // 64 dp converted to pixels for the current screen density; a density of 2.0 gives
                // 128. The value is used as both width and height of the load target.
                int dimension64 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());

                // Entries with a path load that source into a DrawableTarget; null and empty paths
                // both take the else branch.
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.with(holder.mirrorImage)
                            .load(item.path)
                            .into(new DrawableTarget(this, dimension64, dimension64, holder));
                } else {
                    // Without a path the request is built by hand with the layout's bitmap as its
                    // model, and model and modelSet are both assigned. It is then loaded with the
                    // FOR_BITMAP cache strategy into a FilterViewTarget of the same 64 dp size.
                    ImageRequestFactory requestFactory = ImageLoader.with(holder.mirrorImage);
                    ImageRequest request = new ImageRequest(requestFactory.loader, requestFactory,
                            Drawable.class, requestFactory.context);
                    request.model = bitmap;
                    request.modelSet = true;
                    request.apply(LoadOptions.ofCacheStrategy(CacheStrategy.FOR_BITMAP))
                            .into(new FilterViewTarget(this, dimension64, dimension64, holder));
                }

                // Both listeners are attached on every bind and get this adapter. They are also
                // set on unselected rows, where the two views are GONE.
                holder.backgroundImage.setOnClickListener(new FilterSeekBarToggleListener(this));
                holder.adjustIcon.setOnClickListener(new FilterClickListener(this));
            }
        }
    }

    /**
     * Looks up the four child views once per holder so each bind reuses them. Being static, a
     * holder keeps no reference to the outer layout.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView mirrorImage;
        public ImageView backgroundImage;
        public ImageView adjustIcon;
        public TextView titleText;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            mirrorImage = itemView.findViewById(R.id.iv_mirror);
            backgroundImage = itemView.findViewById(R.id.iv_filter_background);
            adjustIcon = itemView.findViewById(R.id.iv_adjust);
            titleText = itemView.findViewById(R.id.tv_mirror);
        }
    }
}
