/*
 * Reuses the free-layout and template helpers to open a two-image template collage and run its
 * text dialog twice, first to add a text sticker, then to retext it.
 */
package com.dravorio.app.library.ui.puzzle;

import static com.dravorio.app.library.ui.puzzle.PuzzleFreeFragmentTest.*;
import static com.dravorio.app.library.ui.puzzle.PuzzleModelFragmentTest.openModel;
import static org.junit.Assert.assertEquals;

import com.rennelia.imagelibrary.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.editor.puzzle.sticker.ClickTracker;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleModelTextEditTest {

    /** The add-text panel's edit tab opens the text dialog on the selected text, whose confirm retexts it. */
    @Test
    public void editTabRetextsTheSelectedText() throws Exception {
        ClickTracker activity = start();
        PuzzleModelFragment fragment = openModel(activity, images(activity, 2), 2);
        click(fragment.views.topList, activity.getString(R.string.ga));
        enterText(fragment, "Hi ");
        StickerView text = fragment.views.stickerGroup.stickerList.get(0);
        // The new text sticker becomes the fragment's current sticker, which the edit tab acts on.
        assertEquals(text, fragment.stickerView);
        fragment.views.addText.binding.tabView.getChildAt(0).performClick();
        idle();
        enterText(fragment, " Bye ");
        assertEquals("Bye", text.getmText());
        // Confirming changes the existing sticker; the list still holds one.
        assertEquals(1, fragment.views.stickerGroup.stickerList.size());
    }
}
