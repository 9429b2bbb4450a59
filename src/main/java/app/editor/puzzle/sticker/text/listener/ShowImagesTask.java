/*
 * Runs on the main looper after EditTypes finishes decoding. It releases the fragment's current
 * editor first and then shows the map of bitmaps to paths as puzzle images.
 */
package app.editor.puzzle.sticker.text.listener;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.LinkedHashMap;

public final class ShowImagesTask implements Runnable {
    public final LinkedHashMap images;
    public final PuzzleModelFragment owner;

    public ShowImagesTask(PuzzleModelFragment fragment, LinkedHashMap linkedHashMap) {
        owner = fragment;
        images = linkedHashMap;
    }

    @Override
    public void run() {
        owner.releaseEditor();
        owner.showPuzzleImages(images);
    }
}
