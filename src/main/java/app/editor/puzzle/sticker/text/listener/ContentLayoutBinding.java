package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;

import common.editor.ui.util.EditorUtils;
import photocollage.photoeditor.imageeditor.R;

/**
 * Handles the tool list for the selected sticker. Every action needs a current sticker; without
 * one, taps are ignored.
 */
public final class ContentLayoutBinding implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment owner;

    public ContentLayoutBinding(PuzzleFreeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        PuzzleFreeFragment fragment = owner;
        // Position is used as given, so it must be a valid index into tools.
        String name = fragment.tools.get(position).name;
        if (fragment.currentSticker != null) {
            if (fragment.getResources().getString(R.string.c1).equals(name)) {
                // Crop and filter open an editor panel on the sticker's current bitmap. The
                // handlers apply the result later.
                CropLayout cropLayout = new CropLayout(fragment.activity);
                cropLayout.setBitmap(fragment.currentSticker.getImageBitmap());
                cropLayout.setmCropEditListener(new CropEditHandler(fragment));
                fragment.attachContentView(cropLayout);
            } else if (fragment.getResources().getString(R.string.gv).equals(name)) {
                FilterLayout filterLayout = new FilterLayout(fragment.activity);
                filterLayout.setBitmap(fragment.currentSticker.getImageBitmap());
                filterLayout.setCallback(new FilterResultHandler(fragment));
                fragment.attachContentView(filterLayout);
            } else if (fragment.getResources().getString(R.string.cc).equals(name)) {
                // The two flip calls differ only in which of the first two flags is set. Each
                // replaces the sticker bitmap in place.
                fragment.currentSticker.setImageBitmap(EditorUtils.flip(fragment.currentSticker.getImageBitmap(), true, false, false));
            } else if (fragment.getResources().getString(R.string.cf).equals(name)) {
                fragment.currentSticker.setImageBitmap(EditorUtils.flip(fragment.currentSticker.getImageBitmap(), false, true, false));
            }
        }
    }
}
