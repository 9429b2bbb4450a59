/*
 * Runs a single-image editor screen. The image path from the navigation arguments seeds an undo
 * history in a fragment-scoped view model. Each tool tap opens one editing layout in a frame over
 * the image, and every finished edit returns through onBitmapLoaded. That method swaps the shown
 * bitmap, frees cached bitmaps of history entries whose files exist, and pushes a new entry with a
 * timestamped cache path while a disk-executor task gets the same bitmap. Three frames hold the
 * tool overlay, the effects panel and the sticker picker, and handleBack closes them in order
 * before offering a discard dialog. onCreate dereferences viewModel and fileInfo, so initView must
 * have assigned them before then.
 */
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

import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.bootstrap.adapter.BrushHolder;
import app.text.StringUtils;
import app.bootstrap.window.FilePaths;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.editor.puzzle.sticker.PuzzleApplication;
import ads.splash.AdLauncher;
import app.ui.binding.BaseEditBinding;
import app.ui.main.core.binding.DoodleShape;
import app.editor.puzzle.sticker.text.callback.ActionView;
import app.main.puzzle.editor.edit.support.AddBackgroundListener;
import app.main.puzzle.editor.edit.support.AddStickerListener;
import app.editor.puzzle.sticker.text.callback.EmptyViewBinding;
import com.beldarex.puzzle.sticker.text.callback.AddImageBinding;
import app.editor.puzzle.sticker.text.callback.AppConfigCallback;
import com.beldarex.puzzle.sticker.text.callback.LoadConfigRunnable;
import nav.select.directions.SelectDirections;
import com.beldarex.puzzle.sticker.text.callback.TextViewBinding;
import com.beldarex.puzzle.sticker.text.callback.CropEditListener;
import app.editor.puzzle.sticker.text.callback.ClickHandlerContract;
import app.editor.puzzle.sticker.text.callback.AddTextListener;
import app.main.puzzle.editor.edit.support.EffectsListener;
import app.main.puzzle.editor.edit.support.FilterCallback;
import app.main.puzzle.editor.edit.support.LayoutImageRunnable;
import app.editor.puzzle.sticker.text.listeners.CropRatioListener;
import app.editor.puzzle.sticker.text.callback.CrashCallback;
import app.editor.puzzle.sticker.text.edit.BaseLayout;
import app.editor.puzzle.sticker.text.callback.ImageBindingBase;
import app.editor.puzzle.sticker.text.callback.CheckableCardBinding;
import app.editor.puzzle.sticker.text.listeners.ObserverCallback;
import app.main.puzzle.editor.edit.support.OverlayStateObserver;
import app.editor.puzzle.sticker.text.callback.StickerRecord;
import app.editor.puzzle.sticker.text.callback.AddTextCallback;
import app.editor.puzzle.sticker.text.callback.ClickTracker;
import com.beldarex.puzzle.sticker.text.callback.DrawableGroup;
import app.editor.puzzle.sticker.text.listeners.AdSaveClickListener;
import com.beldarex.puzzle.sticker.text.callback.TextObserver;
import app.editor.puzzle.sticker.text.callback.CardItemBindingBase;
import app.editor.puzzle.sticker.text.callback.Orientation;
import app.ui.list.item.bean.selection.StickerGroup;
import com.example.background.model.BackgroundIcon;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import editor.ui.input.dialog.TextInputDialog;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.StickerFragment;
import com.example.background.model.AddTextBean;

/**
 * Editing screen for one image. It keeps an undo/redo history in the fragment-scoped view model,
 * shows one tool overlay at a time, and handles the sticker layer and text panel.
 */
public class EditFragment extends BackHandler {

    /**
     * Tag for the debug log lines written by entry clicks and resetSelection.
     */
    public static final String TAG = EditFragment.class.getSimpleName();

