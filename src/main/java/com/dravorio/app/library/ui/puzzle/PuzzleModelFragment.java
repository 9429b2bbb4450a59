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
import app.editor.puzzle.sticker.databinding.BaseLayout;
import app.error.LoadException;
import app.editor.puzzle.sticker.collage.view.ActionView;
import app.editor.puzzle.sticker.collage.listeners.PuzzleViewModel;
import app.editor.puzzle.sticker.collage.listeners.LoadFinishedRunnable;
import app.editor.puzzle.sticker.collage.listeners.ClickHandlerContract;
import app.editor.puzzle.sticker.collage.listeners.ClickActions;
import app.editor.puzzle.sticker.collage.listeners.CropRatioListener;
import app.editor.puzzle.sticker.collage.listeners.DoodleModeListener;
import app.editor.puzzle.sticker.collage.listeners.DoodleViewListener;
import app.editor.puzzle.sticker.collage.listeners.EditTypes;
import app.editor.puzzle.sticker.collage.listeners.EmptyViewBinding;
import app.editor.puzzle.sticker.collage.listeners.ImageStickerListener;
import app.editor.puzzle.sticker.collage.listeners.PuzzleFreeListener;
import app.editor.puzzle.sticker.collage.listeners.SelectedNoneListener;
import app.editor.puzzle.sticker.collage.listeners.SelectionObserver;
import app.editor.puzzle.sticker.collage.listeners.SetupRunnable;
import app.editor.puzzle.sticker.collage.listeners.StickerOperateListener;
import app.editor.puzzle.sticker.collage.listeners.TextStateObserver;
import app.editor.puzzle.sticker.collage.listeners.AddTextListener;
import app.Layout.GridContainer.GridSupport.PuzzlePiece;
import app.text.StringUtils;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;

public class PuzzleModelFragment extends BackHandler {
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
    public boolean initialized;
    public BaseLayout views;
    public LoadingDialog puzzleEditor;
    public StickerView stickerView;
    public ArrayList<String> inputImages = new ArrayList<>();
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();

    /**
     * Dismisses the loading dialog first, then queues LoadFinishedRunnable on the main thread.
     * Runnables already posted to contentView, such as the SetupRunnable from onViewCreated, run
     * before it.
     */
    public static void finishLoading(PuzzleModelFragment fragment) {
        fragment.releaseEditor();
        fragment.views.contentView.post(new LoadFinishedRunnable(fragment));
    }

