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
import app.puzzle.ui.editor.fragment.callback.PuzzleFreeListenerImpl;
import app.text.StringUtils;
import nav.puzzle.free.action.PuzzleNavigation;

/**
 * Routes a background choice to the free-layout fragment. It handles either a BackgroundConfig to
 * apply or a request to pick a custom image.
 */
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
                // Assumes the listener is a PuzzleFreeListenerImpl; any other implementation
                // throws ClassCastException here.
                PuzzleFreeListenerImpl freeListener = (PuzzleFreeListenerImpl) listener;
                BuglyLog.d(PuzzleFreeFragment.TAG, StringUtils.builderOf("backgroundUpdate : ").append(backgroundConfig.type).toString());
                // Constants are compared first, so a null type falls through without throwing. An
                // unrecognised type changes nothing.
                if ("blur".equals(backgroundConfig.type)) {
                    // The blur source is the first sticker's bitmap. With no stickers the
                    // background is left as it was.
                    if (freeListener.fragment.binding.puzzleView.getAllStickerView().size() != 0) {
                        Bitmap bgBitmap = ((StickerView) freeListener.fragment.binding.puzzleView
                                .getAllStickerView().get(0)).getImageBitmap();
                        Bitmap blur = bgBitmap;
                        freeListener.fragment.binding.backgroundView.setBlurBackground(blur);
                    }
                } else if ("onlycolor".equals(backgroundConfig.type) || "shadecolor".equals(backgroundConfig.type)) {
                    freeListener.fragment.binding.backgroundView.setColorBackground(backgroundConfig.id, backgroundConfig.colors);
                } else if ("fullImage".equals(backgroundConfig.type)) {
                    // decodeFile returns null for a missing or undecodable file. In that case the
                    // current background is kept.
                    Bitmap fillBackgroundBitmap = BitmapFactory.decodeFile(backgroundConfig.path);
                    if (fillBackgroundBitmap != null) {
                        freeListener.fragment.binding.backgroundView.setFillBitmap(fillBackgroundBitmap);
                    }
                }
            }
        } else if (config instanceof CommonBackgroundLayout.BackgroundListener) {
            if (listener != null) {
                CommonBackgroundLayout.BackgroundListener backgroundListener = (CommonBackgroundLayout.BackgroundListener) config;
                PuzzleFreeFragment fragment = ((PuzzleFreeListenerImpl) listener).fragment;
                Objects.requireNonNull(fragment);
                // Opens image selection, then stores the listener on the fragment. Each request
                // overwrites the listener stored before.
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigate(PuzzleNavigation.toImageSelect("addBackground"));
                fragment.backgroundListener = backgroundListener;
            }
        }
    }
}
