/*
 * Applies a chosen background to the puzzle model screen. A BackgroundConfig is applied straight
 * to the owner's fill image according to its selectType. A BackgroundListener instead opens the
 * image selection screen and is kept on the owner fragment. When no callback was given, or the
 * data is of neither type, nothing happens.
 */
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
import app.editor.puzzle.sticker.text.listener.RatioListener;
import nav.select.directions.SelectDirections;

public final class DrawableGroup implements CommonBackgroundLayout.BackgroundSelectUpdateListener {
    public final PuzzleModelLayout.PuzzleFreeListener layoutCallback;

    @Override
    public final void onBackgroundSelected(Object data) {
        PuzzleModelLayout.PuzzleFreeListener puzzleModelListener = layoutCallback;
        int i = PuzzleModelLayout.DEFAULT_TAB;
        if (data instanceof BackgroundConfig) {
            if (puzzleModelListener != null) {
                BackgroundConfig backgroundConfig = (BackgroundConfig) data;
                // The callback must be a RatioListener; its owner fragment holds the fill image
                // view that is changed.
                RatioListener holder = (RatioListener) puzzleModelListener;
                BuglyLog.d(PuzzleModelFragment.TAG, StringUtils.wrap("backgroundUpdate : ").append(backgroundConfig.selectType).toString());
                // Solid and gradient colours are applied directly; other types use an image or clear it
                if (!"onlycolor".equals(backgroundConfig.selectType) && !"shadecolor".equals(backgroundConfig.selectType)) {
                    // A null or unrecognised selectType matches none of the compared strings and
                    // leaves the background unchanged.
                    if ("fullImage".equals(backgroundConfig.selectType)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(backgroundConfig.imagePath);
                        // decodeFile returns null for a missing or undecodable file, and in that
                        // case the current fill stays as it is.
                        if (bitmap != null) {
                            holder.owner.views.fillImage.setFillBitmap(bitmap);
                        }
                    } else if ("none".equals(backgroundConfig.selectType)) {
                        holder.owner.views.fillImage.setImageBitmap(null);
                    }
                } else {
                    holder.owner.views.fillImage.setGradient(backgroundConfig.color, backgroundConfig.angle);
                }
            }
        } else if ((data instanceof CommonBackgroundLayout.BackgroundListener) && puzzleModelListener != null) {
            CommonBackgroundLayout.BackgroundListener backgroundListener = (CommonBackgroundLayout.BackgroundListener) data;
            RatioListener holder = (RatioListener) puzzleModelListener;
            // A missing owner fails fast with NullPointerException before the NavController
            // lookup.
            Objects.requireNonNull(holder.owner);
            NavController navController = NavHostFragment.findNavController(holder.owner);
            int i2 = ImageSelectControlFragment.DEFAULT_CODE;
            // The select screen is opened with the addBackground action, and the listener is
            // stored on the owner only after navigate returns.
            navController.navigate(SelectDirections.Companion.selectAction("addBackground"));
            holder.owner.backgroundSelectedListener = backgroundListener;
        }
    }

    public DrawableGroup(PuzzleModelLayout.PuzzleFreeListener puzzleModelListener) {
        this.layoutCallback = puzzleModelListener;
    }
}