    @Override
    public boolean isBackHandled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the empty default list. It becomes null if the arguments lack "puzzleImages",
        // and getArguments() must not be null here.
        inputImages = (ArrayList<String>) getArguments().getSerializable("puzzleImages");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super.onCreateView runs only for the first view. Later calls return the same view, so
        // its state survives a view recreation.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The root view is reused, so the menus, listeners and loading work are set up only once.
        // The observers below are still registered on every call, because each view creation has a
        // new lifecycle owner.
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState);
            views = (BaseLayout) binding;
            initialized = true;

            // Top and bottom menu items from the resource arrays
            AndroidViewModel model = viewModel;
            TypedArray topIcons = model.getApplication().getResources().obtainTypedArray(R.array.ac);
            // The int array is used only for its length. The name array must have at least as many
            // entries, or the loop throws.
            int[] topValues = model.getApplication().getResources().getIntArray(R.array.ac);
            String[] topNames = model.getApplication().getResources().getStringArray(R.array.ah);
            ArrayList<BackgroundIcon> top = new ArrayList<>();
            for (int i = 0; i < topValues.length; i++) {
                // Entries that are not resources fall back to R.mipmap.b6.
                top.add(new BackgroundIcon(topIcons.getResourceId(i, R.mipmap.b6), topNames[i]));
            }
            // The TypedArray is recycled only after every icon id has been read from it.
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

            views.topRecycler.setupItems(R.layout.bt, topItems);
            views.bottomRecycler.setupItems(R.layout.bv, bottomItems);
            views.topRecycler.setmSelectedLinstener(new ClickHandlerContract(this));
            views.puzzleFreeLayout.setPuzzleFreeListener(new PuzzleFreeListener(this));

            views.contentView.post(new SetupRunnable(this));

            ArrayList<String> puzzleImages = inputImages;
            // The loading dialog is shown before the worker thread starts, so finishLoading cannot
            // run its dismiss before the show.
            initEditor();
            // This thread is not tied to the fragment lifecycle, so it keeps running if the
            // fragment goes away.
            new Thread(new EditTypes(this, puzzleImages)).start();

            views.stickerLayout.setOnStickerOperateListener(new StickerOperateListener(this));
            views.stickerLayout.setmSelectedNoneListener(new SelectedNoneListener(this));
            views.addTextLayout.setAddTextLinstener(new AddTextListener(this));
            views.bottomRecycler.setmSelectedLinstener(new CropRatioListener(this));
            views.secondStickerLayout.setOnStickerOperateListener(new ImageStickerListener(this));
            views.puzzleFreeLayout.setOnClickListener(ClickActions.CLOSE);

        }
        ((PuzzleApplication) PuzzleApplication.instance).editorState.backgroundData.observe(getViewLifecycleOwner(), new DoodleModeListener(this));
        ((PuzzleApplication) PuzzleApplication.instance).editorState.stickerData.observe(getViewLifecycleOwner(), new EmptyViewBinding(this));
        ((PuzzleApplication) PuzzleApplication.instance).editorState.textData.observe(getViewLifecycleOwner(), new TextStateObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).editorState.selectionData.observe(getViewLifecycleOwner(), new SelectionObserver(this));
    }

    @Override
    public void onBackPressed() {
        releaseEditor();
        // Back closes one layer at a time. An open edit panel in either container is cleared
        // first. Otherwise the add-text panel is hidden. Otherwise the bottom bar is hidden and
        // the puzzle view reset. Only then does the default back handling run.
        if (views.contentContainer.getChildCount() <= 0 && views.fullContainer.getChildCount() <= 0) {
            if (views.addTextLayout.getVisibility() == View.VISIBLE) {
                setAddTextVisible(false);
            } else if (views.bottomRecycler.getVisibility() == View.VISIBLE) {
                views.bottomRecycler.setVisibility(View.GONE);
                views.puzzleView.reset();
            } else {
                super.onBackPressed();
            }
        } else {
            cancelSelectStatus2();
        }
    }

    /**
     * A null or empty map leaves the view unchanged.
     */
    public final void showPuzzleImages(Map<Bitmap, String> puzzleImageMap) {
        if (puzzleImageMap != null && 0 != puzzleImageMap.size()) {
            // With one or two images, the bottom menu is rebuilt without the entry whose name
            // matches R.string.fl. The match is by display text, so both resources must hold the
            // same string.
            if (puzzleImageMap.size() <= 2) {
                // Few images: leave out the item named by R.string.fl
                CommonRecyclerViewLayout bottomRecycler = views.bottomRecycler;
                AndroidViewModel model = viewModel;
                TypedArray icons = model.getApplication().getResources().obtainTypedArray(R.array.af);
                int[] values = model.getApplication().getResources().getIntArray(R.array.af);
                String[] names = model.getApplication().getResources().getStringArray(R.array.ag);
                ArrayList<BackgroundIcon> items = new ArrayList<>();
                for (int i = 0; i < values.length; i++) {
                    if (!model.getApplication().getResources().getString(R.string.fl).equals(names[i])) {
                        items.add(new BackgroundIcon(icons.getResourceId(i, R.mipmap.b6), names[i]));
                    }
                }
                icons.recycle();
                bottomRecycler.updateItems(items);
            } else {
                views.bottomRecycler.updateItems(bottomItems);
            }
            // Layouts are chosen by image count. When none exist, the counts are logged and a
            // non-fatal report is sent. The bottom menu is already updated by then, but the puzzle
            // view keeps its old state.
            List<PuzzleLayout> lists = PuzzleLayoutKt.createLayouts(puzzleImageMap.size());
            puzzleLayouts = lists;
            if (lists.size() == 0) {
                BuglyLog.d(TAG, StringUtils.builder("puzzleImageMap : ").append(puzzleImageMap.size()).toString());
                if (inputImages != null) {
                    BuglyLog.d(TAG, StringUtils.builder("mInputPuzzleImages : ").append(inputImages.size()).toString());
                }
                CrashReport.postCatchedException(new LoadException("PuzzleLayoutDataIsNoneError"));
                return;
            }
            int imageSize = puzzleImageMap.size();
            views.puzzleFreeLayout.setPuzzlePieceCount(imageSize);
            // The first layout for the count is the initial one.
            PuzzleLayout puzzleLayout = puzzleLayouts.get(0);
            views.puzzleView.setPuzzleLayout(puzzleLayout);
            views.puzzleView.setImages(puzzleImageMap);
            views.puzzleView.setTouchEnable(true);
            views.puzzleView.setNeedDrawLine(false);
            views.puzzleView.setNeedDrawOuterLine(false);
            views.puzzleView.setLineSize(4);
            views.puzzleView.setSelectedLineColor(this.getResources().getColor(R.color.bl));
            views.puzzleView.setHandleBarColor(this.getResources().getColor(R.color.bl));
            views.puzzleView.setAnimateDuration(300);
            views.puzzleView.setPiecePadding(6.4F);
            views.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
                @Override
                public void onPieceSelected(PuzzlePiece piece, int position) {
                    // Selecting a piece swaps the free-layout panel for the bottom menu.
                    views.puzzleFreeLayout.setVisibility(View.GONE);
                    views.bottomRecycler.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Acts only on a real visibility change. Hiding also clears the typed text. INVISIBLE keeps
     * the space of the top menu while text is added.
     */
    public final void setAddTextVisible(boolean b) {
        if (b) {
            if (views.addTextLayout.getVisibility() == View.GONE) {
                views.addTextLayout.setVisibility(View.VISIBLE);
                views.topRecycler.setVisibility(View.INVISIBLE);
            }
        } else if (views.addTextLayout.getVisibility() == View.VISIBLE) {
            views.addTextLayout.setVisibility(View.GONE);
            views.topRecycler.setVisibility(View.VISIBLE);
            views.addTextLayout.clearText();
        }
    }

    public void releaseEditor() {
        // Does nothing when the dialog was never created or is already hidden.
        if (puzzleEditor != null && puzzleEditor.isShowing()) {
            puzzleEditor.dismiss();
        }
    }

    /**
     * Holds one panel at a time. Once it has a child, the next back press clears the panels
     * instead of closing anything else.
     */
    public final void attachContentView(ViewGroup editBar) {
        views.contentContainer.removeAllViews();
        views.contentContainer.addView(editBar);
        views.contentContainer.setVisibility(View.VISIBLE);
    }


    public final void showAddTextDialog(String text, TextInputDialog.TextConfirmListener listener) {
        TextInputDialog dialog = new TextInputDialog();
        // An empty or null text leaves the dialog's own default in place.
        if (!TextUtils.isEmpty(text)) {
            dialog.defaultText = text;
        }
        dialog.showBackground = true;
        dialog.confirmListener = listener;
        dialog.doodleListener = new DoodleViewListener(this);
        // The edit layer and top menu are hidden here but not restored in this method.
        views.editLayer.setVisibility(View.INVISIBLE);
        views.topRecycler.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    @Override
    public void initViewModels() {
        viewModel = obtainMainViewModel(PuzzleViewModel.class);
        AppConfigViewModel appConfigViewModel = obtainViewModel(AppConfigViewModel.class);
        textViewModel = obtainViewModel(ActionView.class);
    }

    /**
     * Empties and hides both panel containers, so the next back press falls through to the menu or
     * default handling.
     */
    public void cancelSelectStatus2() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        views.fullContainer.removeAllViews();
        views.fullContainer.setVisibility(View.GONE);
        views.contentContainer.removeAllViews();
        views.contentContainer.setVisibility(View.GONE);
    }

    public void initEditor() {
        // One dialog instance is reused across loads.
        if (puzzleEditor == null) {
            puzzleEditor = new LoadingDialog(getContext());
        }
        puzzleEditor.show();
    }

    public class PlaceholderSticker {
    }

    @Override
    public BindingConfig createContentLayer() {
        // Content layout with its two binding variables
        BindingConfig config = new BindingConfig(R.layout.b5, 15, viewModel);
        config.addVariable(2, new PlaceholderSticker());
        return config;
    }

}
