/*
 * Abstract data-binding holder for a screen with a toolbar, a row of back, save and share buttons,
 * a RecyclerView and a title. Its constructor takes the views a concrete binding has found and
 * stores them in final fields. Two bindable variables, mState and mVm, are exposed to layout
 * expressions. The selection-bar and hint-bar fields are plain mutable references that this
 * constructor does not assign, so they stay null until something else sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.editor.puzzle.sticker.text.callbacks.CardItemBindingBase;

public abstract class AdSaveClickListener extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  @Bindable
  public ImageFragment.Orientation mState;

  @Bindable
  public CardItemBindingBase mVm;

  @NonNull
  public final TextView titleText;

  /** The select-mode bar, with its delete button and its count text. */
  public View selectionBar;

  public View deleteButton;

  public TextView countText;

  /** The permission hint bar and its close button. */
  public View layout;

  public View loadButton;

  public AdSaveClickListener(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton backButton, ImageButton saveButton,
      ImageButton shareButton, RecyclerView recyclerView, SpinKitView shimmerLayout,
      RelativeLayout toolbarLayout, BaseToolbarBinding includedToolbar, TextView titleText) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
    // slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    // The included toolbar is kept as its own binding, so its views are reached through
    // toolbarBinding rather than through fields here.
    this.toolbarBinding = includedToolbar;
    this.titleText = titleText;
  }
}
