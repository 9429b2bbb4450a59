package app.layout.grid.table.rules;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import app.text.StringUtils;
import com.example.background.model.BackgroundConfig;
import app.puzzle.editor.ui.callback.listener.PuzzleModelHolder;
import lib.core.common.util.AppUtils;

/**
 * Routes a pick from the shared background panel to the puzzle model screen. A BackgroundConfig
 * restyles the sticker view, and a BackgroundListener opens the add-background destination.
 */
public final class DrawableGroup implements CommonBackgroundLayout.BackgroundSelectUpdateListener {
    public final PuzzleModelLayout.PuzzleModelListener layoutCallback;

    @Override
    public final void onBackgroundSelected(Object data) {
        PuzzleModelLayout.PuzzleModelListener puzzleModelListener = layoutCallback;
        int i = PuzzleModelLayout.DEFAULT_TAB;
        if (data instanceof BackgroundConfig) {
            if (puzzleModelListener != null) {
                BackgroundConfig backgroundConfig = (BackgroundConfig) data;
                // This cast assumes layoutCallback is a PuzzleModelHolder. Any other
                // PuzzleModelListener throws ClassCastException.
                PuzzleModelHolder holder = (PuzzleModelHolder) puzzleModelListener;
                BuglyLog.d(PuzzleModelFragment.TAG, StringUtils.newBuilder("backgroundUpdate : ").append(backgroundConfig.type).toString());
                // Solid and gradient colours are applied directly; other types use an image or clear it
                if (!"onlycolor".equals(backgroundConfig.type) && !"shadecolor".equals(backgroundConfig.type)) {
                    if ("fullImage".equals(backgroundConfig.type)) {
                        // decodeFile returns null for a missing or undecodable file. In that case
                        // the current fill is left as it was.
                        Bitmap bitmap = BitmapFactory.decodeFile(backgroundConfig.path);
                        if (bitmap != null) {
                            holder.fragment.views.stickerView.setFillBitmap(bitmap);
                        }
                    } else if ("none".equals(backgroundConfig.type)) {
                        // "none" clears the image. A type outside the four named here changes
                        // nothing.
                        holder.fragment.views.stickerView.setImageBitmap(null);
                    }
                } else {
                    holder.fragment.views.stickerView.setShade(backgroundConfig.color, backgroundConfig.shade);
                }
            }
        } else if ((data instanceof CommonBackgroundLayout.BackgroundListener) && puzzleModelListener != null) {
            CommonBackgroundLayout.BackgroundListener backgroundListener = (CommonBackgroundLayout.BackgroundListener) data;
            PuzzleModelHolder holder = (PuzzleModelHolder) puzzleModelListener;
            // findNavController needs the fragment to sit inside a NavHostFragment, so this fails
            // fast if the holder has no fragment.
            Objects.requireNonNull(holder.fragment);
            NavController navController = NavHostFragment.findNavController(holder.fragment);
            int i2 = ImageSelectControlFragment.DEFAULT_CODE;
            navController.navigate(AppUtils.actionFor("addBackground"));
            // The listener is stored on the fragment so the add-background screen's result can be
            // handed back to the panel that asked.
            holder.fragment.backgroundSelectedListener = backgroundListener;
        }
    }

    public DrawableGroup(PuzzleModelLayout.PuzzleModelListener puzzleModelListener) {
        this.layoutCallback = puzzleModelListener;
    }
}
