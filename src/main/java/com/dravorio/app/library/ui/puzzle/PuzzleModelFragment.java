/*
 * Fragment that runs a collage editor: on its first view creation it builds the top and bottom
 * menus from resource arrays, attaches listener objects to the bound views, shows a loading dialog
 * and starts a background thread with the image paths from its arguments. When images arrive as a
 * bitmap map, showPuzzleImages picks layouts for that image count and sets up the puzzle view with
 * the first one. State lives in public fields that the listener and runnable objects reach through
 * the fragment they are given. createBindingConfig passes viewModel, so initView must run first or
 * the binding receives null.
 */
package com.dravorio.app.library.ui.puzzle;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photocollage.photoeditor.imageeditor.R;

import collage.puzzle.layout.data.PuzzleLayoutKt;
import com.example.background.model.AddTextBean;
import com.example.background.model.BackgroundIcon;
import editor.ui.input.dialog.TextInputDialog;
import app.common.ui.effects.LoadingDialog;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.ui.binding.BaseLayout;
import app.error.LoadException;
import app.editor.puzzle.sticker.text.callback.ActionView;
import app.editor.puzzle.sticker.text.listener.PuzzleViewModel;
import app.editor.puzzle.sticker.text.observer.ImageBindingBase;
import app.editor.puzzle.sticker.text.observer.ClickHandlerContract;
import app.editor.puzzle.sticker.text.listener.TagClickListener;
import app.editor.puzzle.sticker.text.callback.CropRatioListener;
import app.editor.puzzle.sticker.text.listener.DoodleModeListener;
import app.editor.puzzle.sticker.text.listener.DoodleViewListener;
import app.editor.puzzle.sticker.text.listener.EditTypes;
import app.editor.puzzle.sticker.text.listeners.EmptyViewBinding;
import app.editor.puzzle.sticker.text.listener.StickerActionListener;
import app.editor.puzzle.sticker.text.listener.RatioListener;
import app.editor.puzzle.sticker.text.listener.NoneSelectedListener;
import app.editor.puzzle.sticker.text.base.PuzzleImagesObserver;
import app.editor.puzzle.sticker.text.base.ContentLayoutRunnable;
import app.editor.puzzle.sticker.text.listener.PuzzleStickerOperator;
import app.editor.puzzle.sticker.text.listener.TextObserver;
import app.editor.puzzle.sticker.text.listeners.PuzzleModelAddTextListener;
import app.puzzle.grid.support.PuzzlePiece;
import app.text.StringUtils;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;

public class PuzzleModelFragment extends BackHandler {
    /**
     * The log tag is the simple name of PuzzleFreeFragment, so log lines written here carry that
     * class name.
     */
    public static final String TAG = PuzzleFreeFragment.class.getSimpleName();
    public CommonBackgroundLayout.BackgroundListener backgroundSelectedListener;
    public ArrayList<BackgroundIcon> bottomItems;
    public ArrayList<BackgroundIcon> topItems;
    public int pieceSpacing;
    public AddTextBean layoutFragmentHost;
    public PuzzleViewModel viewModel;
    public View rootView;
    public ActionView textViewModel;
    public List<PuzzleLayout> puzzleLayouts;
    public int imageCount;
    public int selectedPosition;
    public int selectedIndex;
    /**
     * Set once the one-time setup in onViewCreated has run, so a cached rootView that comes back
     * is not wired a second time.
     */
    public boolean initialized;
    public BaseLayout views;
    /**
     * Loading dialog, created on first use in initEditor and dismissed through releaseEditor.
     */
    public LoadingDialog puzzleEditor;
    public StickerView stickerView;
    public ArrayList<String> inputImages = new ArrayList<>();
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();

    /**
     * Static so helper objects holding the fragment can call it; it dismisses the loading dialog
     * and then posts ImageBindingBase to the toolbar so that work runs on the main thread. views
     * must already be bound, which happens in onViewCreated.
     */
    public static void finishLoading(PuzzleModelFragment fragment) {
        fragment.releaseEditor();
        fragment.views.toolbarLayout.post(new ImageBindingBase(fragment));
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, or getArguments returns null and this
        // throws; a missing key leaves inputImages null, which the logging in showPuzzleImages
        // checks for.
        inputImages = (ArrayList<String>) getArguments().getSerializable("puzzleImages");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached, so a later onCreateView returns the same view with its
        // bindings and listeners still attached.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view creation runs this block; the observers below sit outside it because
        // each new view lifecycle needs its own registrations.
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState);
            views = (BaseLayout) binding;
            initialized = true;