    /**
     * Fragment-scoped model holding the undo and redo stacks; push adds entries, and enabled and
     * resetEvent are also read and observed here.
     */
    public ObserverCallback viewModel;
    /**
     * Activity-scoped; its imageFormat first holds the full image path, is cut down to the
     * extension in onCreate, and is normalized to "png" or "jpg" in onBitmapLoaded.
     */
    public ActionView fileInfo;
    public AppConfigViewModel appConfigViewModel;
    /**
     * Current working image; all tools except the effects panel do nothing while it is null.
     */
    public Bitmap sourceBitmap;
    public boolean hasEdits;
    /**
     * Adapter position of the highlighted tool, or -1 for none; EditToolAdapter compares each
     * cell's position against it.
     */
    public int selectedIndex = -1;
    /**
     * Stickers gathered during one sticker-picker session; closing or backing out removes them
     * from the sticker group, confirming records them as one "add" history entry.
     */
    public final ArrayList<StickerView> selectedStickers = new ArrayList<>();

    /**
     * The inflated view is cached, so a second onCreateView returns the same tree instead of
     * building a new one.
     */
    public View rootView;
    /**
     * Guards the one-time base setup and binding cast in onViewCreated when the cached view is
     * shown again.
     */
    public boolean viewsInitialized;
    /**
     * Progress dialog that commitPending dismisses.
     */
    public LoadingDialog loader;
    public StickerView stickerView;
    public BaseEditBinding binding;
    public MattingBackgroundLayout.MattingMarker mattingPanel;
    public AddTextBean textOptions;
    public AddBackgroundLayout.OnAddBackgroundListener backgroundPanel;

