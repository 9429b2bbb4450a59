/*
 * Abstract data-binding holder for a layout with text entry, two list panels, two frames, an
 * image, a fill image, a free puzzle layout, an overlay, two sticker groups, a divider and a
 * title. The constructor stores each resolved view in its final field. It also exposes the bottom
 * list a second time as shadeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public abstract class DrawableGroup extends ViewDataBinding {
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
  public final FrameLayout endFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FillImageView fillImage;

  @NonNull
  public final PuzzleFreeLayout puzzleFree;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final StickerImageGroupLayout stickerImageGroup;

  @NonNull
  public final StickerGroupLayout stickerGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  // StickerSelectionListener's name for the selected image's menu (hidden when no sticker is left)
  @NonNull
  public final CommonRecyclerViewLayout shadeLayout;

  /**
   * Parameters follow the field order. There is no argument for shadeLayout, which is filled from
   * bottomList at the end.
   */
  public DrawableGroup(Object _bindingComponent, View _root, int _localFieldCount,
      AddTextLayout addText, ConstraintLayout rootLayout, CommonRecyclerViewLayout topList,
      CommonRecyclerViewLayout bottomList, FrameLayout startFrame, FrameLayout endFrame,
      ImageView imageView, FillImageView fillImage, PuzzleFreeLayout puzzleFree,
      RelativeLayout overlayLayout, StickerImageGroupLayout stickerImageGroup,
      StickerGroupLayout stickerGroup, View divider, TextView titleText) {
    // _localFieldCount tells ViewDataBinding how many observable fields this layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.rootLayout = rootLayout;
    this.topList = topList;
    this.bottomList = bottomList;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.imageView = imageView;
    this.fillImage = fillImage;
    this.puzzleFree = puzzleFree;
    this.overlayLayout = overlayLayout;
    this.stickerImageGroup = stickerImageGroup;
    this.stickerGroup = stickerGroup;
    this.divider = divider;
    this.titleText = titleText;
    // shadeLayout is not a separate view: it is the same CommonRecyclerViewLayout as bottomList,
    // so hiding or filling it through either field affects both.
    this.shadeLayout = bottomList;
  }
}
