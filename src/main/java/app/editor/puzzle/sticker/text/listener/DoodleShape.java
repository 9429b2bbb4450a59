package app.editor.puzzle.sticker.text.listener;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

import app.common.ui.effects.StickerFragment;
import common.editor.ui.util.EditorUtils;
import photocollage.photoeditor.imageeditor.R;

/**
 * Handles taps in the main tool list. It matches the tapped item by its localized label, so labels
 * that are not one of the four strings do nothing.
 */
public final class DoodleShape implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment owner;

    public DoodleShape(PuzzleFreeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        PuzzleFreeFragment fragment = owner;
        // Ignores a missing list, an out-of-range index and -1, which the list can send when
        // nothing is selected.
        if (fragment.icons != null && fragment.icons.size() > position && position != -1) {
            String name = fragment.icons.get(position).name;
            if (fragment.getString(R.string.fg).equals(name)) {
                fragment.views.mainLayout.setVisibility(View.VISIBLE);
            } else if (fragment.getString(R.string.ft).equals(name)) {
                // Clears the old sticker views and list so the new panel starts empty.
                fragment.views.stickerContainer.removeAllViews();
                fragment.views.stickerContainer.setVisibility(View.VISIBLE);
                fragment.stickerList.clear();

                StickerFragment sf = new StickerFragment();
                fragment.getChildFragmentManager().beginTransaction().add(R.id.h6, sf).commit();
                // Setting the listener right after commit still comes before the fragment
                // attaches, because commit only schedules the transaction.
                sf.listener = new StickerActionHandler(fragment);
                fragment.views.stickerGroup.setmOnAddStickerListener(new AddStickerListener(fragment));
            } else if (fragment.getString(R.string.ga).equals(name)) {
                fragment.showAddTextDialog("", new TextAddListener(fragment));
            } else if (fragment.getString(R.string.g6).equals(name)) {
                NavController navController = NavHostFragment.findNavController(fragment);
                int selectMode = ImageSelectControlFragment.SELECT_MODE;
                navController.navigate(EditorUtils.actionSelectImage("addImage"));
            }
        }
    }
}