    /**
     * Dismisses any showing loader, then posts AppConfigCallback to the image view's message queue
     * so it runs after the current layout pass.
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
            mainActivityClass = Class.forName(context.getPackageName() + ".ui." + className + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            mainActivityClass = null;
        }
        // Both values come from MMKV's default store; the second arguments are only the defaults
        // used when the keys were never written.
        long time = MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L);
        int interval = MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0);
        AdLauncher.Holder.INSTANCE.showSplashAd(activity, 3, mainActivityClass, time, interval);

        // The first history entry keeps only the source path with no bitmap, and it is pushed with
        // true, unlike the later edits.
        String path = AddTextListener.fromBundle(requireArguments()).getImagePath();
        ObserverCallback.Orientation editItem = viewModel.new Orientation();
        editItem.key = path;
        editItem.bitmap = null;
        viewModel.push(editItem, true);
        // Keeps only the text after the last dot. "/pics/photo.png" becomes "png". With no dot, or
        // a dot as the last character, the whole path stays, and onBitmapLoaded later maps that to
        // "png" only if it contains "png".
        fileInfo.imageFormat = path;
        if (fileInfo.imageFormat != null
                && fileInfo.imageFormat.length() > 0) {
            int dotIndex = fileInfo.imageFormat.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < (fileInfo.imageFormat.length() - 1)) {
                fileInfo.imageFormat = fileInfo.imageFormat.substring(dotIndex + 1);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle state) {
        // Inflate only once, so state in the cached view tree survives a return to this screen.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, state);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        // The base setup and binding cast run only the first time, but the observers below are
        // registered on every call because they are bound to the new view lifecycle owner.
        if (!viewsInitialized) {
            super.onViewCreated(view, state);
            binding = (BaseEditBinding) super.binding;
            viewsInitialized = true;
        }
        // The four events after resetEvent come from a holder on the application instance, so they
        // can reach this screen from other screens.
        viewModel.resetEvent.observe(getViewLifecycleOwner(), new BaseLayout(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageEvent
                .observe(getViewLifecycleOwner(), new OverlayStateObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent
                .observe(getViewLifecycleOwner(), new AddTextCallback(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.mattingEvent
                .observe(getViewLifecycleOwner(), new AdSaveClickListener(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent
                .observe(getViewLifecycleOwner(), new TextObserver(this));
        // stickerGroup and stickerImageGroup are separate views with their own operate listeners;
        // the one for stickerImageGroup is set in showStickerPicker.
        binding.stickerGroup.setOnStickerOperateListener(new StickerRecord(this));
        binding.stickerGroup.setmSelectedNoneListener(new DrawableGroup(this));
        binding.addTextLayout.setAddTextLinstener(new EmptyViewBinding(this));
    }

    @Override
    public void handleBack() {
        // Back closes the innermost open layer first: the text panel, then the sticker picker with
        // its unconfirmed stickers, then a tool overlay. Only with nothing open does it ask about
        // discarding edits or fall through to the default handling.
        if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
            togglePanel(false);
        } else if (binding.frameThree.getVisibility() == View.VISIBLE) {
            for (StickerView e : selectedStickers) {
                binding.stickerImageGroup.removeSticker(e);
            }
            selectedStickers.clear();
            resetSelection();
        } else if (binding.frameOne.getChildCount() > 0) {
            resetSelection();
        } else if (viewModel.undoCount() > 1) {
            AppCompatActivity context = activity;
            MaterialDialog.Companion companion = MaterialDialog.Companion;
            ModalDialog behavior = ModalDialog.INSTANCE;
            MaterialDialog alertBuilder = new MaterialDialog(context, behavior);
            // The texts are passed as strings alongside a zero resource id.
            Integer res = 0;
            alertBuilder.message(res, activity.getResources().getString(R.string.bm), null);
            // The negative button runs LoadConfigRunnable with this fragment, and the positive
            // button's handler gets the dialog itself.
            alertBuilder.negativeButton(res, activity.getResources().getString(R.string.f4), new LoadConfigRunnable(this));
            alertBuilder.positiveButton(res, activity.getResources().getString(R.string.bl), new app.editor.puzzle.sticker.text.callback.AppConfigViewModel(alertBuilder));
            alertBuilder.show();

        } else {
            super.handleBack();
        }
    }

    //入口点击
    public final void onToolClicked(String intent) {
        // The clicked label is matched against string resources one by one; a label matching none
        // of them does nothing.
        BuglyLog.d(TAG, "entryClick : " + intent);
        if (getString(R.string.gs).equals(intent)) {
            if (sourceBitmap != null) {
                CropEditLayout layout = new CropEditLayout(activity);
                layout.setInputBitmap(sourceBitmap);
                layout.setYesOrCloseListener(new CropEditListener(this));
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
                layout.setCallback(new TextViewBinding(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.gt).equals(intent)) {
            // Unlike the other tools, the effects panel needs no bitmap and goes into frameTwo, so
            // a frameOne overlay is left in place.
            EffectsEditLayout layout = new EffectsEditLayout(activity);
            layout.setmEffectsListener(new EffectsListener(this));
            binding.frameTwo.removeAllViews();
            binding.frameTwo.addView(layout);
            binding.frameTwo.setVisibility(View.VISIBLE);
        } else if (getString(R.string.gr).equals(intent)) {
            if (sourceBitmap != null) {
                TemplateLayout layout = new TemplateLayout(activity);
                layout.setInputBitmap(sourceBitmap);
                layout.setYesOrCloseListener(new CardItemBindingBase(this));
                showOverlay(layout);
            }
        } else if (getString(R.string.ga).equals(intent)) {
            if (sourceBitmap != null) {
                // Passing an empty string keeps the dialog's initial text unset, so it opens
                // blank.
                showAddTextDialog("", new CheckableCardBinding(this));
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
            // The tool highlight is cleared even when there is no bitmap and the method returns
            // early.
            clearSelection();
            if (sourceBitmap == null) {
                return;
            }
            // 触发跳转动作
            NavController controller = NavHostFragment.findNavController(this);
            int code = ImageSelectControlFragment.DEFAULT_CODE;
            // The "addImage" argument tells the select screen which flow started it; the sticker
            // picker uses "addSticker" for the same destination.
            controller.navigate(SelectDirections.Companion.selectAction("addImage"));
        } else if (getString(R.string.g8).equals(intent)) {
            if (sourceBitmap != null) {
                DoodleViewLayout layout = new DoodleViewLayout(activity);
                layout.setCallback(new ClickHandlerContract(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.g_).equals(intent)) {
            if (sourceBitmap != null) {
                // Same doodle layout as the branch above, but built with the extra true argument
                // and answered by a different callback.
                DoodleViewLayout layout = new DoodleViewLayout(activity, true);
                layout.setCallback(new AddImageBinding(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.k6).equals(intent)) {
            if (sourceBitmap != null) {
                MirrorLayout layout = new MirrorLayout(activity);
                layout.setCallback(new ImageBindingBase(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        } else if (getString(R.string.k5).equals(intent)) {
            if (sourceBitmap != null) {
                MattingLayout layout = new MattingLayout(activity);//这个就是抠图布局
                layout.setCallback(new CropRatioListener(this));
                layout.setBitmap(sourceBitmap);
                showOverlay(layout);
            }
        }
    }

    /**
     * Does nothing when no loader exists or it is already hidden.
     */
    public void commitPending() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    /**
     * 清除菜单选择状态
     */
    public final void clearSelection() {
        // Posts to enabled only when a tool was actually highlighted, so repeated calls post at
        // most once.
        if (selectedIndex != -1) {
            selectedIndex = -1;
            viewModel.enabled.postValue(Boolean.TRUE);
        }
    }

