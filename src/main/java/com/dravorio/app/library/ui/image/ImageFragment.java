/*
 * Shows the user's saved works in a three-column grid and runs a select mode with share, delete
 * and load buttons. The fragment view model holds the screen state as LiveData. Small observer and
 * listener classes, each built with this fragment, react to that state, and the nested Orientation
 * handler switches select mode on and off from the layout. Stored works are read on the
 * application's disk executor once a storage permission is held, and a permission hint is raised
 * whenever either permission is missing. Observers are kept in fields so onDestroyView can detach
 * them, which matters most for the two not tied to the view lifecycle.
 */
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

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import app.editor.puzzle.sticker.text.callbacks.AppConfigCallback;
import app.editor.puzzle.sticker.text.callbacks.CardItemBindingBase;
import app.editor.puzzle.sticker.text.callbacks.ClickTracker;
import app.editor.puzzle.sticker.text.image.WorksAdapter;
import app.editor.puzzle.sticker.text.image.BrushHolder;
import app.editor.puzzle.sticker.text.image.SelectModeObserver;
import app.editor.puzzle.sticker.text.preview.BaseLayout;
import app.editor.puzzle.sticker.text.preview.AdSaveClickListener;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.ui.list.item.bean.WorkEntry;
import app.bootstrap.BackHandler;
import app.share.ShareManager;
import app.bootstrap.BindingConfig;
import app.widget.top.floating.TopFloatingTip;
import app.bootstrap.window.ToastUtils;
import app.editor.puzzle.sticker.PuzzleApplication;

public class ImageFragment extends BackHandler {

    /**
     * Tag for the BuglyLog messages from this fragment.
     */
    public static final String logTag = ImageFragment.class.getSimpleName();

    /**
     * Observers are held in fields only so onDestroyView can remove exactly the instances that
     * were registered.
     */
    public Observer<String> textObserver;
    public Observer<Boolean> statusObserver;
    public ShareManager sharedModel;
    public app.ui.binding.AdSaveClickListener binding;
    public Observer<Boolean> dataObserver;
    public Observer<Boolean> gridObserver;
    public Observer<Integer> countObserver;
    public Observer<Boolean> storageObserver;
    public CardItemBindingBase viewModel;
    public WorksAdapter adapter;
    /**
     * Backing list handed to WorksAdapter when the adapter is built in onViewCreated.
     */
    public List<WorkEntry> items = new ArrayList<>();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Handler bound into the layout by createBindingConfig; select and cancelSelect use the
     * enclosing viewModel, so initView must have run first.
     */
    public class Orientation {
        public ImageFragment getOwner() {
            return ImageFragment.this;
        }

