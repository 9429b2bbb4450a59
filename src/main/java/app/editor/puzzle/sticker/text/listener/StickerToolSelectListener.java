/*
 * Handles a tap on the free puzzle fragment's tool list for the background sticker, picking an
 * action by the tapped item's label. The actions are to open a crop panel, open a filter panel, or
 * replace the sticker's bitmap with a flipped copy. The crop and filter panels are built on the
 * current bitmap and shown through showContent, with callbacks that report back to the fragment.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;

import imaging.core.bitmap.util.BitmapUtils;
import photocollage.photoeditor.imageeditor.R;

public final class StickerToolSelectListener implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment owner;

    public StickerToolSelectListener(PuzzleFreeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        PuzzleFreeFragment fragment = owner;
        String name = fragment.shadeIcons.get(position).label;
        // Nothing happens without a background sticker, since every action reads or replaces its
        // bitmap.
        if (fragment.bgStickerView != null) {
            if (fragment.getResources().getString(R.string.c1).equals(name)) {
                CropLayout cropLayout = new CropLayout(fragment.activity);
                cropLayout.setBitmap(fragment.bgStickerView.getImageBitmap());
                cropLayout.setmCropEditListener(new CropEditCallback(fragment));
                fragment.showContent(cropLayout);
            } else if (fragment.getResources().getString(R.string.gv).equals(name)) {
                FilterLayout filterLayout = new FilterLayout(fragment.activity);
                filterLayout.setBitmap(fragment.bgStickerView.getImageBitmap());
                filterLayout.setCallback(new app.editor.puzzle.sticker.text.free.FilterCallbackHandler(fragment));
                fragment.showContent(filterLayout);
            } else if (fragment.getResources().getString(R.string.cc).equals(name)) {
                // The two flip calls differ only in which of the first two boolean flags is set.
                // Each call replaces the sticker's bitmap with the returned one.
                fragment.bgStickerView.setImageBitmap(BitmapUtils.flip(fragment.bgStickerView.getImageBitmap(), true, false, false));
            } else if (fragment.getResources().getString(R.string.cf).equals(name)) {
                fragment.bgStickerView.setImageBitmap(BitmapUtils.flip(fragment.bgStickerView.getImageBitmap(), false, true, false));
            }
        }
    }
}
