/*
 * Drives a free-form photo puzzle editor screen: it reads the chosen image names from the fragment
 * arguments, fills the top and bottom icon lists from resource arrays, and loads a JSON layout
 * from assets that matches the image count. Helper objects built with this fragment are attached
 * as click, selection and sticker listeners, and they call back into its public fields and
 * methods. The view is cached, so setup runs once, while the three application-wide LiveData
 * events are observed again for each view lifecycle. Back presses close open panels one level at a
 * time before leaving the screen.
 */
package com.dravorio.app.library.ui.puzzle;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;
import com.rennelia.imagelibrary.bean.PuzzleFreeEntity;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import photocollage.photoeditor.imageeditor.R;

import com.example.background.model.BackgroundIcon;
import com.example.background.model.AddTextBean;
import editor.ui.input.dialog.TextInputDialog;
import app.common.ui.effects.LoadingDialog;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.ui.binding.DrawableGroup;
import app.editor.puzzle.sticker.text.callback.ActionView;
import app.editor.puzzle.sticker.text.callback.AdSaveClickListener;
import app.editor.puzzle.sticker.text.free.AddTextListener;
import app.editor.puzzle.sticker.text.listener.Orientation;
import app.editor.puzzle.sticker.text.listener.DoodleShape;
import app.editor.puzzle.sticker.text.listener.DefaultClickListener;
import app.editor.puzzle.sticker.text.callback.BaseLayout;
import app.editor.puzzle.sticker.text.listener.LoadConfigRunnable;
import app.editor.puzzle.sticker.text.free.CardItemBindingBase;
import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;
import app.editor.puzzle.sticker.text.free.PuzzleViewModel;
import app.editor.puzzle.sticker.text.observer.AppConfigCallback;
import app.editor.puzzle.sticker.text.base.TextResultObserver;
import app.editor.puzzle.sticker.text.listener.BrushHolder;
import app.editor.puzzle.sticker.text.listener.StickerToolSelectListener;
import app.editor.puzzle.sticker.text.free.StickerOperateListener;
import app.editor.puzzle.sticker.text.listener.CrashCallback;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.bootstrap.window.ToastUtils;

public class PuzzleFreeFragment extends BackHandler {

    public static final String TAG = PuzzleFreeFragment.class.getSimpleName();
    /**
     * Output size in pixels, set only by computeSize.
     */
    public int outWidth;
    public int outHeight;
    public int canvasWidth;
    public int canvasHeight;
    public StickerView bgStickerView;

    public int defaultStrokeWidth = 2;
    /**
     * Layout entries for the current image count, taken from puzzleFreeConfig.json in
     * onViewCreated.
     */
    public List<PuzzleFreeBean> puzzleModels;

    public PuzzleViewModel viewModel;
    public ActionView commonViewModel;
    public AddTextBean addTextBean;
    public ArrayList<BackgroundIcon> backgroundIcons;
    public ArrayList<BackgroundIcon> shadeIcons;
    public LoadingDialog loadingDialog;
    public int iconCount;
    public String puzzleName = "puzzle";
    public int pageIndex;
    public ArrayList<String> imageNames;
    /**
     * Guards the one-time setup in onViewCreated, because onCreateView returns the same cached
     * rootView after the first call.
     */
    public boolean initialized;
    public View rootView;
    public StickerView stickerView;
    public DrawableGroup views;
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();
    public CommonBackgroundLayout.BackgroundListener backgroundListener;

