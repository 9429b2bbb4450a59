/*
 * Flattens the stickers held by an ActionView into its bitmap, then works out a timestamped file
 * under external storage and queues the bitmap and path to DoodlePen on the disk I/O executor.
 * Drawing runs under a lock on the owner, the same monitor that setStickers and setStickerMap
 * take, so neither collection is refilled mid-draw. Plain stickers are drawn straight onto the
 * bitmap. Text stickers are overlaid after being scaled from view coordinates to bitmap
 * coordinates. If the directory can't be had, the failure is reported to CrashReport and nothing
 * is saved.
 */
package app.editor.puzzle.sticker.text.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.bootstrap.window.FilePaths;
import app.text.StringUtils;
import app.editor.puzzle.sticker.PuzzleApplication;
import app.error.AppException;
import app.util.ImageLayout;
import com.example.background.model.AddTextBean;

import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import imaging.core.bitmap.util.BitmapUtils;
import photocollage.photoeditor.imageeditor.R;

public final class AboutToolbarBinding implements Runnable {

    public final ActionView owner;

    public AboutToolbarBinding(ActionView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Without a live bitmap the task does nothing at all: no path is built and no write is
        // queued.
        if (owner.bitmap != null && !owner.bitmap.isRecycled()) {
            synchronized (owner) {
                if (!owner.stickers.isEmpty()) {
                    // Drawing needs a mutable bitmap, which setBitmap provides by copying.
                    Canvas canvas = new Canvas(owner.bitmap);
                    for (StickerView stickerView : owner.stickers) {
                        // A deleted sticker is only hidden (so undo can bring it back): it is not
                        // drawn into the picture, and the same holds for text stickers below.
                        if (stickerView.getVisibility() != View.VISIBLE) continue;
                        stickerView.drawToCanvas(canvas);
                    }
                }
                if (!owner.stickerMap.isEmpty()) {
                    for (Map.Entry<StickerView, AddTextBean> entry : owner.stickerMap.entrySet()) {
                        StickerView stickerView = entry.getKey();
                        // Null keys and hidden text stickers are both skipped.
                        if (stickerView != null && stickerView.getVisibility() != View.VISIBLE) continue;
                        if (stickerView != null) {
                            // View-to-bitmap scale: a 2160-wide bitmap shown in a 720-wide
                            // viewRect gives 3.0, so a rect edge at x 100 lands at 300; viewRect
                            // must be set before this runs.
                            float factor = (float) owner.bitmap.getWidth() / owner.viewRect.width();
                            RectF extractRect = ImageLayout.rotateRect(stickerView.getContentRect(), stickerView.getRotateAngle());
                            RectF scaleRect = ImageLayout.scaleRect(extractRect, factor);
                            // The text is rendered at the same factor so it matches the scaled
                            // rect it is placed into.
                            Bitmap stickerBitmap = stickerView.createTextBitmap(factor);
                            Bitmap finalBitmap = BitmapUtils.overlay(owner.bitmap, stickerBitmap, ImageLayout.toRect(scaleRect));
                            // The overlay result becomes owner.bitmap, so each later text sticker
                            // is laid over the earlier ones.
                            owner.bitmap.recycle();
                            owner.bitmap = null;
                            owner.bitmap = finalBitmap;
                        }
                    }
                }
            }
            // Taken after all compositing, so the saved image includes every sticker.
            Bitmap data = owner.bitmap;
            Context context = owner.getApplication();
            String id = context.getString(R.string.cl);
            String name = context.getString(R.string.d0);
            // External storage root, then up to two subfolders from string resources; an empty
            // resource adds no folder.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!TextUtils.isEmpty(id)) {
                path = StringUtils.appendTwo(StringUtils.wrap(path), File.separator, id);
            }
            if (!TextUtils.isEmpty(name)) {
                path = StringUtils.appendTwo(StringUtils.wrap(path), File.separator, name);
            }
            BuglyLog.d(PuzzleApplication.TAG, "storePath : " + path);
            File storeDirectory = FilePaths.ensureDir(path);
            if (storeDirectory == null) {
                CrashReport.postCatchedException(new AppException(StringUtils.appendTwo(new StringBuilder(), ActionView.TAG, " saveBitmapLocal() file = null")));
                return;
            }
            // A directory that still can't be created is reported and the save is abandoned.
            if (!storeDirectory.exists() && !storeDirectory.mkdirs()) {
                CrashReport.postCatchedException(new AppException(StringUtils.appendTwo(new StringBuilder(), ActionView.TAG, " 文件不存在")));
                return;
            }
            // Locale.US keeps the stamp in ASCII digits whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            // Normalised and written back: any value containing "png" becomes "png", e.g.
            // "image/png"; anything else, such as "webp" or empty, becomes "jpg".
            if (TextUtils.isEmpty(owner.imageFormat)) {
                owner.imageFormat = "jpg";
            } else if (owner.imageFormat.contains("png")) {
                owner.imageFormat = "png";
            } else {
                owner.imageFormat = "jpg";
            }
            BuglyLog.d(ActionView.TAG, StringUtils.wrap("imageFileFormat : ").append(owner.imageFormat).toString());
            File imageFile = new File(storeDirectory, sdf.format(new Date()) + "_edited." + owner.imageFormat);
            // Only the path is built here. The write runs later on the diskIO executor, so the
            // file may not exist yet when run returns.
            String finalPath = imageFile.getPath();
            ((PuzzleApplication) owner.getApplication()).getCodeProvider().diskIO
                    .execute(new DoodlePen(owner, data, finalPath));
        }
    }
}
