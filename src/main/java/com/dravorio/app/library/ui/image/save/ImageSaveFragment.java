/*
 * Drives the save screen. initView resolves the two view models that createBindingConfig and
 * onViewCreated then use. onViewCreated pushes savePath into the shared text LiveData, starts a
 * five-second animation and launches a background thread on viewModel. onDestroy recycles the
 * bitmap and empties the sticker collections held by viewModel.
 */
package com.dravorio.app.library.ui.image.save;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.ui.binding.AppConfigViewModel;
import app.editor.puzzle.sticker.text.preview.support.AboutFragmentBinding;
import app.editor.puzzle.sticker.text.preview.support.BoundsRectDrawable;
import app.editor.puzzle.sticker.text.preview.support.SavedPathObserver;
import app.editor.puzzle.sticker.text.callback.ActionView;
import app.editor.puzzle.sticker.text.callback.AboutToolbarBinding;
import photocollage.photoeditor.imageeditor.R;

public class ImageSaveFragment extends BackHandler {

    public ActionView viewModel;
    public BoundsRectDrawable navigator;
    public String savePath;
    public boolean saving = false;
    public AppConfigViewModel saveState;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionView state = viewModel;
        // Locking viewModel keeps this cleanup from interleaving with any other code that
        // synchronizes on the same object.
        synchronized (state) {
            Bitmap bitmap = state.bitmap;
            // The isRecycled check stops a second recycle, and nulling the field leaves later
            // readers with no bitmap instead of a recycled one.
            if (bitmap != null && !bitmap.isRecycled()) {
                state.bitmap.recycle();
                state.bitmap = null;
            }
            state.stickers.clear();
            state.stickerMap.clear();
            state.imageFormat = "";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The post is delivered later on the main thread, and LiveData hands its latest value to a
        // newly active observer, so SavedPathObserver below still receives savePath.
        viewModel.textLiveData.postValue(savePath);
        saveState = (AppConfigViewModel) binding;
        // 自定义动画
        ValueAnimator loadingAnim = ValueAnimator.ofInt(0, 90);
        // The animator runs from 0 to 90 over 5000 ms and sends each frame to the
        // AboutFragmentBinding listener.
        loadingAnim.setDuration(5000);
        loadingAnim.addUpdateListener(new AboutFragmentBinding(this));
        loadingAnim.start();
        viewModel.textLiveData.observe(getViewLifecycleOwner(), new SavedPathObserver(this));
        new Thread(new AboutToolbarBinding(viewModel)).start();
    }

    @Override
    public void initView() {
        // navigator must be set before createBindingConfig runs, since the config is built with it.
        navigator = getFragmentViewModel(BoundsRectDrawable.class);
        viewModel = getActivityViewModel(ActionView.class);
    }

    @Override
    public BindingConfig createBindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.b9,
                15,
                navigator);
        // Variable id 2 gets an EmptyAction, whose only content is a reference back to this
        // fragment.
        config.addVariable(2, new EmptyAction());
        return config;
    }

    public class EmptyAction{
        public final ImageSaveFragment fragment = ImageSaveFragment.this;
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }
}
