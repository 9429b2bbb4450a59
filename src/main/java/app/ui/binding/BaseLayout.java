/*
 * Abstract data-binding holder for a layout that combines text entry, two list panels, two frames,
 * a fill image, a puzzle model and puzzle view, two sticker groups, a toolbar and a save control.
 * A concrete binding resolves the views and hands them to the constructor, which stores each one
 * in its matching field. Layout expressions read the bindable mPlaceholder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

/**
 * Holds the views of one layout for data binding. Every view reference is final and assigned once.
 * mPlaceholder is the only mutable field and is exposed to layout expressions.
 */
public abstract class BaseLayout extends ViewDataBinding {
  @NonNull
  public final AddTextLayout addText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonRecyclerViewLayout topList;

  @NonNull
  public final CommonRecyclerViewLayout bottomList;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final FillImageView fillImage;

  @NonNull
  public final FrameLayout endFrame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final PuzzleModelLayout puzzleModel;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final StickerImageGroupLayout stickerImageGroup;

  @NonNull
  public final StickerGroupLayout stickerGroup;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView saveButton;

  @Bindable
  public PuzzleModelFragment.PlaceholderSticker mPlaceholder;

  /**
   * Arguments arrive in the same order as the fields are declared, except that the last TextView
   * parameter, named titleText, is stored in the field saveButton. Whatever view the layout passes
   * last is therefore what callers get from saveButton.
   */
  public BaseLayout(Object _bindingComponent, View _root, int _localFieldCount,
      AddTextLayout addText, ConstraintLayout rootLayout, CommonRecyclerViewLayout topList,
      CommonRecyclerViewLayout bottomList, FrameLayout startFrame, FillImageView fillImage,
      FrameLayout endFrame, ImageButton backButton, View emptyView, PuzzleModelLayout puzzleModel,
      PuzzleView puzzleView, RelativeLayout toolbarLayout, StickerImageGroupLayout stickerImageGroup,
      StickerGroupLayout stickerGroup, View shadowView, TextView titleText) {
    // The superclass receives the root view and the local field count before any view field is
    // filled, so it can set up observer storage sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.rootLayout = rootLayout;
    this.topList = topList;
    this.bottomList = bottomList;
    this.startFrame = startFrame;
    this.fillImage = fillImage;
    this.endFrame = endFrame;
    this.backButton = backButton;
    // emptyView and shadowView are typed as plain View, so callers get only View operations on
    // them unless they cast.
    this.emptyView = emptyView;
    this.puzzleModel = puzzleModel;
    this.puzzleView = puzzleView;
    this.toolbarLayout = toolbarLayout;
    this.stickerImageGroup = stickerImageGroup;
    this.stickerGroup = stickerGroup;
    this.shadowView = shadowView;
    this.saveButton = titleText;
  }
}
