package com.dravorio.app.library.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.ColorMixingLayout;
import com.rennelia.imagelibrary.view.CropEditLayout;
import com.rennelia.imagelibrary.view.DoodleViewLayout;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;
import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.TemplateLayout;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import photocollage.photoeditor.imageeditor.R;

import app.base.mvvm.BaseFragment;
import app.base.mvvm.Options;
import app.bootstrap.adapter.BaseLayoutAdapter;
import app.base.mvvm.config.PathConfig;
import app.bootstrap.window.FilePaths;
import app.main.puzzle.editor.AppConfigViewModel;
import app.editor.puzzle.sticker.PuzzleApplication;
import ads.splash.AdLauncher;
import app.ui.binding.BaseEditBinding;
import app.main.puzzle.editor.databinding.MenuItemBinding;
import app.main.puzzle.editor.edit.support.ActionView;
import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import app.main.puzzle.editor.edit.support.AddStickerListener;
import app.main.puzzle.editor.edit.support.AddTextListener;
import app.main.puzzle.editor.edit.support.AltDoodleCallback;
import app.main.puzzle.editor.edit.support.AppConfigCallback;
import app.main.puzzle.editor.edit.support.BackDialogNegativeListener;
import app.main.puzzle.editor.edit.support.BackDialogPositiveListener;
import app.main.puzzle.editor.edit.support.ColorMixingCallback;
import app.main.puzzle.editor.edit.support.CropRatioListener;
import app.main.puzzle.editor.edit.support.DoodleCallback;
import app.main.puzzle.editor.edit.support.EditFragmentArgs;
import app.main.puzzle.editor.edit.support.EffectsListener;
import app.main.puzzle.editor.edit.support.FilterCallback;
import app.main.puzzle.editor.edit.support.LayoutImageRunnable;
import app.main.puzzle.editor.edit.support.MattingCallback;
import app.main.puzzle.editor.edit.support.MenuItemClickListener;
import app.main.puzzle.editor.edit.support.MenuItemsObserver;
import app.main.puzzle.editor.edit.support.MirrorCallback;
import app.main.puzzle.editor.edit.support.NewTextListener;
import app.main.puzzle.editor.edit.support.ObserverCallback;
import app.main.puzzle.editor.edit.support.OverlayStateObserver;
import app.main.puzzle.editor.edit.support.PanelStickerOperateListener;
import app.main.puzzle.editor.edit.support.PendingStickersObserver;
import app.main.puzzle.editor.edit.support.SaveBitmapTask;
import app.main.puzzle.editor.edit.support.SelectedNoneListener;
import app.main.puzzle.editor.edit.support.SelectionStateObserver;
import app.main.puzzle.editor.edit.support.StickerItemsObserver;
import app.main.puzzle.editor.edit.support.TemplateListener;
import app.main.puzzle.editor.edit.support.TextDialogCallback;
import app.main.puzzle.editor.model.command.StickerCommand;
import app.main.puzzle.editor.model.menu.EditMenuItem;
import app.main.puzzle.editor.model.menu.EditMenuItemDiff;
import app.ui.dialog.ModalBehavior;
import app.ui.dialog.OptionDialog;
import app.util.file.core.PathUtils;
import editor.ui.input.dialog.TextInputDialog;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.StickerFragment;
import app.widget.dialog.text.TextOptions;
import nav.graph.edit.EditDirections;

/**
 * Editing screen for one image. It keeps an undo/redo history in the activity-scoped view model,
 * shows one tool overlay at a time, and handles the sticker layer and text panel.
 */
public class EditFragment extends BaseFragment {

    public static final String TAG = EditFragment.class.getSimpleName();

    public ObserverCallback viewModel;
    public ActionView fileInfo;
    public AppConfigViewModel appConfigViewModel;
    public Bitmap sourceBitmap;
    public boolean hasEdits;
    public int selectedIndex = -1;
    public final ArrayList<StickerView> selectedStickers = new ArrayList<>();

    public View rootView;
    public boolean viewsInitialized;
    public LoadingDialog loader;
    public StickerView stickerView;
    public BaseEditBinding binding;
    public MattingBackgroundLayout.MattingPanel mattingPanel;
    public TextOptions textOptions;
    public AddBackgroundLayout.BackgroundPanel backgroundPanel;

