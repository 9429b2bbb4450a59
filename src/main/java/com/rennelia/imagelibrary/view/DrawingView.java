/*
 * Lets a finger erase or restore parts of a bitmap, with pinch zoom and an undo history of encoded
 * snapshots. Each touch is mapped through the current zoom into bitmap coordinates and shifted
 * above the finger. The points build a smoothed path, which onDraw previews and which is committed
 * to layerBitmap through canvas on release. The shared eraserPaint carries the mode from setMode
 * (clearing with a blur, or painting back from originalBitmap through a shader) and the width from
 * updateStrokeWidth. At construction and after each stroke, SaveStateTask encodes the layer as
 * Base64 PNG on a background thread, pushes it onto undoStack and posts DrawingClearRunnable to
 * the main thread when a callback is set.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.common.ui.effects.DrawingClearRunnable;

public class DrawingView extends View implements View.OnTouchListener {
   public Bitmap originalBitmap;
   public Canvas canvas;
   public int bitmapHeight;
   public int bitmapWidth;
   public Bitmap baseBitmap = null;
   //Maintaing Stacks for Undo and Redo actions
   public ArrayList<String> redoStack = new ArrayList<>();
   /**
    * Each entry is a Base64 PNG of layerBitmap pushed by SaveStateTask; the first entry comes from
    * the constructor, so the list holds the starting image before any stroke.
    */
   public ArrayList<String> undoStack = new ArrayList<>();
   /**
    * Where the cursor dot sits before the first touch; currentX copies touchX during field
    * initialization, so it starts at 100.
    */
   public int touchX = 100;
   public int touchY = 200;
   /**
    * 0 erase, 1 restore, 2 view, as handled in setMode; onTouch reapplies it on every event.
    */
   public int mode;
   public Path path = new Path();
   public Paint layerPaint = new Paint();
   public Paint strokePaint = new Paint();
   public Bitmap layerBitmap;
   public ScaleGestureDetector scaleDetector;
   /**
    * Kept between 1 and 5 by ScaleListener; widths, radii and the cursor offset are divided by it
    * so they keep the same size on screen.
    */
   public float scaleFactor = 1.0f;
   public float offsetX;
   public float offsetY;
   public int scaledHeight, scaledWidth;
   /**
    * Set in onDraw and read by onTouch to map touches into bitmap coordinates, so a touch needs a
    * prior draw.
    */
   public Rect clipBounds;
   public int strokeWidth = 30;
   public Paint cursorStrokePaint;
   public Paint cursorFillPaint;
   public Paint cursorPaint;
   /**
    * Distance in bitmap pixels between the finger and the drawing point, recomputed from
    * cursorOffsetBase on each touch.
    */
   public int cursorOffset = 100;
   public int cursorOffsetBase = 100;
   public Paint eraserPaint = new Paint();
   public float cursorRadius = 5;
   /**
    * Width chosen by the caller before zoom; strokeWidth is derived from it.
    */
   public int pendingStrokeWidth = 30;
   public int smoothness = 15;
   public int threshold = 20;
   public Paint originalPaint = new Paint();
   public boolean drawEnabled = true;
   public String lastEncodedState;
   public int currentX = touchX;
   public int currentY = 100;
   public boolean forceDraw = false;
   public DrawingCallback callback;
   public int lastX;
   public int lastY;
   public int viewHeight;
   public int viewWidth;
   public int[] pixels;

   public interface DrawingCallback {
      // Called on the main thread after a new state was added to the undo history
      void onUndoRedoChanged();
   }

   public DrawingView(Context context, Bitmap originalBitmap) {
      super(context);
      setFocusable(true);
      setFocusableInTouchMode(true);
      // The view listens to itself, so every touch reaches onTouch.
      this.setOnTouchListener(this);
      this.originalBitmap = originalBitmap;
      this.baseBitmap = originalBitmap;
      this.canvas = new Canvas();
      // BlurMaskFilter, used in erase mode, is rendered by software drawing.
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // Must run before resetLayer, which draws into canvas with eraserPaint; canvas is created
      // just above for the same reason.
      initEraserPaint();
      resetLayer();
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setXfermode(null);
      strokePaint.setAntiAlias(true);
      scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
      // Records the unedited layer as the first undo entry, which getUndoCount leaves out.
      new SaveStateTask().execute();
      cursorFillPaint = new Paint();
      cursorFillPaint.setAntiAlias(true);
      cursorFillPaint.setColor(Color.RED);
      cursorFillPaint.setStrokeWidth(5);
      cursorFillPaint.setStyle(Paint.Style.FILL);
      cursorFillPaint.setStrokeJoin(Paint.Join.ROUND);
      cursorFillPaint.setStrokeCap(Paint.Cap.ROUND);
      cursorStrokePaint = new Paint();
      cursorStrokePaint.setColor(Color.BLUE);
      cursorStrokePaint.setAntiAlias(true);
      cursorStrokePaint.setStrokeWidth(5);
      cursorStrokePaint.setStyle(Paint.Style.STROKE);
      cursorStrokePaint.setStrokeJoin(Paint.Join.ROUND);
      cursorStrokePaint.setStrokeCap(Paint.Cap.ROUND);
      cursorPaint = new Paint();
      cursorPaint.setColor(Color.RED);
      cursorPaint.setAntiAlias(true);
      cursorPaint.setStrokeWidth(2);
      cursorPaint.setStyle(Paint.Style.STROKE);
      cursorPaint.setStrokeJoin(Paint.Join.ROUND);
      cursorPaint.setStrokeCap(Paint.Cap.ROUND);
      invalidate();

   }

   /**
    * Runs on SaveStateTask's background thread; it copies the layer pixel by pixel into a new
    * ARGB_8888 bitmap and reuses the pixels field as its buffer.
    */
   public Bitmap getBitmap() {
      bitmapWidth = layerBitmap.getWidth();
      bitmapHeight = layerBitmap.getHeight();
      pixels = new int[bitmapWidth * bitmapHeight];
      layerBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
      return Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
   }

   public int getRedoCount() {
      return redoStack.size();
   }

   public int getUndoCount() {
      // The initial snapshot is not an undoable step, so one is subtracted; the result is -1 until
      // that snapshot is added.
      return undoStack.size() - 1;
   }

   @Override
   public void onDraw(Canvas canvas) {
      scaledWidth = layerBitmap.getScaledWidth(canvas);
      scaledHeight = layerBitmap.getScaledHeight(canvas);
      canvas.scale(scaleFactor, scaleFactor, scaledWidth / 2,
             scaledHeight / 2);
      canvas.translate(offsetX, offsetY);
      canvas.drawBitmap(originalBitmap, 0, 0, originalPaint);
      canvas.drawBitmap(layerBitmap, 0, 0, layerPaint);
      // Captured after scale and translate, so onTouch can combine its left and top with
      // scaleFactor to turn view pixels into bitmap pixels.
      clipBounds = canvas.getClipBounds();
      // Live preview of the stroke on the view canvas only; the layer itself changes on release.
      canvas.drawPath(path, eraserPaint);
      canvas.drawCircle(touchX, touchY, cursorRadius, cursorFillPaint);
      // The ring's diameter equals the stroke width, showing what the stroke will cover.
      canvas.drawCircle(currentX, currentY, strokeWidth / 2, cursorStrokePaint);
      this.viewWidth = getWidth();
      this.viewHeight = getHeight();
   }


   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      scaleDetector.onTouchEvent(motionEvent);
      // Reapplied on each event because ACTION_UP rebuilds eraserPaint without the mode's transfer
      // mode, shader and blur.
      setMode(mode);
      // With scaleFactor 2 and clipBounds.left 50, a touch at x 300 maps to 300 / 2 + 50 = 200.
      touchX = (int) (motionEvent.getX() / scaleFactor + clipBounds.left);
      touchY = (int) (motionEvent.getY() / scaleFactor + clipBounds.top);
      currentX = touchX;
      currentY = touchY - cursorOffset;
      updateStrokeWidth();
      updateCursorPosition();
      if (drawEnabled || forceDraw) {
         eraserPaint.setStrokeWidth(strokeWidth);
         cursorStrokePaint.setColor(Color.BLUE);
         cursorFillPaint.setColor(Color.RED);
         cursorPaint.setColor(Color.TRANSPARENT);
         switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
               path.reset();
               path.moveTo(currentX, currentY);
               lastX = currentX;
               lastY = currentY;
               canvas.drawPath(path, strokePaint);
               invalidate();
               break;
            case MotionEvent.ACTION_MOVE:
               float dX = Math.abs((currentX - lastX));
               float dY = Math.abs((currentY - lastY));
               // Moves under 4 pixels on both axes add no segment, which filters out jitter.
               if (dX >= 4 || dY >= 4) {
                  // Curves through the previous point toward the midpoint; going from (10,10) to
                  // (20,14) the segment ends at (15,12).
                  path.quadTo(lastX, lastY, (currentX + lastX) / 2,
                         (currentY + lastY) / 2);
                  lastX = currentX;
                  lastY = currentY;
                  canvas.drawPath(path, strokePaint);
               }
               invalidate();
               break;
            case MotionEvent.ACTION_UP:
               path.lineTo(currentX, currentY);
               // Commits the stroke to layerBitmap: in erase mode CLEAR removes pixels, in restore
               // mode the shader paints originalBitmap's pixels back.
               canvas.drawPath(path, eraserPaint);
               // Resets eraserPaint, dropping the mode settings until the next touch calls
               // setMode.
               initEraserPaint();
               path.reset();
               new SaveStateTask().execute();
               invalidate();
               break;
            default:
               // Other actions, such as extra pointers of a pinch, are not consumed here.
               return false;
         }
      }

      invalidate();
      return true;
   }

   public void setDrawingCallback(DrawingCallback callback) {
      this.callback = callback;
   }

   public void setMode(int mode) {
      this.mode = mode;
      switch (mode) {
         case 0:
            //Erase Mode
            originalPaint.setAlpha(0);
            eraserPaint.setColor(Color.WHITE);
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The blur shrinks with zoom: smoothness 15 at scaleFactor 1.5 gives a radius of 10.
            eraserPaint.setMaskFilter(new BlurMaskFilter(smoothness / scaleFactor, BlurMaskFilter.Blur.NORMAL));
            strokePaint.setAlpha(0);
            strokePaint.setColor(0);
            invalidate();
            break;
         case 1:
            //Restore Mode
            originalPaint.setAlpha(100);
            eraserPaint.setXfermode(null);
            eraserPaint.setMaskFilter(null);
            strokePaint.setAlpha(0);
            eraserPaint.setColor(Color.WHITE);
            // Original and layer are both drawn at 0,0, so the shader lines up pixel for pixel
            // with the layer; CLAMP repeats edge pixels past the bitmap.
            BitmapShader fillBPaper = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            eraserPaint.setShader(fillBPaper);
            invalidate();
            break;
         case 2:
            //View Mode
            originalPaint.setAlpha(0);
            break;
      }
   }

   public void setPaintStrokeWidth(int width) {
      strokeWidth = width;
      pendingStrokeWidth = width;
      // At zoom 2, a width of 30 becomes a strokeWidth of 15 bitmap pixels.
      updateStrokeWidth();
      eraserPaint.setStrokeWidth(strokeWidth);
      invalidate();
   }

   public void setSmoothness(int size) {
      smoothness = size;
      eraserPaint.setMaskFilter(new BlurMaskFilter(smoothness / scaleFactor, BlurMaskFilter.Blur.NORMAL));
      invalidate();
   }

   public void sethresoldSize(int size) {
      threshold = size;
      invalidate();
   }

   public void updateCursorPosition() {
      // Starts from the base each time so repeated calls don't keep dividing; at zoom 2 the offset
      // is 50.
      cursorOffset = cursorOffsetBase;
      cursorOffset = (int) (cursorOffset / scaleFactor);
      currentY = touchY - cursorOffset;
      this.invalidate();
   }

   public final void updateButtons() {
      if (callback != null) {
         callback.onUndoRedoChanged();
      }
   }

   /**
    * A touch shows ring and dot; without one, touchedPoint leaves only the red dot and cursor
    * paint, otherwise everything turns transparent.
    */
   public void updateCursorColors(boolean hasTouched, boolean touchedPoint) {
      if (hasTouched) {
         cursorStrokePaint.setColor(Color.BLUE);
         cursorFillPaint.setColor(Color.RED);
         cursorPaint.setColor(Color.TRANSPARENT);
      } else {
         if (!touchedPoint) {
            cursorStrokePaint.setColor(Color.TRANSPARENT);
            cursorFillPaint.setColor(Color.TRANSPARENT);
            cursorPaint.setColor(Color.TRANSPARENT);
         } else {
            cursorStrokePaint.setColor(Color.TRANSPARENT);
            cursorFillPaint.setColor(Color.RED);
            cursorPaint.setColor(Color.RED);
         }
      }
      invalidate();
   }

   public void resetLayer() {
      // Builds a fresh layer the size of baseBitmap and points canvas at it, so later strokes land
      // on this layer and earlier edits on the old layer are dropped.
      layerBitmap = Bitmap.createBitmap(baseBitmap.getWidth(),
             baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      this.canvas.setBitmap(layerBitmap);
      this.canvas.drawBitmap(baseBitmap, 0, 0, eraserPaint);
      this.invalidate();
   }

   public void initEraserPaint() {
      eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      eraserPaint.setAlpha(0);
      eraserPaint.setColor(Color.WHITE);
      eraserPaint.setStrokeWidth(strokeWidth);
      eraserPaint.setStyle(Paint.Style.STROKE);
      eraserPaint.setStrokeJoin(Paint.Join.ROUND);
      eraserPaint.setStrokeCap(Paint.Cap.ROUND);
      eraserPaint.setAntiAlias(true);
   }

   public void updateStrokeWidth() {
      // At zoom 2 the dot radius is 5 and a pending width of 30 gives 15; the int cast truncates,
      // so 30 at zoom 4 gives 7.
      cursorRadius = (float) (10 / scaleFactor);
      strokeWidth = pendingStrokeWidth;
      strokeWidth = (int) (strokeWidth / scaleFactor);
      eraserPaint.setStrokeWidth(strokeWidth);
      this.invalidate();
   }

   public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
         scaleFactor *= detector.getScaleFactor();
         // The scale builds up across gesture steps; 4 × 1.5 = 6 is clamped to 5.
         scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 5.0f));
         invalidate();
         return true;
      }
   }

   /**
    * Reverses SaveStateTask's encoding; flag 0 is Base64.DEFAULT. Returns null when the string or
    * the image cannot be decoded.
    */
   public final Bitmap decodeBase64(String input) {
      try {
         byte[] decodedBytes = Base64.decode(input, 0);
         return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
      } catch (Exception e) {
         e.getMessage();
         return null;
      }
   }

   public class SaveStateTask extends AsyncTask<Void, Void, Void> {

      /**
       * Set by the one-argument constructor; the no-argument one leaves it false.
       */
      public boolean recordLastState;

      public SaveStateTask(boolean recordLastState) {
         this.recordLastState = recordLastState;
      }

      public SaveStateTask() {
      }

      @Override
      protected Void doInBackground(Void... voids) {
         Bitmap bmp = getBitmap();
         String state = null;
         try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value, and it keeps the transparency that
            // erasing creates.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            state = Base64.encodeToString(byteArray, Base64.DEFAULT);
         } catch (Exception e) {
            e.getMessage();
         }
         // Pushed even when encoding failed, in which case the entry is null.
         undoStack.add(state);
         if (recordLastState) {
            lastEncodedState = state;
         }
         if (callback != null) {
            // Posted to the main looper so the runnable runs on the UI thread; skipped when no
            // callback is set.
            new Handler(Looper.getMainLooper()).post(new DrawingClearRunnable(DrawingView.this));
         }
         return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
         System.out.println("%%%%%% AutoErase_undo.size " + undoStack.size());
      }
   }
}
