package com.dravorio.app.library.ui.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

import app.editor.puzzle.sticker.gallery.image.AppConfigCallback;
import app.editor.puzzle.sticker.gallery.image.CardItemBindingBase;
import app.editor.puzzle.sticker.gallery.image.ClickTracker;
import app.editor.puzzle.sticker.gallery.image.DoodleShape;
import app.editor.puzzle.sticker.gallery.image.BrushHolder;
import app.editor.puzzle.sticker.gallery.image.LoadConfigRunnable;
import app.editor.puzzle.sticker.gallery.image.BaseLayout;
import app.editor.puzzle.sticker.gallery.image.ImageItemClickListener;
import app.editor.puzzle.sticker.gallery.image.GridVisibilityObserver;
import app.editor.puzzle.sticker.gallery.image.AdSaveClickListener;
import app.editor.puzzle.sticker.gallery.image.CountObserver;
import app.editor.puzzle.sticker.gallery.image.LoadImagesRunnable;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.editor.puzzle.sticker.databinding.FragmentImageBinding;
import app.editor.puzzle.sticker.model.BoundsRectDrawable;
import app.editor.puzzle.sticker.base.ContentLayoutBinding;
import app.ui.adapter.base.core.AboutFragmentBinding;
import app.share.ShareUtils;
import app.bootstrap.BindingConfig;
import app.widget.top.floating.TopFloatingTip;
import app.bootstrap.window.PuzzleView2;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.editor.puzzle.sticker.gallery.image.ExportClickListener;
import app.editor.puzzle.sticker.gallery.image.StorageObserver;

public class ImageFragment extends ContentLayoutBinding {

    public static final String logTag = ImageFragment.class.getSimpleName();

