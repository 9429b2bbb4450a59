/*
 * Seek bar listener for sticker stroke width: it shows the raw value in the free layout's title
 * and turns it into a stroke one tenth as large. It logs that stroke and sets it as the sticker
 * group's default. It also applies the stroke to each tagged sticker already in the group.
 */
package app.layout.grid.table.rules;

import android.text.TextUtils;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;

import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;

public class StrokeProgressListener extends BubbleSeekBar.OnProgressChangedListener {

    // Fields
    public final PuzzleFreeLayout freeLayout;

    // Constructors

    public StrokeProgressListener(PuzzleFreeLayout freeLayout) {
        this.freeLayout = freeLayout;
    }

    // Methods

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        freeLayout.binding.titleView.setText(String.valueOf(progress));
        PuzzleFreeLayout.PuzzleFreeListener listener = freeLayout.puzzleFreeListener;
        if (listener != null) {
            PuzzleFreeCallback freeListener = (PuzzleFreeCallback) listener;
            // The progress is divided by ten, so a value of 25 becomes a stroke of 2.5.
            final float stroke = ((float) progress) / 10f;
            String tag = PuzzleFreeFragment.TAG;
            BuglyLog.d(tag, "strokeUpdate : " + stroke);
            freeListener.fragment.views.stickerImageGroup.setDefaultImageStroke(stroke);
            ArrayList<StickerView> stickerViews = freeListener.fragment.views.stickerImageGroup.stickerViews;
            // A null sticker list skips the loop, but the default stroke set above still applies.
            if (stickerViews != null) {
                for (StickerView stickerView : stickerViews) {
                    // Only tagged stickers get the new stroke
                    if (TextUtils.isEmpty((String) stickerView.getTag())) {
                        continue;
                    }
                    // TextUtils.isEmpty treats a null tag as empty, so stickers with null or empty
                    // tags keep their help box state and their old width.
                    stickerView.setShowHelpBox(false);
                    stickerView.setStrokeWidth(stroke);
                }
            }
        }

    }

}