    /**
     * Dismisses the loader first. The update is then posted to the image view, so it runs on the
     * main thread after any pending layout pass.
     */
    public static void scheduleViewUpdate(EditFragment edit) {
        edit.commitPending();
        edit.binding.imageView.post(new AppConfigCallback(edit));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //显示广告
        Context context = activity;
        Class<?> mainActivityClass;
        try {
            String[] array = context.getPackageName().split("\\.");
            String className = array[array.length - 1];
            // The class name is built from the last package segment. For example,
            // "com.example.editor" gives "com.example.editor.ui.editorSplashActivity". If no such
            // class exists, null is passed on to the ad launcher.
            mainActivityClass = Class.forName(context.getPackageName() + ".ui." + className + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            mainActivityClass = null;
        }
        // If the keys were never stored, 15 and 0 are used.
        long time = MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L);
        int interval = MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0);
        AdLauncher.Holder.INSTANCE.showSplashAd(activity, 3, mainActivityClass, time, interval);

        // viewModel and fileInfo must already be assigned here, because both are used right below.
        String path = EditFragmentArgs.fromBundle(requireArguments()).getText();
        // The opened file becomes the first history item with no bitmap yet. onBackPressed treats
        // a count above one as unsaved edits.
        ObserverCallback.EditItem editItem = viewModel.new EditItem();
        editItem.path = path;
        editItem.bitmap = null;
        viewModel.add(editItem, true);
        fileInfo.extension = path;
        if (fileInfo.extension != null
                && fileInfo.extension.length() > 0) {
            // The extension is taken after the last dot. For "/a/b.jpeg" this gives "jpeg". With
            // no dot, or a trailing dot as in "/a/b.", the whole path is kept. onBitmapLoaded
            // later reduces the value to png or jpg.
            int dotIndex = fileInfo.extension.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < (fileInfo.extension.length() - 1)) {
                fileInfo.extension = fileInfo.extension.substring(dotIndex + 1);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle state) {
        // The root view is reused when the fragment comes back from the back stack, so the editing
        // state in the views survives navigation.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, state);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        // Binding setup runs only once per cached view. The observers below are still registered
        // on every call, because each view lifecycle owner is new.
        if (!viewsInitialized) {
            super.onViewCreated(view, state);
            binding = (BaseEditBinding) dataBinding;
            viewsInitialized = true;
        }
        viewModel.menuItems.observe(getViewLifecycleOwner(), new MenuItemsObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).appViewModel.selectionState
                .observe(getViewLifecycleOwner(), new SelectionStateObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).appViewModel.stickerItems
                .observe(getViewLifecycleOwner(), new StickerItemsObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).appViewModel.pendingStickers
                .observe(getViewLifecycleOwner(), new PendingStickersObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).appViewModel.overlayState
                .observe(getViewLifecycleOwner(), new OverlayStateObserver(this));
        binding.stickerPanel.setOnStickerOperateListener(new PanelStickerOperateListener(this));
        binding.stickerPanel.setmSelectedNoneListener(new SelectedNoneListener(this));
        binding.panel.setAddTextLinstener(new AddTextListener(this));
    }

    @Override
    public void onBackPressed() {
        // Each press closes only the topmost layer, in this order: text panel, sticker layer, tool
        // overlay, discard-confirmation dialog, and finally normal back handling.
        if (binding.panel.getVisibility() == View.VISIBLE) {
            togglePanel(false);
        } else if (binding.stickerLayer.getVisibility() == View.VISIBLE) {
            // Stickers placed but not confirmed are removed from the board before the layer
            // closes.
            for (StickerView e : selectedStickers) {
                binding.stickerBoard.deleteRect(e);
            }
            selectedStickers.clear();
            resetSelection();
        } else if (binding.overlay.getChildCount() > 0) {
            resetSelection();
        } else if (viewModel.getItemCount() > 1) {
            AppCompatActivity context = activity;
            OptionDialog.Companion companion = OptionDialog.Companion;
            ModalBehavior behavior = ModalBehavior.INSTANCE;
            OptionDialog alertBuilder = new OptionDialog(context, behavior);
            Integer res = 0;
            alertBuilder.addMessage(res, activity.getResources().getString(R.string.bm), null);
            alertBuilder.addNegative(res, activity.getResources().getString(R.string.f4), new BackDialogNegativeListener(this));
            alertBuilder.addPositive(res, activity.getResources().getString(R.string.bl), new BackDialogPositiveListener(alertBuilder));
            alertBuilder.show();

        } else {
            super.onBackPressed();
        }
    }

