/*
 * Renders the collage into an offscreen bitmap, gives it to the fragment's text view model, and
 * then posts navigation to the main looper. run() first copies both sticker groups into the view
 * model. If there are no pieces, it reports the empty layout with a toast and a
 * ConfirmClickListener. Otherwise it paints the fill background and masks each piece's bitmap with
 * a path built from the piece's shape. All geometry is multiplied by ratio.
 */
package app.editor.puzzle.sticker.text.ratio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.xiaopo.flying.puzzle.slant.CrossoverPointF;

import java.util.List;

import app.bootstrap.window.ToastUtils;
import app.bootstrap.window.LoadConfigRunnable;
import app.puzzle.grid.support.PuzzlePiece;
import app.puzzle.grid.support.Piece.Orientation;
import app.collage.puzzle.sticker.ratio.RatioShape;
import app.collage.puzzle.sticker.ratio.ShapeMath;
import app.collage.puzzle.sticker.straight.RoundRectShape;
import app.util.ImageLayout;
import photocollage.photoeditor.imageeditor.R;

/**
 * Draws every puzzle piece, clipped to its shape and scaled by the ratio, into one bitmap.
 */
public final class RatioWorker implements Runnable {
    public final PuzzleModelFragment fragment;
    /**
     * Factor applied to every shape point, inset, rect and piece matrix, so geometry laid out in
     * view space lands in the output bitmap; for example, ratio 2 maps a corner at (10, 20) to
     * (20, 40).
     */
    public final float ratio;