        /** Select button: enters select mode, with nothing selected yet. */
        public void select() {
            viewModel.statusLiveData.setValue(true);
            viewModel.countLiveData.setValue(0);
            // Entering select mode only sets the adapter's flag, so the cells are rebound to show
            // their check boxes.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /** Cancel button of the selection bar: leaves select mode. */
        public void cancelSelect() {
            // A count of -1 is the value used here and in onPause for leaving select mode;
            // countObserver receives it.
            viewModel.countLiveData.setValue(-1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedModel = ShareManager.INSTANCE;
        // Runs before any view exists, so viewModel and activity must already be set when onCreate
        // reaches this call.
        loadStorageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // textObserver was added to the shared singleton with observeForever, so it has no owner
        // to end it; without this removal it would stay registered and keep firing after the view
        // is gone.
        if (sharedModel != null && sharedModel.pendingPaths != null && textObserver != null) {
            sharedModel.pendingPaths.removeObserver(textObserver);
        }
        if (viewModel != null) {
            if (dataObserver != null)
                viewModel.writeGranted.removeObserver(dataObserver);

            if (storageObserver != null)
                viewModel.storageReady.removeObserver(storageObserver);

            if (gridObserver != null)
                viewModel.gridVisible.removeObserver(gridObserver);

            if (statusObserver != null)
                viewModel.statusLiveData.removeObserver(statusObserver);

            // countObserver was registered with the fragment as owner, so only this call detaches
            // it when the view goes; otherwise the next onViewCreated would add a second one
            // alongside it.
            if (countObserver != null)
                viewModel.countLiveData.removeObserver(countObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Leaving the screen ends select mode, and -1 is posted to the count just as
            // cancelSelect does.
            if (adapter.selectMode) {
                adapter.setSelectMode(false);
                viewModel.countLiveData.postValue(-1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume because permissions may change while the screen is away; the
        // method only raises the hint and never clears it.
        showPermissionHint();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppConfigViewModel appConfigViewModel = getActivityViewModel(AppConfigViewModel.class);

        // Narrows the base class binding to this layout's type so recyclerView and the buttons can
        // be reached; this field hides super.binding.
        binding = (app.ui.binding.AdSaveClickListener) super.binding;

        setToolbarTitle(R.string.ke);
        int white = ContextCompat.getColor(activity, R.color.gm);
        // The toolbar may be null, so each styling call is guarded separately.
        if (toolbar != null) {
            toolbar.setTitleTextColor(white);
        }
        int main = ContextCompat.getColor(activity, R.color.ak);
        if (toolbar != null) {
            toolbar.setBackgroundColor(main);
        }
        Drawable mas = ResourcesCompat.getDrawable(getResources(), R.mipmap.n, null);
        setToolbarNavigationIcon(mas);

        showPermissionHint();

        adapter = new WorksAdapter(R.layout.bm, R.layout.bl, items, this);
        // Three equal columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The item click listener is declared on BaseSectionQuickAdapter's base, so it is set
        // through that type.
        BaseSectionQuickAdapter baseAdapter = adapter;
        baseAdapter.setOnItemClickListener(new app.editor.puzzle.sticker.text.preview.BoundsRectDrawable(this));
        binding.recyclerView.setAdapter(baseAdapter);

        // Observers given getViewLifecycleOwner stop with the view, but they are still removed
        // through their fields in onDestroyView.
        statusObserver = new SelectModeObserver(this);
        viewModel.statusLiveData.observe(getViewLifecycleOwner(), statusObserver);

        storageObserver = new app.editor.puzzle.sticker.text.image.ContentLayoutBinding(this);
        viewModel.storageReady.observe(getViewLifecycleOwner(), storageObserver);

        gridObserver = new app.editor.puzzle.sticker.text.callbacks.Orientation(this);
        viewModel.gridVisible.observe(getViewLifecycleOwner(), gridObserver);

        binding.loadButton.setOnClickListener(new BrushHolder(this));

        binding.shareButton.setOnClickListener(new app.editor.puzzle.sticker.text.preview.DrawableGroup(this));
        binding.deleteButton.setOnClickListener(new AdSaveClickListener(this));

        countObserver = new app.editor.puzzle.sticker.text.callbacks.AppConfigViewModel(this);
        // Uses the fragment itself as owner, unlike the other observers.
        viewModel.countLiveData.observe(this, countObserver);

        textObserver = new BaseLayout(this);
        dataObserver = new AppConfigCallback(this);
        // This observer is not stored, so its removal rests only on the view lifecycle owner.
        viewModel.items.observe(getViewLifecycleOwner(), new ClickTracker(this));

        sharedModel.pendingPaths.observeForever(textObserver);
        viewModel.writeGranted.observe(getViewLifecycleOwner(), dataObserver);
        BuglyLog.d(logTag, "startup ImageFragment onCreate end");
    }

    public final void loadStorageData() {
        // Either permission is enough to start loading. With only READ granted this is true, while
        // showPermissionHint still raises the hint because it requires both.
        boolean storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        storagePermission |= ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (storagePermission) {
            // Sets the loading flag, then queues AboutFragmentBinding on the application's diskIO
            // executor to read storage.
            viewModel.loading.postValue(true);
            PuzzleApplication app = (PuzzleApplication) activity.getApplication();
            app.getCodeProvider().diskIO.execute(new app.editor.puzzle.sticker.text.callbacks.AboutFragmentBinding(this));
        }
    }

    // The hint is shown unless both storage permissions are granted.
    public final void showPermissionHint() {
        boolean writeAllowed = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        writeAllowed &= ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!writeAllowed) {
            // needPermission uses setValue, so this method must run on the main thread; the other
            // two values are posted.
            viewModel.needPermission.setValue(true);
            viewModel.showEmpty.postValue(true);
            viewModel.emptyMessage.postValue(getString(R.string.kq));
        }
    }

    @Override
    public void initView() {
        // Every other method that touches viewModel depends on this assignment having run first.
        viewModel = getFragmentViewModel(CardItemBindingBase.class);
    }

    @Override
    public void onPermissionsGranted(String... perms) {
        // Hides the permission tip if one is showing. writeGranted is then set only when
        // WRITE_EXTERNAL_STORAGE is among the granted permissions: granting READ alone changes
        // nothing here, and a repeated entry only sets true again.
        TopFloatingTip failToast = permissionDialog;
        if (failToast != null) {
            failToast.hide(requireActivity());
        }

        for (String perm : perms) {
            if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                viewModel.writeGranted.setValue(true);
            }
        }
    }

    @Override
    public void onPermissionsDenied(String... perms) {
        super.onPermissionsDenied(perms);

        // requireActivity throws if the fragment is no longer attached to an activity.
        ToastUtils.showIfAlive(requireActivity(), getString(R.string.fd));
    }

    @Override
    public BindingConfig createBindingConfig() {
        // Binds viewModel under variable id 15 and a fresh Orientation handler under id 2 in the
        // given layout.
        BindingConfig builder = new BindingConfig(R.layout.b7, 15, viewModel);
        builder.addVariable(2, new Orientation());
        return builder;
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }
}