    /**
     * Needs a bitmap; otherwise the picker is never shown and no listeners are attached.
     */
    public final void showStickerPicker() {
        if (sourceBitmap == null) {
            return;
        }
        binding.frameThree.removeAllViews();
        binding.frameThree.setVisibility(View.VISIBLE);
        StickerFragment fragment = new StickerFragment();
        // The listener is assigned after commit; commit only schedules the transaction, so the
        // fragment is not attached yet when the listener is set.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.gk, fragment).commit();
        fragment.listener = new StickerFragment.StickerListener() {
            @Override
            public void onStickerSelected(String path) {
                // Each picked sticker is decoded straight from its file path and added to the
                // image sticker group.
                binding.stickerImageGroup.addSticker(BitmapFactory.decodeFile(path));
            }

            @Override
            public void onCustomAdd() {
                // 跳转贴纸选择页
                EditFragment editFragment = EditFragment.this;
                String tag = EditFragment.TAG;
                NavController controller = NavHostFragment.findNavController(editFragment);
                int code = ImageSelectControlFragment.DEFAULT_CODE;
                controller.navigate(SelectDirections.Companion.selectAction("addSticker"));
            }

            @Override
            public void onCustomClick() {
                // Confirming records the stickers of this session as a single "add" step, so one
                // undo covers the whole batch.
                viewModel.push(new StickerGroup(selectedStickers, "add"), false);
                selectedStickers.clear();
                resetSelection();
            }

            @Override
            public void onClose() {
                // Closing without confirming takes this session's stickers back off the group, so
                // they leave no history entry.
                for (StickerView e : selectedStickers) {
                    binding.stickerImageGroup.removeSticker(e);
                }
                selectedStickers.clear();
                resetSelection();
            }
        };
        binding.stickerImageGroup.setmOnAddStickerListener(new AddStickerListener(this));
        binding.stickerImageGroup.setOnStickerOperateListener(new StickerView.OnStickerOperateListener() {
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
                if (item != null) {
                    // A deleted sticker is only hidden, not removed from the group, and is
                    // recorded as a one-item "delete" history step.
                    item.setVisibility(View.GONE);
                    ArrayList<StickerView> items = new ArrayList<>();
                    items.add(item);
                    viewModel.push(new StickerGroup(items, "delete"), false);
                }
            }
        });

    }

    /**
     * Replaces whatever overlay was open, so frameOne never holds more than one tool layout.
     */
    public final void showOverlay(ViewGroup layout) {
        binding.frameOne.removeAllViews();
        binding.frameOne.addView(layout);
        binding.frameOne.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the tool highlight first; the frame itself is only touched when it is visible.
     */
    public void hideOverlay() {
        clearSelection();
        if (binding.frameOne.getVisibility() == View.VISIBLE) {
            binding.frameOne.setVisibility(View.GONE);
            binding.frameOne.removeAllViews();
        }
    }

    /**
     * Makes the result of any tool the new working image. It closes all panels, posts a layout
     * pass, frees cached bitmaps in the history, and records the new image under a fresh cache
     * path.
     */
    public void onBitmapLoaded(Bitmap bitmap) {
        sourceBitmap = bitmap;
        binding.imageView.setImageBitmap(bitmap);
        resetSelection();
        postLayoutImage();
        ObserverCallback model = viewModel;
        // For entries whose file exists on disk, the in-memory bitmap is recycled and dropped, so
        // those entries keep only their path. Entries with a missing file keep their bitmap.
        for (Object o : model.undoStack) {
            if (o instanceof ObserverCallback.Orientation) {
                ObserverCallback.Orientation item = (ObserverCallback.Orientation) o;
                String path = item.key;
                int type = FilePaths.ZERO;
                if (StringUtils.fileExists(path)) {
                    Bitmap cached = item.bitmap;
                    if (cached != null && !cached.isRecycled()) {
                        cached.recycle();
                        item.bitmap = null;
                    }
                }
            }
        }
        for (Object o : model.redoStack) {
            if (o instanceof ObserverCallback.Orientation) {
                ObserverCallback.Orientation item = (ObserverCallback.Orientation) o;
                String path = item.key;
                int type = FilePaths.ZERO;
                if (StringUtils.fileExists(path)) {
                    Bitmap cached = item.bitmap;
                    if (cached != null && !cached.isRecycled()) {
                        cached.recycle();
                        item.bitmap = null;
                    }
                }
            }
        }
        // The target path is "<cache dir>/edit/<yyyyMMdd_HHmmss>_edited.<ext>". Locale.US keeps
        // the timestamp digits ASCII on any device locale.
        File fileDir = activity.getCacheDir();
        String editDir = StringUtils.appendTwo(new StringBuilder()
                .append(fileDir.getAbsolutePath()), File.separator, "edit");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        File fileDirPath = FilePaths.ensureDir(editDir);
        // Only two formats are ever used: empty becomes "jpg", anything containing "png" becomes
        // "png", and all else, for example "jpeg" or "webp", becomes "jpg".
        if (TextUtils.isEmpty(fileInfo.imageFormat)) {
            fileInfo.imageFormat = "jpg";
        } else if (fileInfo.imageFormat.contains("png")) {
            fileInfo.imageFormat = "png";
        } else {
            fileInfo.imageFormat = "jpg";
        }
        File save2 = new File(fileDirPath.getPath(), sdf.format(new Date()) + "_edited." + fileInfo.imageFormat);
        String s2 = save2.getPath();
        // The recycle loops ran before this push, so the new bitmap is never recycled by this
        // call. The same bitmap and path also go to ClickTracker on the application's disk
        // executor.
        ObserverCallback.Orientation editItem = viewModel.new Orientation();
        editItem.key = s2;
        editItem.bitmap = bitmap;
        viewModel.push(editItem, false);
        ((PuzzleApplication) activity.getApplication()).getCodeProvider().diskIO.execute(new ClickTracker(this, bitmap, s2));
    }

    /**
     * Posting defers LayoutImageRunnable until the image view has handled the new bitmap and been
     * laid out.
     */
    public final void postLayoutImage() {
        binding.imageView.post(new LayoutImageRunnable(this));
    }

    @Override
    public void initView() {
        // The history model is scoped to this fragment, while the config and file-info models are
        // shared through the activity.
        viewModel = getFragmentViewModel(ObserverCallback.class);
        appConfigViewModel = getActivityViewModel(AppConfigViewModel.class);
        fileInfo = getActivityViewModel(ActionView.class);
    }

    /**
     * Opening shows the text panel and hides the tool list, and closing reverses this. Each branch
     * acts only on a real visibility change, so repeated calls are harmless.
     */
    public final void togglePanel(boolean state) {
        if (state) {
            if (binding.addTextLayout.getVisibility() == View.GONE) {
                binding.addTextLayout.setVisibility(View.VISIBLE);
                // 自动隐藏贴纸面板
                binding.recyclerView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
                binding.addTextLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // Closing also clears the panel's own selection and the tool highlight.
                binding.addTextLayout.clearSelection();
                clearSelection();
            }
        }
    }

    /**
     * The tool list is hidden while the dialog is up; the Orientation callback given as
     * dismissCallback gets this fragment.
     */
    public final void showAddTextDialog(String existingText, TextInputDialog.TextConfirmListener listener) {
        TextInputDialog dialog = new TextInputDialog();
        if (!TextUtils.isEmpty(existingText)) {
            dialog.initialText = existingText;
        }
        dialog.confirmListener = listener;
        dialog.dismissCallback = new Orientation(this);
        binding.recyclerView.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    /**
     * Like the frameOne tools, this needs a bitmap; its results come back through
     * EffectsBackgroundListener.
     */
    public final void showEffectsBackground() {
        if (sourceBitmap != null) {
            EffectsBackgroundLayout layout = new EffectsBackgroundLayout(activity);
            layout.setInputBitmap(sourceBitmap);
            layout.setLightListener(new EffectsBackgroundListener());
            showOverlay(layout);
        }
    }

    /**
     * Closes the effects frame, the sticker frame and the tool overlay, each only if visible, and
     * clears the tool highlight. Any overlay content is removed, not just hidden.
     */
    public void resetSelection() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        clearSelection();
        clearSelection();
        if (binding.frameTwo.getVisibility() == View.VISIBLE) {
            binding.frameTwo.setVisibility(View.GONE);
            binding.frameTwo.removeAllViews();
        }
        if (binding.frameThree.getVisibility() == View.VISIBLE) {
            binding.frameThree.setVisibility(View.GONE);
            binding.frameThree.removeAllViews();
        }
        if (binding.frameOne.getVisibility() == View.VISIBLE) {
            binding.frameOne.setVisibility(View.GONE);
            binding.frameOne.removeAllViews();
        }
        hideOverlay();
    }

    @Override
    public BindingConfig createBindingConfig() {
        // Binds the history model, a tool-list adapter using the cell layout, and a click proxy
        // into the screen layout under fixed variable ids.
        BindingConfig options = new BindingConfig(R.layout.b3, 15, viewModel);
        options.addVariable(1, new EditToolAdapter(activity, R.layout.bh));
        options.addVariable(2, new ClickProxy());
        return options;
    }

    /**
     * Gives the layout's click bindings a reference to this fragment.
     */
    public class ClickProxy {
        public final EditFragment fragment = EditFragment.this;
    }

    /**
     * Receives the effects-background overlay's outcome and feeds it into the same paths as the
     * other tools.
     */
    public class EffectsBackgroundListener implements EffectsBackgroundLayout.LightListener {
        public final EditFragment fragment = EditFragment.this;

        // The blended result becomes the new image.
        public void onComplete(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        // Closing the panel leaves the image as it was.
        public void onProcessCompleted() {
            resetSelection();
        }
    }

    /**
     * Tool list adapter; each item is a BackgroundIcon, and the diff callback decides which cells
     * change when the list is updated.
     */
    public class EditToolAdapter extends BrushHolder {
        public final EditFragment fragment = EditFragment.this;

        public EditToolAdapter(Context context, int layoutRes) {
            super(context, layoutRes, new BackgroundIcon.IconDiffCallback());
        }

        @Override
        public void bindItem(ViewDataBinding untypedBinding,
                             Object data,
                             RecyclerView.ViewHolder holder) {
            DoodleShape cell = (DoodleShape) untypedBinding;
            BackgroundIcon item = (BackgroundIcon) data;
            Drawable drawable;
            // The item's type field is used as a drawable resource id and drawn as the top icon
            // above the label.
            drawable = ResourcesCompat.getDrawable(EditFragment.this.getResources(), item.type, null);
            cell.text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            cell.text.setText(item.label);
            // Highlights the cell whose current position equals selectedIndex.
            cell.text.setSelected(EditFragment.this.selectedIndex == holder.getBindingAdapterPosition());
            // The click handler gets this adapter, the holder and the item, so it can work out the
            // tapped position.
            cell.text.setOnClickListener(new CrashCallback(this, holder, item));
        }
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }
}