    public Observer<String> textObserver;
    public Observer<Boolean> statusObserver;
    public ShareUtils sharedModel;
    public FragmentImageBinding binding;
    public Observer<Boolean> dataObserver;
    public Observer<Boolean> gridObserver;
    public Observer<Integer> countObserver;
    public Observer<Boolean> storageObserver;
    public CardItemBindingBase viewModel;
    public DoodleShape adapter;
    public List<BoundsRectDrawable> items = new ArrayList<>();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public class Orientation {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedModel = ShareUtils.INSTANCE;
        loadStorageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every observer is null if onViewCreated never ran, so each removal is guarded.
        if (sharedModel != null && sharedModel.pendingPaths != null && textObserver != null) {
            sharedModel.pendingPaths.removeObserver(textObserver);
        }
        if (cardBinding != null) {
            if (dataObserver != null)
                cardBinding.writeGranted.removeObserver(dataObserver);

            if (storageObserver != null)
                cardBinding.storageReady.removeObserver(storageObserver);

            if (gridObserver != null)
                cardBinding.gridVisible.removeObserver(gridObserver);

            if (statusObserver != null)
                cardBinding.statusLiveData.removeObserver(statusObserver);

            if (countObserver != null)
                cardBinding.countLiveData.removeObserver(countObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter exists only after onViewCreated, so a pause before that does nothing here.
        if (adapter != null) {
            if (adapter.hintShown) {
                adapter.setChecked(false);
                cardBinding.countLiveData.postValue(-1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showPermissionHint();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppConfigViewModel appConfigViewModel = getViewModel(AppConfigViewModel.class);

        binding = (FragmentImageBinding) dataBinding;

        setTitleRes(R.string.ke);
        int white = ContextCompat.getColor(context, R.color.gm);
        // The toolbar may be absent, so each use of it is guarded.
        if (toolbar != null) {
            toolbar.setTitleTextColor(white);
        }
        int main = ContextCompat.getColor(context, R.color.ak);
        if (toolbar != null) {
            toolbar.setBackgroundColor(main);
        }
        Drawable mas = ResourcesCompat.getDrawable(getResources(), R.mipmap.n, null);
        setIcon(mas);

        showPermissionHint();

        adapter = new DoodleShape(R.layout.bm, R.layout.bl, items, this);
        // The grid always has three columns, whatever the orientation.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // itemClickListener is declared on AboutFragmentBinding, so it is set through that type.
        AboutFragmentBinding baseAdapter = adapter;
        baseAdapter.itemClickListener = new ImageItemClickListener(this);
        binding.recyclerView.setAdapter(baseAdapter);

        // Each observer is kept in a field before it is registered so onDestroyView can remove the
        // same instance.
        statusObserver = new LoadConfigRunnable(this);
        cardBinding.statusLiveData.observe(getViewLifecycleOwner(), statusObserver);

        storageObserver = new StorageObserver(this);
        cardBinding.storageReady.observe(getViewLifecycleOwner(), storageObserver);

        gridObserver = new GridVisibilityObserver(this);
        cardBinding.gridVisible.observe(getViewLifecycleOwner(), gridObserver);

        binding.loadButton.setOnClickListener(new BrushHolder(this));

        binding.exportButton.setOnClickListener(new ExportClickListener(this));
        binding.clearButton.setOnClickListener(new AdSaveClickListener(this));

        countObserver = new CountObserver(this);
        // Tied to the fragment lifecycle rather than the view lifecycle, so onDestroyView removes
        // it explicitly to keep re-created views from stacking observers.
        cardBinding.countLiveData.observe(this, countObserver);

        textObserver = new BaseLayout(this);
        dataObserver = new AppConfigCallback(this);
        viewModel.clickEvents.observe(getViewLifecycleOwner(), new ClickTracker(this));

        // observeForever ignores lifecycles, so this registration lasts until onDestroyView
        // removes it. Without that removal, every view recreation would add one more observer.
        sharedModel.pendingPaths.observeForever(textObserver);
        cardBinding.writeGranted.observe(getViewLifecycleOwner(), dataObserver);
        BuglyLog.d(logTag, "startup ImageFragment onCreate end");
    }

    /**
     * Called from onCreate before any view exists, so viewModel must already be set by
     * initViewModel.
     */
    public final void loadStorageData() {
        // Either permission is enough to start loading, unlike showPermissionHint, which needs
        // both. With only one granted, images load and the hint still shows.
        boolean storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        storagePermission |= ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (storagePermission) {
            viewModel.storageGranted.postValue(true);
            PuzzleApplication app = (PuzzleApplication) context.getApplication();
            // The image load runs on the application's shared loadTask executor, not on this
            // call's thread.
            app.taskHolder.loadTask.execute(new LoadImagesRunnable(this));
        }
    }

    // The hint is shown unless both storage permissions are granted.
    public final void showPermissionHint() {
        boolean writeAllowed = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        writeAllowed &= ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!writeAllowed) {
            // setValue updates at once on the main thread. The two postValue calls below are
            // applied later, after this one.
            viewModel.permissionDenied.setValue(true);
            viewModel.showHint.postValue(true);
            viewModel.hintText.postValue(getString(R.string.kq));
        }
    }

    @Override
    public void initViewModel() {
        viewModel = createViewModel(CardItemBindingBase.class);
    }

    @Override
    public void onPermissionsGranted(String... perms) {
        // Any floating tip still on screen is hidden before the grant is applied.
        TopFloatingTip failToast = floatingTip;
        if (failToast != null) {
            failToast.hide(requireActivity());
        }

        // Only WRITE_EXTERNAL_STORAGE sets writeGranted. A grant of READ_EXTERNAL_STORAGE alone
        // leaves it unchanged.
        for (String perm : perms) {
            if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                cardBinding.writeGranted.setValue(true);
            }
        }
    }

    @Override
    public void showRationale(String... perms) {
        super.showRationale(perms);

        PuzzleView2.showIfAlive(requireActivity(), getString(R.string.fd));
    }

    @Override
    public BindingConfig createDialogBuilder() {
        BindingConfig builder = new BindingConfig(R.layout.b7, 15, viewModel);
        builder.addVariable(2, new Orientation());
        return builder;
    }

    @Override
    public boolean isBackHandled() {
        return true;
    }
}
