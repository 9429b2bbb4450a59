/*
 * Applies a background choice from a shared background picker to the free-layout puzzle screen
 * reached through the held listener. A BackgroundConfig is routed by its select type to the fill
 * image view as a blur of the first sticker's bitmap, a color gradient or a decoded image file.
 * Any other picker callback instead opens the selection screen and stores that callback on the
 * fragment. Nothing happens while the held listener is null.
 */
package app.layout.grid.table.rules;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import com.example.background.model.BackgroundConfig;
import app.editor.puzzle.sticker.text.ratio.PuzzleFreeCallback;
import app.text.StringUtils;
import nav.select.directions.SelectDirections;

public final class BackgroundChangeListener implements CommonBackgroundLayout.BackgroundSelectUpdateListener {
    public final PuzzleFreeLayout.PuzzleFreeListener layout;

    public BackgroundChangeListener(PuzzleFreeLayout.PuzzleFreeListener layout) {
        this.layout = layout;
    }

    @Override
    public final void onBackgroundSelected(Object config) {
        final PuzzleFreeLayout.PuzzleFreeListener listener = layout;
        if (config instanceof BackgroundConfig) {
            if (listener != null) {
                BackgroundConfig backgroundConfig = (BackgroundConfig) config;
                // The listener is cast to PuzzleFreeCallback, so any other implementation throws
                // ClassCastException here.
                PuzzleFreeCallback freeListener = (PuzzleFreeCallback) listener;
                BuglyLog.d(PuzzleFreeFragment.TAG, StringUtils.wrap("backgroundUpdate : ").append(backgroundConfig.selectType).toString());
                if ("blur".equals(backgroundConfig.selectType)) {
                    // Blur needs a source image, so with no stickers on the canvas the background
                    // is left unchanged; otherwise the first sticker in the group supplies it.
                    if (freeListener.fragment.views.stickerImageGroup.getAllStickerView().size() != 0) {
                        Bitmap bgBitmap = ((StickerView) freeListener.fragment.views.stickerImageGroup
                                .getAllStickerView().get(0)).getImageBitmap();
                        Bitmap blur = bgBitmap;
                        freeListener.fragment.views.fillImage.setBlurBackground(blur);
                    }
                } else if ("onlycolor".equals(backgroundConfig.selectType) || "shadecolor".equals(backgroundConfig.selectType)) {
                    // Solid and shaded colors share one path: both pass the config's color and
                    // angle to the gradient setter.
                    freeListener.fragment.views.fillImage.setGradient(backgroundConfig.color, backgroundConfig.angle);
                } else if ("fullImage".equals(backgroundConfig.selectType)) {
                    // decodeFile returns null when the file can't be read or decoded, and in that
                    // case the current fill is kept.
                    Bitmap fillBackgroundBitmap = BitmapFactory.decodeFile(backgroundConfig.imagePath);
                    if (fillBackgroundBitmap != null) {
                        freeListener.fragment.views.fillImage.setFillBitmap(fillBackgroundBitmap);
                    }
                }
            }
        } else if (config instanceof CommonBackgroundLayout.BackgroundListener) {
            if (listener != null) {
                CommonBackgroundLayout.BackgroundListener backgroundListener = (CommonBackgroundLayout.BackgroundListener) config;
                PuzzleFreeFragment fragment = ((PuzzleFreeCallback) listener).fragment;
                // A null fragment throws NullPointerException here, before any navigation starts.
                Objects.requireNonNull(fragment);
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigate(SelectDirections.Companion.selectAction("addBackground"));
                // The callback is stored on the same fragment whose controller ran the navigation.
                fragment.backgroundListener = backgroundListener;
            }
        }
    }
}
