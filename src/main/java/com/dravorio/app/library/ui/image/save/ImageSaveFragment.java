package com.dravorio.app.library.ui.image.save;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ui.BaseLayout;
import app.base.ui.ClickTracker;
import app.feature.library.ui.databinding.AppConfigViewModel;
import app.feature.library.ui.image.preview.state.AboutFragmentBinding;
import app.feature.library.ui.image.preview.state.BoundsRectDrawable;
import app.feature.library.ui.image.preview.state.Orientation;
import app.feature.library.ui.image.save.ActionView;
import app.feature.library.ui.image.save.SaveImageTask;
import photocollage.photoeditor.imageeditor.R;

public class ImageSaveFragment extends ClickTracker {

    public ActionView viewModel;
    public BoundsRectDrawable navigator;
    public String savePath;
    public boolean saving = false;
    public AppConfigViewModel saveState;

    @Override
    public void onDestroy() {
        // Locks the view model because SaveImageTask holds the same instance on its own thread.
        super.onDestroy();
        ActionView state = viewModel;
        synchronized (state) {
            Bitmap bitmap = state.bitmap;
            // Skips recycling a bitmap that is already recycled; nulling it afterwards stops later
            // recycles.
            if (bitmap != null && !bitmap.isRecycled()) {
                state.bitmap.recycle();
                state.bitmap = null;
            }
            state.imageItems.clear();
            state.imagePaths.clear();
            state.savedPath = "";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted before the observer is added; LiveData keeps the latest value and delivers it
        // once the observer is registered.
        viewModel.status.postValue(savePath);
        saveState = (AppConfigViewModel) binding;
        // 自定义动画
        ValueAnimator loadingAnim = ValueAnimator.ofInt(0, 90);
        // Climbs from 0 to 90 over 5000 ms, about 18 per second.
        loadingAnim.setDuration(5000);
        loadingAnim.addUpdateListener(new AboutFragmentBinding(this));
        loadingAnim.start();
        viewModel.status.observe(getViewLifecycleOwner(), new Orientation(this));
        new Thread(new SaveImageTask(viewModel)).start();
    }

    @Override
    public void initViewModels() {
        // navigator must be set before createConfig runs, since the config is built with it.
        navigator = getActivityScopeViewModel(BoundsRectDrawable.class);
        viewModel = getFragmentScopeViewModel(ActionView.class);
    }

    @Override
    public BaseLayout createConfig() {
        BaseLayout config = new BaseLayout(R.layout.b9,
                15,
                navigator);
        config.addVariable(2, new EmptyAction());
        return config;
    }

    public class EmptyAction{

    }

    @Override
    public boolean allowBack() {
        return true;
    }
}
