/*
 * Settings-style list screen that requests the same splash ad on creation as the picker screen and
 * then gives its view a toolbar title and navigation icon. initView fetches the fragment-scoped
 * BoundsRectDrawable view model. createBindingConfig binds a layout to that view model along with
 * an ItemAdapter that renders TemplateItem rows. Each row shows its name, shows the subtitle only
 * on the first row, and forwards clicks through an ItemClickListener holding the adapter and the
 * item.
 */
package com.dravorio.app.library.ui.set;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import photocollage.photoeditor.imageeditor.R;

import ads.splash.AdLauncher;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.bootstrap.adapter.BrushHolder;
import app.ui.binding.BasePromptBinding;
import app.editor.puzzle.sticker.template.TemplateItem;
import app.editor.puzzle.sticker.text.style.BoundsRectDrawable;
import app.editor.puzzle.sticker.text.settings.ItemClickListener;

public class SetFragment extends BackHandler {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Assigned in initView and handed to the binding config, so it is null until initView has run.
     */
    public BoundsRectDrawable viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = activity;
        // The splash activity is looked up by convention: <package>.ui.<last package part>SplashActivity
        Class splashClass;
        try {
            String[] packageParts = context.getPackageName().split("\\.");
            String lastPart = packageParts[packageParts.length - 1];
            // Same naming convention as the picker screen; for package x.y the class tried is
            // x.y.ui.ySplashActivity.
            splashClass = Class.forName(context.getPackageName() + ".ui." + lastPart + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            splashClass = null;
        }
        // Missing MMKV keys fall back to 15 for the long and 0 for the int.
        AdLauncher.Holder.INSTANCE.showSplashAd(activity, 3, splashClass, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar setup follows super.onViewCreated so the view hierarchy it changes already
        // exists.
        setToolbarTitle(R.string.kt);
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.m, null));
    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(BoundsRectDrawable.class);
    }

    @Override
    public BindingConfig createBindingConfig() {
        // Relies on initView having set viewModel first; if it runs earlier, null is bound
        // instead.
        BindingConfig adapter = new BindingConfig(R.layout.e_, 15, viewModel);
        // The adapter gets the activity as its context and the row layout id.
        adapter.addVariable(1, new ItemAdapter(getActivity(), R.layout.bw));
        return adapter;
    }

    public class ItemAdapter extends BrushHolder {
        public final SetFragment fragment = SetFragment.this;
        public final String tag = ItemAdapter.class.getSimpleName();

        public ItemAdapter(Context context, int layoutId) {
            // The TemplateItem diff callback is handed to the base adapter for comparing old and
            // new items.
            super(context, layoutId, new TemplateItem.DiffCallback());
            this.context = context;
        }

        @Override
        public void bindItem(ViewDataBinding viewDataBinding, Object items, RecyclerView.ViewHolder holder) {
            BasePromptBinding binding = (BasePromptBinding) viewDataBinding;
            TemplateItem item = (TemplateItem) items;
            // Read from the holder at bind time; NO_POSITION (-1) is not 0, so such a row hides
            // its subtitle.
            int position = holder.getBindingAdapterPosition();
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout while only row 0
            // shows it.
            binding.subtitleView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.titleView.setText(item.name);
            // A new listener on every bind captures this row's item, so a recycled view reports
            // its current item.
            binding.rootLayout.setOnClickListener(new ItemClickListener(this, item));
        }
    }
}