    //入口点击
    public final void onToolClicked(String intent) {
        BuglyLog.d(TAG, "entryClick : " + intent);
        if (getString(R.string.gs).equals(intent)) {
            // Most tools need a decoded image and do nothing until one is loaded. The effects tool
            // does not check. The sticker picker checks on its own.
            if (sourceBitmap != null) {
                CropEditLayout layout = new CropEditLayout(activity);
                layout.setInputBitmap(sourceBitmap);
                layout.setYesOrCloseListener(new CropRatioListener(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.gv).equals(intent)) {
            if (sourceBitmap != null) {
                FilterLayout layout = new FilterLayout(activity, sourceBitmap);
                layout.setCallback(new FilterCallback(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.ge).equals(intent)) {
            if (sourceBitmap != null) {
                ColorMixingLayout layout = new ColorMixingLayout(activity, sourceBitmap);
                layout.setCallback(new ColorMixingCallback(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.gt).equals(intent)) {
            EffectsEditLayout layout = new EffectsEditLayout(activity);
            layout.setmEffectsListener(new EffectsListener(this));
            binding.effectsContainer.removeAllViews();
            binding.effectsContainer.addView(layout);
            binding.effectsContainer.setVisibility(View.VISIBLE);
        } else if (getString(R.string.gr).equals(intent)) {
            if (sourceBitmap != null) {
                TemplateLayout layout = new TemplateLayout(activity);
                layout.setInputBitmap(sourceBitmap);
                layout.setYesOrCloseListener(new TemplateListener(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.ga).equals(intent)) {
            if (sourceBitmap != null) {
                showAddTextDialog("", new NewTextListener(this));
            }
        } else if (getString(R.string.g9).equals(intent)) {
            showStickerPicker();
        } else if (getString(R.string.g7).equals(intent)) {
            if (sourceBitmap != null) {
                AddBackgroundLayout layout = new AddBackgroundLayout(activity);
                layout.setInputBitmap(sourceBitmap);
                layout.setmAddBackgroundListener(new AddBackgroundListener(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.g6).equals(intent)) {
            // The menu selection is cleared even when nothing is loaded. The navigation itself
            // still needs an image.
            clearSelection();
            if (sourceBitmap == null) {
                return;
            }
            // 触发跳转动作
            NavController controller = NavHostFragment.findNavController(this);
            int code = ImageSelectControlFragment.DEFAULT_CODE;
            controller.navigate(EditDirections.Actions.toSelect("addImage"));
        } else if (getString(R.string.g8).equals(intent)) {
            if (sourceBitmap != null) {
                DoodleViewLayout layout = new DoodleViewLayout(activity);
                layout.setCallback(new DoodleCallback(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.g_).equals(intent)) {
            if (sourceBitmap != null) {
                DoodleViewLayout layout = new DoodleViewLayout(activity, true);
                layout.setCallback(new AltDoodleCallback(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.k6).equals(intent)) {
            if (sourceBitmap != null) {
                MirrorLayout layout = new MirrorLayout(activity);
                layout.setCallback(new MirrorCallback(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.k5).equals(intent)) {
            if (sourceBitmap != null) {
                MattingLayout layout = new MattingLayout(activity);//这个就是抠图布局
                layout.setCallback(new MattingCallback(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        }
    }

    public void commitPending() {
        // Only dismisses a loader that is showing, so it can be called when none was created.
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    /**
     * 清除菜单选择状态
     */
    public final void clearSelection() {
        // A refresh is posted only when the selection actually changes, which avoids redundant
        // menu redraws. postValue allows calls from any thread.
        if (selectedIndex != -1) {
            selectedIndex = -1;
            viewModel.menuRefresh.postValue(Boolean.TRUE);
        }
    }

    public final void showStickerPicker() {
        if (sourceBitmap == null) {
            return;
        }
        // Views from an earlier picker are dropped so that only one sticker fragment is hosted at
        // a time.
        binding.stickerLayer.removeAllViews();
        binding.stickerLayer.setVisibility(View.VISIBLE);
        StickerFragment fragment = new StickerFragment();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.gk, fragment).commit();
        // The listener is set after commit(). commit() only schedules the transaction, so the
        // fragment is not attached yet at this point.
        fragment.listener = new StickerFragment.StickerListener() {
            @Override
            public void onStickerSelected(String path) {
                binding.stickerBoard.addSticker(BitmapFactory.decodeFile(path));
            }

            @Override
            public void onCustomAdd() {
                // 跳转贴纸选择页
                EditFragment editFragment = EditFragment.this;
                String tag = EditFragment.TAG;
                NavController controller = NavHostFragment.findNavController(editFragment);
                int code = ImageSelectControlFragment.DEFAULT_CODE;
                controller.navigate(EditDirections.Actions.toSelect("addSticker"));
            }

            @Override
            public void onCustomClick() {
                // All stickers placed since the picker opened are recorded as one undoable
                // command. The list is then cleared so that closing the picker does not delete
                // them.
                viewModel.addCommand(new StickerCommand(selectedStickers, "add"), false);
                selectedStickers.clear();
                resetSelection();
            }

            @Override
            public void onClose() {
                // Closing without confirming removes every sticker placed in this session.
                for (StickerView e : selectedStickers) {
                    binding.stickerBoard.deleteRect(e);
                }
                selectedStickers.clear();
                resetSelection();
            }
        };
        binding.stickerBoard.setmOnAddStickerListener(new AddStickerListener(this));
        binding.stickerBoard.setOnStickerOperateListener(new StickerView.OnStickerOperateListener() {
            @Override
            public void onSelected(StickerView item, boolean state) {
            }

            @Override
            public void onFlip(StickerView item) {
            }

            @Override
            public void onEdit(StickerView item) {
            }

            @Override
            public void onDelete(StickerView item) {
                // The view is hidden, not removed, and the deletion is recorded as a command
                // holding only that sticker.
                if (item != null) {
                    item.setVisibility(View.GONE);
                    ArrayList<StickerView> items = new ArrayList<>();
                    items.add(item);
                    viewModel.addCommand(new StickerCommand(items, "delete"), false);
                }
            }
        });

    }

    public final void showOverlay(ViewGroup layout) {
        // The overlay holds at most one tool layout, so the old one is replaced.
        binding.overlay.removeAllViews();
        binding.overlay.addView(layout);
        binding.overlay.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        // The menu selection is always cleared. The overlay views are removed only if the overlay
        // is visible.
        clearSelection();
        if (binding.overlay.getVisibility() == View.VISIBLE) {
            binding.overlay.setVisibility(View.GONE);
            binding.overlay.removeAllViews();
        }
    }

    /**
     * Sets a newly produced image as the current one. It frees cached history bitmaps, then
     * records and saves the new image.
     */
    public void onBitmapLoaded(Bitmap bitmap) {
        sourceBitmap = bitmap;
        binding.imageView.setImageBitmap(bitmap);
        resetSelection();
        postLayoutImage();
        ObserverCallback model = viewModel;
        // Bitmaps of history items with recyclable paths are freed to limit memory use. The item
        // keeps its path, and its bitmap field is set to null so the recycled bitmap is not drawn.
        // Bitmaps that are already recycled are skipped.
        for (Object o : model.undoItems) {
            if (o instanceof ObserverCallback.EditItem) {
                ObserverCallback.EditItem item = (ObserverCallback.EditItem) o;
                String path = item.path;
                int type = PathConfig.TYPE;
                if (PathUtils.isRecyclable(path)) {
                    Bitmap cached = item.bitmap;
                    if (cached != null && !cached.isRecycled()) {
                        cached.recycle();
                        item.bitmap = null;
                    }
                }
            }
        }
        for (Object o : model.redoItems) {
            if (o instanceof ObserverCallback.EditItem) {
                ObserverCallback.EditItem item = (ObserverCallback.EditItem) o;
                String path = item.path;
                int type = PathConfig.TYPE;
                if (PathUtils.isRecyclable(path)) {
                    Bitmap cached = item.bitmap;
                    if (cached != null && !cached.isRecycled()) {
                        cached.recycle();
                        item.bitmap = null;
                    }
                }
            }
        }
        File fileDir = activity.getCacheDir();
        String editDir = PathUtils.concat(new StringBuilder()
                .append(fileDir.getAbsolutePath()), File.separator, "edit");
        // Locale.US keeps the digits in the file name ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        File fileDirPath = FilePaths.ensureDirectory(editDir);
        // Only png or jpg ever reaches the file name. Anything whose extension text contains "png"
        // becomes png, and all else, including empty, becomes jpg.
        if (TextUtils.isEmpty(fileInfo.extension)) {
            fileInfo.extension = "jpg";
        } else if (fileInfo.extension.contains("png")) {
            fileInfo.extension = "png";
        } else {
            fileInfo.extension = "jpg";
        }
        File save2 = new File(fileDirPath.getPath(), sdf.format(new Date()) + "_edited." + fileInfo.extension);
        String s2 = save2.getPath();
        // The new item is added after the recycling loops, so its bitmap is not freed by them.
        ObserverCallback.EditItem editItem = viewModel.new EditItem();
        editItem.path = s2;
        editItem.bitmap = bitmap;
        viewModel.add(editItem, false);
        ((PuzzleApplication) activity.getApplication()).executors.io.execute(new SaveBitmapTask(this, bitmap, s2));
    }

    public final void postLayoutImage() {
        binding.imageView.post(new LayoutImageRunnable(this));
    }

    @Override
    public void initViewModels() {
        viewModel = getActivityScopeViewModel(ObserverCallback.class);
        appConfigViewModel = getFragmentScopeViewModel(AppConfigViewModel.class);
        fileInfo = getFragmentScopeViewModel(ActionView.class);
    }

    public final void togglePanel(boolean state) {
        if (state) {
            // The text panel and the sticker root are never both shown. Opening the panel hides
            // the stickers, and closing it restores them.
            if (binding.panel.getVisibility() == View.GONE) {
                binding.panel.setVisibility(View.VISIBLE);
                // 自动隐藏贴纸面板
                binding.stickerRoot.setVisibility(View.INVISIBLE);
            }
        } else {
            // Reset and selection clearing run only when the panel was actually open.
            if (binding.panel.getVisibility() == View.VISIBLE) {
                binding.panel.setVisibility(View.GONE);
                binding.stickerRoot.setVisibility(View.VISIBLE);
                binding.panel.reset();
                clearSelection();
            }
        }
    }

    public final void showAddTextDialog(String existingText, TextInputDialog.TextConfirmListener listener) {
        TextInputDialog dialog = new TextInputDialog();
        // An empty string leaves the dialog at its default text, so a new text starts blank.
        if (!TextUtils.isEmpty(existingText)) {
            dialog.text = existingText;
        }
        dialog.listener = listener;
        dialog.callback = new TextDialogCallback(this);
        // The text container stays hidden while the dialog is open.
        binding.textContainer.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    public final void showEffectsBackground() {
        if (sourceBitmap != null) {
            EffectsBackgroundLayout layout = new EffectsBackgroundLayout(activity);
            layout.setInputBitmap(sourceBitmap);
            layout.setLightListener(new EffectsBackgroundLayout.LightListener() {});
            showOverlay(layout);
        }
    }

    /**
     * Tears down every tool surface, including effects, sticker layer and overlay, and clears the
     * menu selection. Each removal runs only if that surface is visible.
     */
    public void resetSelection() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        clearSelection();
        clearSelection();
        if (binding.effectsContainer.getVisibility() == View.VISIBLE) {
            binding.effectsContainer.setVisibility(View.GONE);
            binding.effectsContainer.removeAllViews();
        }
        if (binding.stickerLayer.getVisibility() == View.VISIBLE) {
            binding.stickerLayer.setVisibility(View.GONE);
            binding.stickerLayer.removeAllViews();
        }
        if (binding.overlay.getVisibility() == View.VISIBLE) {
            binding.overlay.setVisibility(View.GONE);
            binding.overlay.removeAllViews();
        }
        hideOverlay();
    }

    @Override
    public Options createToolMenu() {
        Options options = new Options(R.layout.b3, 15, viewModel);
        options.addItem(1, new EditToolAdapter(activity, R.layout.bh));
        options.addItem(2, new ClickProxy());
        return options;
    }

    public class ClickProxy {}

    public class EditToolAdapter extends BaseLayoutAdapter {
        public EditToolAdapter(Context context, int layoutRes) {
            super(context, layoutRes, new EditMenuItemDiff());
        }

        @Override
        public void bindItem(ViewDataBinding untypedBinding,
                             Object data,
                             RecyclerView.ViewHolder holder) {
            MenuItemBinding cell = (MenuItemBinding) untypedBinding;
            EditMenuItem item = (EditMenuItem) data;
            Drawable drawable;
            drawable = ResourcesCompat.getDrawable(EditFragment.this.getResources(), item.iconRes, null);
            // The icon is drawn above the title.
            cell.text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            cell.text.setText(item.title);
            // selectedIndex is -1 when nothing is chosen. No adapter position equals -1, so then
            // no cell is highlighted.
            cell.text.setSelected(EditFragment.this.selectedIndex == holder.getBindingAdapterPosition());
            cell.text.setOnClickListener(new MenuItemClickListener(this, holder, item));
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
