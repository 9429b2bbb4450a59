/*
 * Handles a selection in the puzzle editor's top item bar. It compares the chosen item's label
 * against resource strings and opens the matching tool. Three labels show the puzzle model panel
 * on tabs 0, 1 and 2. One label opens a sticker fragment, one opens the add-text dialog, and one
 * does nothing. Another opens a multi-select picker that starts with the current piece paths
 * selected. A label that matches none of these also does nothing.
 */
package app.editor.puzzle.sticker.text.observer;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

import java.util.ArrayList;
import java.util.Iterator;

import photocollage.photoeditor.imageeditor.R;

import app.common.ui.effects.StickerFragment;
import app.puzzle.grid.support.PuzzlePiece;

public final class ClickHandlerContract implements CommonRecyclerViewLayout.OnItemSelectedListener {
  public final PuzzleModelFragment fragment;

  @Override
  public final void onItemSelected(final int n) {
    final PuzzleModelFragment fragment = this.fragment;
    // Each branch reads topItems at n again, so n must be a valid index or get throws. The first
    // branch whose label matches wins.
    if (fragment.getResources().getString(R.string.fm).equals(fragment.topItems.get(n).label)) {
      fragment.views.puzzleModel.setVisibility(View.VISIBLE);
      fragment.views.puzzleModel.setTabSelectPosition(0);
    }
    else if (fragment.getResources().getString(R.string.gr).equals(fragment.topItems.get(n).label)) {
      fragment.views.puzzleModel.setVisibility(View.VISIBLE);
      fragment.views.puzzleModel.setTabSelectPosition(1);
    }
    else if (fragment.getResources().getString(R.string.g9).equals(fragment.topItems.get(n).label)) {
      // Existing children are cleared and the frame is shown before the new sticker fragment is
      // added.
      fragment.views.endFrame.removeAllViews();
      fragment.views.endFrame.setVisibility(View.VISIBLE);
      final StickerFragment stickerFragment = new StickerFragment();
      fragment.getChildFragmentManager().beginTransaction().add(R.id.h6, stickerFragment).commit();
      // commit() only schedules the transaction, so this listener is set before the fragment runs
      // its lifecycle.
      stickerFragment.listener = new app.editor.puzzle.sticker.text.listener.CloseClickListener(fragment);
      // The sticker group reports added stickers back to this fragment through AddImageBinding.
      fragment.views.stickerImageGroup.setmOnAddStickerListener(new app.editor.puzzle.sticker.text.listener.AddImageBinding(fragment));
    }
    else if (fragment.getResources().getString(R.string.ga).equals(fragment.topItems.get(n).label)) {
      // The dialog starts with empty text, and TextConfirmHandler receives the confirmed text.
      fragment.showAddTextDialog("", new app.editor.puzzle.sticker.text.listener.TextConfirmHandler(fragment));
    }
    else if (fragment.getResources().getString(R.string.fg).equals(fragment.topItems.get(n).label)) {
      fragment.views.puzzleModel.setVisibility(View.VISIBLE);
      fragment.views.puzzleModel.setTabSelectPosition(2);
    }
    else if (fragment.getResources().getString(R.string.g8).equals(fragment.topItems.get(n).label)) {
    }
    else if (fragment.getResources().getString(R.string.g6).equals(fragment.topItems.get(n).label)) {
      // Picker arguments: multiple selection in puzzleAdd mode, capped at 18 items. The paths of
      // the current pieces are passed as the default selection.
      final Bundle arguments = new Bundle();
      arguments.putString("selectType", "multi");
      arguments.putString("type", "puzzleAdd");
      arguments.putInt("limitCount", 18);
      // ArrayList is Serializable, which is what putSerializable needs for the path list.
      final ArrayList list = new ArrayList<>();
      final Iterator<PuzzlePiece> iterator = fragment.views.puzzleView.getPuzzlePieces().iterator();
      while (iterator.hasNext()) {
        list.add(iterator.next().path);
      }
      arguments.putSerializable("defaultSelectedList", list);
      NavHostFragment.findNavController(fragment).navigate(R.id.q9, arguments);
    }
  }

  public ClickHandlerContract(final PuzzleModelFragment fragment) {
    this.fragment = fragment;
  }
}