    /**
     * Static entry point for helper objects: it hides any loading dialog, then posts a
     * CrashCallback on the overlay layout, so that work runs on the UI thread after the current
     * message is done.
     */
    public static void refreshLayout(PuzzleFreeFragment fragment) {
        fragment.dismissLoading();
        fragment.views.overlayLayout.post(new CrashCallback(fragment));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "puzzleImages" argument leaves imageNames null, and onViewCreated then shows a
        // toast instead of loading a layout; getArguments() itself must not be null.
        imageNames = (ArrayList<String>) getArguments().getSerializable("puzzleImages");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first inflated view is kept and reused, so the bindings and listeners set up later
        // stay with it.
        if (rootView == null){
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!initialized){
            super.onViewCreated(view, savedInstanceState);

            views = (DrawableGroup) binding;
            initialized = true;

            // Background icons: drawables from R.array.a4, names from R.array.a_
            AndroidViewModel model = viewModel;
            // The TypedArray supplies the drawable ids, and the int array of the same resource is
            // used only for its length; an entry that is not a resource falls back to R.mipmap.b6.
            TypedArray array = model.getApplication().getResources().obtainTypedArray(R.array.a4);
            int[] intArray = model.getApplication().getResources().getIntArray(R.array.a4);
            String[] stringArray = model.getApplication().getResources().getStringArray(R.array.a_);
            ArrayList<BackgroundIcon> list = new ArrayList<>();
            int i = 0;
            for (int j = 0; j < intArray.length; j++) {
                // stringArray must have at least as many entries as R.array.a4, because both
                // arrays are read with the same index.
                list.add(new BackgroundIcon(array.getResourceId(j, R.mipmap.b6), stringArray[j]));
            }
            // A TypedArray must be recycled after use; the ids have already been copied into the
            // list by this point.
            array.recycle();
            backgroundIcons = list;

            // Shade icons: drawables from R.array.a7, names from R.array.a8
            AndroidViewModel shadeModel = viewModel;
            TypedArray shadeArray = shadeModel.getApplication().getResources().obtainTypedArray(R.array.a7);
            int[] shadeIds = shadeModel.getApplication().getResources().getIntArray(R.array.a7);
            String[] shadeNames = shadeModel.getApplication().getResources().getStringArray(R.array.a8);
            ArrayList<BackgroundIcon> shadeList = new ArrayList<>();
            // The counter i is still 0 here, so the loop covers every entry of R.array.a7.
            for (; i < shadeIds.length; i++) {
                shadeList.add(new BackgroundIcon(shadeArray.getResourceId(i, R.mipmap.b6), shadeNames[i]));
            }
            shadeArray.recycle();
            shadeIcons = shadeList;
            views.bottomList.setupItems(R.layout.bu, shadeList);
            views.topList.setupItems(R.layout.bt, backgroundIcons);


            // Posting waits until the overlay layout has been attached and laid out, so the
            // BaseLayout callback can read real sizes.
            views.overlayLayout.post(new BaseLayout(this));

            views.stickerImageGroup.setmStickerPointerIsEnable(true);
            views.stickerImageGroup.setDefaultImageStroke(defaultStrokeWidth);
            views.stickerImageGroup.setIsAutoTop(true);
            views.stickerImageGroup.setmSelectedBoxColor(activity.getResources().getColor(R.color.bl));
            views.puzzleFree.setPuzzleFreeListener(new PuzzleFreeCallback(this));

            if (imageNames!=null && imageNames.size() > 0){
                Context context = this.activity;
                StringBuilder builder = new StringBuilder();
                AssetManager assets = context.getAssets();
                try {
                    // The whole config file is joined into one string without line breaks, which
                    // JSON parsing allows; if reading fails, the stack trace is printed and
                    // whatever text was read is still passed on.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("puzzleFreeConfig.json"),
                            "utf-8"));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String json = builder.toString();
                PuzzleFreeEntity entity = new Gson().fromJson(json, PuzzleFreeEntity.class);
                if (entity!=null){
                    // The model list is indexed by the image count minus one; for example, 3
                    // selected images pick the entry at index 2.
                    puzzleModels = entity.getPuzzleModelList().get(imageNames.size() - 1);
                    // Posted so that LoadConfigRunnable runs after stickerImageGroup has been laid
                    // out.
                    views.stickerImageGroup.post(new LoadConfigRunnable(this));
                }
            } else {
                ToastUtils.showIfAlive(activity,getString(R.string.f5));
            }
            views.topList.setmSelectedLinstener(new DoodleShape(this));

            views.stickerGroup.setOnStickerOperateListener(new StickerOperateListener(this));
            views.stickerGroup.setmSelectedNoneListener(new BrushHolder(this));
            views.addText.setAddTextLinstener(new AddTextListener(this));

            views.startFrame.setOnClickListener(CardItemBindingBase.INSTANCE);
            views.bottomList.setmSelectedLinstener(new StickerToolSelectListener(this));
            views.puzzleFree.setOnClickListener(DefaultClickListener.INSTANCE);

            views.titleText.setOnClickListener(new AdSaveClickListener(this));
            views.divider.setOnClickListener(new app.editor.puzzle.sticker.text.listener.DrawableGroup(this));
        }
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.backgroundEvent
                .observe(getViewLifecycleOwner(), new Orientation(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.imageEvent
                .observe(getViewLifecycleOwner(), new TextResultObserver(this));
        ((PuzzleApplication) PuzzleApplication.instance).checkableCardBinding.stickerEvent
                .observe(getViewLifecycleOwner(), new AppConfigCallback(this));
    }

    @Override
    public void handleBack() {
        // The loading dialog is closed on every back press, whichever branch runs next.
        dismissLoading();
        // Checked from the innermost state outward: first an open content frame, then the text
        // panel, the bottom list and the free-layout panel; only when none is open does the base
        // class handle the back press.
        if (views.startFrame.getChildCount() > 0 || views.endFrame.getChildCount() > 0){
            cancelSelect();
        } else if (views.addText.getVisibility() == View.VISIBLE){
            setTextVisible(false);
        } else if (views.bottomList.getVisibility() == View.VISIBLE){
            views.bottomList.setVisibility(View.GONE);
        } else if (views.puzzleFree.getVisibility() == View.VISIBLE){
            views.puzzleFree.setVisibility(View.GONE);
        } else {
            super.handleBack();
        }
    }

    /**
     * Acts only when the visibility actually changes, so clearSelection runs only when a visible
     * text panel is hidden. topList is made INVISIBLE rather than GONE, so its space in the layout
     * is kept.
     */
    public final void setTextVisible(boolean visible) {
        if (visible){
            if (views.addText.getVisibility() == View.GONE){
                views.addText.setVisibility(View.VISIBLE);
                views.topList.setVisibility(View.INVISIBLE);
            }
        } else {
            if (views.addText.getVisibility() == View.VISIBLE){
                views.addText.setVisibility(View.GONE);
                views.topList.setVisibility(View.VISIBLE);
                views.addText.clearSelection();
            }
        }
    }

    public void dismissLoading() {
        if (loadingDialog !=null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Replaces anything already in startFrame with the holder and hides the main layout;
     * cancelSelect reverses this.
     */
    public final void showContent(ViewGroup holder){
        views.startFrame.removeAllViews();
        views.startFrame.addView(holder);

        views.rootLayout.setVisibility(View.GONE);
        views.startFrame.setVisibility(View.VISIBLE);
    }

    public final void showAddTextDialog(String text, TextInputDialog.TextConfirmListener confirmListener){
        TextInputDialog dialog = new TextInputDialog();
        // A null or empty text leaves the dialog's initial text unchanged.
        if (!TextUtils.isEmpty(text)){
            dialog.initialText = text;
        }
        dialog.enableKeyboardListener = true;
        dialog.confirmListener = confirmListener;
        dialog.dismissCallback = new app.editor.puzzle.sticker.text.listeners.AppConfigViewModel(this);
        // The main layout is hidden while the dialog is open, and the dismiss callback is given
        // this fragment.
        views.rootLayout.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(),"AddTextDialog");
    }



    @Override
    public void initView() {
        // onViewCreated and createBindingConfig read viewModel, so this must run before either of
        // them.
        viewModel = getFragmentViewModel(PuzzleViewModel.class);
        AppConfigViewModel editorViewModel = getActivityViewModel(AppConfigViewModel.class);
        commonViewModel = getActivityViewModel(ActionView.class);
    }

    /**
     * Empties and hides both content frames, then shows the main layout again.
     */
    public void cancelSelect() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        views.endFrame.removeAllViews();
        views.endFrame.setVisibility(View.GONE);

        views.startFrame.removeAllViews();
        views.startFrame.setVisibility(View.GONE);
        views.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * f is the source width and f2 the source height, and f must be nonzero. The scale is chosen
     * so that the width becomes about 1920; for example, 1080 by 1440 gives a scale of about 1.78,
     * so the output is about 1920 by 2560. Casting to int drops any fraction.
     */
    public final void computeSize(float f, float f2) {
        // Scale so that the output width is 1920 px
        float size = 1920.0F / f;
        this.outWidth = (int) (f * size);
        this.outHeight = (int) (f2 * size);
        BuglyLog.d(TAG, "outWidth : " + this.outWidth);
        BuglyLog.d(TAG, "outHeight : " + this.outHeight);
    }

    @Override
    public BindingConfig createBindingConfig() {
        // 15 is the binding variable id for the view model
        return new BindingConfig(R.layout.b4, 15, viewModel);
    }

    @Override
    public boolean shouldRequestPermissions() { return true; }
}
