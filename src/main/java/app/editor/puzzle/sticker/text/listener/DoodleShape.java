/*
 * Routes a tap on the free puzzle fragment's background tool list to one of four actions, chosen
 * by comparing the tapped item's label with localized strings. The actions are to show the puzzle
 * view, open a sticker picker in a cleared frame, open the add-text dialog, or navigate to image
 * selection. Labels that match none of the four do nothing.
 */
package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

import app.common.ui.effects.StickerFragment;
import nav.select.directions.SelectDirections;
import photocollage.photoeditor.imageeditor.R;

public final class DoodleShape implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment owner;

    public DoodleShape(PuzzleFreeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        PuzzleFreeFragment fragment = owner;
        // A null icon list, an index past the end of the list, or -1 makes the tap a no-op.
        if (fragment.backgroundIcons != null && fragment.backgroundIcons.size() > position && position != -1) {
            String name = fragment.backgroundIcons.get(position).label;
            if (fragment.getString(R.string.fg).equals(name)) {
                fragment.views.puzzleFree.setVisibility(View.VISIBLE);
            } else if (fragment.getString(R.string.ft).equals(name)) {
                // The frame is emptied and the fragment's sticker view list is cleared before a
                // fresh sticker fragment is added.
                fragment.views.endFrame.removeAllViews();
                fragment.views.endFrame.setVisibility(View.VISIBLE);
                fragment.stickerViews.clear();

                StickerFragment sf = new StickerFragment();
                // Because commit is asynchronous, the listener assigned on the next line is in
                // place before the transaction runs.
                fragment.getChildFragmentManager().beginTransaction().add(R.id.h6, sf).commit();
                sf.listener = new FreeCloseListener(fragment);
                fragment.views.stickerImageGroup.setmOnAddStickerListener(new app.editor.puzzle.sticker.text.free.CheckableCardBinding(fragment));
            } else if (fragment.getString(R.string.ga).equals(name)) {
                fragment.showAddTextDialog("", new TextAddListener(fragment));
            } else if (fragment.getString(R.string.g6).equals(name)) {
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(SelectDirections.Companion.selectAction("addImage"));
            }
        }
    }
}