            // Top and bottom menu items from the resource arrays
            AndroidViewModel model = viewModel;
            // The TypedArray supplies drawable ids, and the int array is used only for its length.
            // The names array must be at least as long, or the loop throws. R.mipmap.b6 is the
            // fallback when an entry holds no resource.
            TypedArray topIcons = model.getApplication().getResources().obtainTypedArray(R.array.ac);
            int[] topValues = model.getApplication().getResources().getIntArray(R.array.ac);
            String[] topNames = model.getApplication().getResources().getStringArray(R.array.ah);
            ArrayList<BackgroundIcon> top = new ArrayList<>();
            for (int i = 0; i < topValues.length; i++) {
                top.add(new BackgroundIcon(topIcons.getResourceId(i, R.mipmap.b6), topNames[i]));
            }
            // A TypedArray must be recycled once it has been read.
            topIcons.recycle();
            topItems = top;
            TypedArray bottomIcons = model.getApplication().getResources().obtainTypedArray(R.array.af);
            int[] bottomValues = model.getApplication().getResources().getIntArray(R.array.af);
            String[] bottomNames = model.getApplication().getResources().getStringArray(R.array.ag);
            ArrayList<BackgroundIcon> bottom = new ArrayList<>();
            for (int i = 0; i < bottomValues.length; i++) {
                bottom.add(new BackgroundIcon(bottomIcons.getResourceId(i, R.mipmap.b6), bottomNames[i]));
            }
            bottomIcons.recycle();
            bottomItems = bottom;

            views.topList.setupItems(R.layout.bt, topItems);
            views.bottomList.setupItems(R.layout.bv, bottomItems);
            views.topList.setmSelectedLinstener(new ClickHandlerContract(this));
            views.puzzleModel.setPuzzleFreeListener(new RatioListener(this));

            // Posting defers ContentLayoutRunnable until the current main-thread message has
            // finished.
            views.toolbarLayout.post(new ContentLayoutRunnable(this));

            ArrayList<String> puzzleImages = inputImages;
            // The dialog is shown before the loader thread starts, so it covers the whole load;
            // finishLoading or releaseEditor dismisses it.
            initEditor();
            new Thread(new EditTypes(this, puzzleImages)).start();