    public RatioWorker(PuzzleModelFragment fragment, float ratio) {
        this.fragment = fragment;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        PuzzleModelFragment fragment = this.fragment;
        float ratio = this.ratio;
        // Sticker views are copied into the view model before the empty check, so they are
        // recorded on both the empty path and the rendering path.
        fragment.textViewModel.setStickers(fragment.views.stickerImageGroup.getAllStickerView());
        fragment.textViewModel.setStickerMap(fragment.views.stickerGroup.getAllStickerView());
        List<PuzzlePiece> puzzlePieces = fragment.views.puzzleView.getPuzzlePieces();
        // Null and empty piece lists take the same path: no bitmap is made, a toast is posted, and
        // ConfirmClickListener is scheduled instead of NavigateRunnable.
        if (puzzlePieces == null || puzzlePieces.size() == 0) {
            AppCompatActivity activity = fragment.activity;
            // The toast and the listener are both posted rather than run directly, so neither
            // executes inside run() itself.
            ToastUtils.handler.post(new LoadConfigRunnable(activity, R.string.ch));
            (new Handler(Looper.getMainLooper())).post(new app.editor.puzzle.sticker.text.callback.ConfirmClickListener(fragment));
        } else {

            // The size is fragment.selectedPosition by fragment.pieceSpacing, and the same canvas
            // collects the fill and every piece.
            Bitmap bitmap =
                    Bitmap.createBitmap(fragment.selectedPosition, fragment.pieceSpacing, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The fill is painted first so every piece drawn in the loop lands on top of it.
            fragment.views.fillImage.drawContent(canvas);

            for (PuzzlePiece piece : puzzlePieces) {
                Path path = null;
                // RatioShape pieces get a path traced from their four corners; ratio2 is the
                // shape's own corner length and is separate from this worker's ratio.
                if (piece.shape instanceof RatioShape) {
                    RatioShape ratioShape = (RatioShape) piece.shape;
                    float ratio2 = ratioShape.ratio;

                    PointF topLeft = ratioShape.topLeft;
                    PointF topRight = ratioShape.topRight;
                    PointF bottomRight = ratioShape.bottomRight;
                    PointF bottomLeft = ratioShape.bottomLeft;
                    float gapX = ratioShape.gapX;
                    float gapY = ratioShape.gapY;
                    float radiusX = ratioShape.edgeX;
                    float radiusY = ratioShape.edgeY;
                    PointF origin = ratioShape.center;

                    PointF pivot = ShapeMath.pivot;

                    Path path2 = new Path();

                    // Corners, insets and center are scaled into new points and locals, so the
                    // values stored on the shape are left unchanged.
                    topLeft = new CrossoverPointF(topLeft.x * ratio, topLeft.y * ratio);
                    topRight = new CrossoverPointF(topRight.x * ratio, topRight.y * ratio);
                    bottomRight = new CrossoverPointF(bottomRight.x * ratio, bottomRight.y * ratio);
                    bottomLeft = new CrossoverPointF(bottomLeft.x * ratio, bottomLeft.y * ratio);
                    gapX *= ratio;
                    gapY *= ratio;
                    radiusX *= ratio;
                    radiusY *= ratio;

                    // center starts at the scaled shape center, then is passed to each interpolate
                    // call and offset before being read, so it serves as a moving working point
                    // along the outline.
                    PointF center = new PointF(origin.x * ratio, origin.y * ratio);

                    Orientation orientation;
                    // A positive ratio2 rounds the corners; zero or a negative value falls through
                    // to the straight polygon.
                    if (ratio2 > 0.0F) {
                        // corners are rounded with quadratic curves
                        float fraction = ratio2 / ShapeMath.distance(topLeft, topRight);
                        orientation = Orientation.VERTICAL;
                        ShapeMath.interpolate(center, topLeft, topRight, orientation, fraction);
                        center.offset(gapX, gapY);
                        path2.moveTo(center.x, center.y);

                        // fraction turns ratio2 into a share of an edge's length: ratio2 10 on a
                        // 100-unit edge gives 0.1, and the matching point at 1 - fraction (0.9)
                        // sits the same distance from the other end.
                        fraction = ratio2 / ShapeMath.distance(topLeft, bottomRight);
                        Orientation horizontal = Orientation.HORIZONTAL;
                        ShapeMath.interpolate(center, topLeft, bottomRight, horizontal, fraction);
                        center.offset(gapX, gapY);
                        // Each quadTo uses the inset corner as its control point, so the outline
                        // bends toward the corner without passing through it, and the next lineTo
                        // runs straight to the point just before the following corner.
                        path2.quadTo(topLeft.x + gapX, topLeft.y + gapY, center.x, center.y);

                        ShapeMath.interpolate(center, topLeft, bottomRight, horizontal, 1.0F - fraction);
                        center.offset(-radiusX, gapY);

                        path2.lineTo(center.x, center.y);

                        fraction = ratio2 / ShapeMath.distance(bottomRight, bottomLeft);
                        orientation = Orientation.VERTICAL;
                        ShapeMath.interpolate(center, bottomRight, bottomLeft, orientation, fraction);
                        center.offset(-radiusX, gapY);

                        path2.quadTo(
                                bottomRight.x - gapX,
                                bottomRight.y + gapY,
                                center.x, center.y);

                        ShapeMath.interpolate(center, bottomRight, bottomLeft, orientation, 1.0F - fraction);
                        center.offset(-radiusX, -radiusY);

                        path2.lineTo(center.x, center.y);

                        // This edge is walked from its bottomLeft end toward topRight, so fraction
                        // is inverted: the curve ends at 1 - share and the following line ends at
                        // share.
                        fraction = 1.0F - ratio2 / ShapeMath.distance(topRight, bottomLeft);
                        orientation = Orientation.HORIZONTAL;
                        ShapeMath.interpolate(center, topRight, bottomLeft, orientation, fraction);
                        center.offset(-radiusX, -radiusY);

                        path2.quadTo(
                                bottomLeft.x - radiusX,
                                bottomLeft.y - gapY,
                                center.x, center.y);

                        ShapeMath.interpolate(center, topRight, bottomLeft, orientation, 1.0F - fraction);
                        center.offset(gapX, -radiusY);

                        path2.lineTo(center.x, center.y);

                        // The same inversion walks this edge from topRight back toward topLeft.
                        fraction = 1.0F - ratio2 / ShapeMath.distance(topLeft, topRight);
                        orientation = Orientation.VERTICAL;
                        ShapeMath.interpolate(center, topLeft, topRight, orientation, fraction);
                        center.offset(gapX, -radiusY);

                        path2.quadTo(topRight.x + gapX, topRight.y - radiusY, center.x, center.y);

                        ShapeMath.interpolate(center, topLeft, topRight, orientation, 1.0F - fraction);
                        center.offset(gapX, gapY);

                        // This lineTo lands on the same interpolated point and offset as the first
                        // moveTo, closing the outline.
                        path2.lineTo(center.x, center.y);
                    } else {
                        // Without rounding, the path joins the four scaled points in the order
                        // topLeft, bottomRight, bottomLeft, topRight and back, using the same gap
                        // and radius offsets as the rounded branch.
                        path2.moveTo(topLeft.x + gapX, topLeft.y + gapY);
                        path2.lineTo(bottomRight.x - radiusX, bottomRight.y + gapY);
                        path2.lineTo(bottomLeft.x - radiusX, bottomLeft.y - radiusY);
                        path2.lineTo(topRight.x + gapX, topRight.y - radiusY);
                        path2.lineTo(topLeft.x + gapX, topLeft.y + gapY);
                    }
                    path = path2;
                } else if (piece.shape instanceof RoundRectShape) {
                    // The bounds are scaled by ratio before the radius is taken, so the rounding
                    // grows with the output size.
                    RectF rect = ImageLayout.scaleRect(piece.shape.getBounds(), ratio);

                    path = new Path();
                    // getScale() is read as a percent of half the shorter side: a 200 by 100 rect
                    // with scale 50 gives radius 100 / 2 * 0.5 = 25, and scale 100 makes the short
                    // ends fully round.
                    float percent = piece.shape.getScale() / 100.0F;
                    float radius = Math.min(rect.width(), rect.height()) / 2.0F * percent;

                    path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                }

                // A separate layer with null bounds confines the SRC_IN blend to this piece's
                // mask, so earlier pieces and the fill are not used as its destination;
                // restoreToCount then composites the result onto the bitmap.
                int checkStatus = canvas.saveLayer(null, null, 31);
                // Each piece drawable must be a BitmapDrawable or the cast throws; the drawable's
                // own Paint is reused for both the mask and the image.
                Bitmap pieceBitmap = ((BitmapDrawable) piece.drawable).getBitmap();
                Paint paint = ((BitmapDrawable) piece.drawable).getPaint();
                paint.setColor(-1);
                // The matrix is copied so that postScale applies ratio after the piece's own
                // transform without altering piece.matrix.
                Matrix localMatrix = new Matrix(piece.matrix);
                localMatrix.postScale(ratio, ratio);
                // The path is drawn first as the destination; SRC_IN then keeps bitmap pixels only
                // where that path was painted.
                canvas.drawPath(path, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(pieceBitmap, localMatrix, paint);
                // The xfermode is cleared because the paint belongs to the drawable and would
                // otherwise keep SRC_IN on later draws.
                paint.setXfermode(null);
                canvas.restoreToCount(checkStatus);
            }
            fragment.textViewModel.setBitmap(bitmap);
            // viewRect uses the toolbarLayout's unscaled width and height, not the bitmap size.
            fragment.textViewModel.viewRect =
                    new RectF(0, 0, fragment.views.toolbarLayout.getWidth(), fragment.views.toolbarLayout.getHeight());

            (new Handler(Looper.getMainLooper())).post(new app.editor.puzzle.sticker.text.listeners.NavigateRunnable(fragment));
        }
    }
}