            views.stickerGroup.setOnStickerOperateListener(new PuzzleStickerOperator(this));
            views.stickerGroup.setmSelectedNoneListener(new NoneSelectedListener(this));
            views.addText.setAddTextLinstener(new PuzzleModelAddTextListener(this));
            views.bottomList.setmSelectedLinstener(new CropRatioListener(this));
            views.stickerImageGroup.setOnStickerOperateListener(new StickerActionListener(this));
            views.puzzleModel.setOnClickListener(TagClickListener.INSTANCE);

        }
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent.observe(getViewLifecycleOwner(), new DoodleModeListener(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent.observe(getViewLifecycleOwner(), new EmptyViewBinding(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.replaceEvent.observe(getViewLifecycleOwner(), new TextObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageListEvent.observe(getViewLifecycleOwner(), new PuzzleImagesObserver(this));
    }

    @Override
    public void handleBack() {
        // The dialog is dismissed first. Back then clears open edit frames; if there are none it
        // hides the add-text panel, then the bottom list (resetting the puzzle view), and only
        // after that falls through to the base class.
        releaseEditor();
        if (views.startFrame.getChildCount() <= 0 && views.endFrame.getChildCount() <= 0) {
            if (views.addText.getVisibility() == View.VISIBLE) {
                setAddTextVisible(false);
            } else if (views.bottomList.getVisibility() == View.VISIBLE) {
                views.bottomList.setVisibility(View.GONE);
                views.puzzleView.reset();
            } else {
                super.handleBack();
            }
        } else {
            cancelSelectStatus2();
        }
    }

    public final void showPuzzleImages(Map<Bitmap, String> puzzleImageMap) {
        // A null or empty map is ignored, and the views keep their current state.
        if (puzzleImageMap != null && 0 != puzzleImageMap.size()) {
            // For example, two images rebuild the bottom list without the entry whose name equals
            // R.string.fl, while three images restore the full bottomItems list built in
            // onViewCreated.
            if (puzzleImageMap.size() <= 2) {
                // Few images: leave out the item named by R.string.fl
                CommonRecyclerViewLayout bottomRecycler = views.bottomList;
                AndroidViewModel model = viewModel;
                TypedArray icons = model.getApplication().getResources().obtainTypedArray(R.array.af);
                int[] values = model.getApplication().getResources().getIntArray(R.array.af);
                String[] names = model.getApplication().getResources().getStringArray(R.array.ag);
                ArrayList<BackgroundIcon> items = new ArrayList<>();
                for (int i = 0; i < values.length; i++) {
                    // The match is on the displayed name string, so the entry is left out only
                    // while both resources hold the same text.
                    if (!model.getApplication().getResources().getString(R.string.fl).equals(names[i])) {
                        items.add(new BackgroundIcon(icons.getResourceId(i, R.mipmap.b6), names[i]));
                    }
                }
                icons.recycle();
                bottomRecycler.updateItems(items);
            } else {
                views.bottomList.updateItems(bottomItems);
            }
            // Layouts are generated for the exact image count. An empty result is logged with both
            // counts and reported as a caught exception, and the method returns before the puzzle
            // view is touched.
            List<PuzzleLayout> lists = PuzzleLayoutKt.createLayouts(puzzleImageMap.size());
            puzzleLayouts = lists;
            if (lists.size() == 0) {
                BuglyLog.d(TAG, StringUtils.wrap("puzzleImageMap : ").append(puzzleImageMap.size()).toString());
                if (inputImages != null) {
                    BuglyLog.d(TAG, StringUtils.wrap("mInputPuzzleImages : ").append(inputImages.size()).toString());
                }
                CrashReport.postCatchedException(new LoadException("PuzzleLayoutDataIsNoneError"));
                return;
            }
            int imageSize = puzzleImageMap.size();
            views.puzzleModel.setPuzzlePieceCount(imageSize);
            // The first generated layout is the default one; the full list stays in puzzleLayouts.
            PuzzleLayout puzzleLayout = puzzleLayouts.get(0);
            views.puzzleView.setPuzzleLayout(puzzleLayout);
            // Images are set after the layout so they fill that layout's pieces.
            views.puzzleView.setImages(puzzleImageMap);
            views.puzzleView.setTouchEnable(true);
            views.puzzleView.setNeedDrawLine(false);
            views.puzzleView.setNeedDrawOuterLine(false);
            views.puzzleView.setLineSize(4);
            views.puzzleView.setSelectedLineColor(this.getResources().getColor(R.color.bl));
            views.puzzleView.setHandleBarColor(this.getResources().getColor(R.color.bl));
            views.puzzleView.setAnimateDuration(300);
            views.puzzleView.setPiecePadding(6.4F);
            // Selecting a piece swaps the layout picker for the bottom edit list; handleBack later
            // hides that list and resets the puzzle view.
            views.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
                @Override
                public void onPieceSelected(PuzzlePiece piece, int position) {
                    views.puzzleModel.setVisibility(View.GONE);
                    views.bottomList.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Acts only when the visibility actually changes, so repeated calls do nothing. Showing the
     * panel makes the top list INVISIBLE, which keeps its space; hiding the panel also clears its
     * selection.
     */
    public final void setAddTextVisible(boolean b) {
        if (b) {
            if (views.addText.getVisibility() == View.GONE) {
                views.addText.setVisibility(View.VISIBLE);
                views.topList.setVisibility(View.INVISIBLE);
            }
        } else if (views.addText.getVisibility() == View.VISIBLE) {
            views.addText.setVisibility(View.GONE);
            views.topList.setVisibility(View.VISIBLE);
            views.addText.clearSelection();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called
     * more than once.
     */
    public void releaseEditor() {
        if (puzzleEditor != null && puzzleEditor.isShowing()) {
            puzzleEditor.dismiss();
        }
    }

    /**
     * Clears the frame first so it holds only editBar; a non-empty startFrame makes handleBack
     * clear the frames instead of leaving.
     */
    public final void attachContentView(ViewGroup editBar) {
        views.startFrame.removeAllViews();
        views.startFrame.addView(editBar);
        views.startFrame.setVisibility(View.VISIBLE);
    }


    /**
     * Null or empty text leaves the dialog's initial text unset. The root layout and top list are
     * hidden while the dialog is shown, and the dismiss callback receives this fragment.
     */
    public final void showAddTextDialog(String text, TextInputDialog.TextConfirmListener listener) {
        TextInputDialog dialog = new TextInputDialog();
        if (!TextUtils.isEmpty(text)) {
            dialog.initialText = text;
        }
        dialog.enableKeyboardListener = true;
        dialog.confirmListener = listener;
        dialog.dismissCallback = new DoodleViewListener(this);
        views.rootLayout.setVisibility(View.INVISIBLE);
        views.topList.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    @Override
    public void initView() {
        // viewModel is scoped to this fragment, while textViewModel is scoped to the activity and
        // shared with anything else that requests it there.
        viewModel = getFragmentViewModel(PuzzleViewModel.class);
        AppConfigViewModel appConfigViewModel = getActivityViewModel(AppConfigViewModel.class);
        textViewModel = getActivityViewModel(ActionView.class);
    }

    /**
     * Emptying and hiding both frames makes the next back press take the other branches of
     * handleBack.
     */
    public void cancelSelectStatus2() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        views.endFrame.removeAllViews();
        views.endFrame.setVisibility(View.GONE);
        views.startFrame.removeAllViews();
        views.startFrame.setVisibility(View.GONE);
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void initEditor() {
        if (puzzleEditor == null) {
            puzzleEditor = new LoadingDialog(getContext());
        }
        puzzleEditor.show();
    }

    /**
     * Exposes the enclosing fragment through a field so the layout can reach it as a binding
     * variable.
     */
    public class PlaceholderSticker {
        public final PuzzleModelFragment modelFragment = PuzzleModelFragment.this;
    }

    @Override
    public BindingConfig createBindingConfig() {
        // Content layout with its two binding variables
        BindingConfig config = new BindingConfig(R.layout.b5, 15, viewModel);
        config.addVariable(2, new PlaceholderSticker());
        return config;
    }

}
