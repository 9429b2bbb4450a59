/*
 * A custom Android view that draws one movable sticker, either a line of text or a bitmap, with an
 * optional help box and four corner buttons whose images come from app resources. onDraw centres
 * the content on layoutX/layoutY, rescales that point when the measured size changes, rebuilds
 * contentRect, and positions the button rectangles on its corners. onTouchEvent hit-tests those
 * rectangles from the latest draw and updates the position, baseScale and rotateAngle, or the live
 * two-finger pointerScale and pointerTouchAngle, which are folded into the base values when a
 * finger lifts. normalizeAngle snaps every drawn angle to nearby multiples of 90 degrees.
 * drawToCanvas and createTextBitmap render the sticker again at another scale, and
 * OnStickerOperateListener receives selection, delete, flip and edit events.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rennelia.imagelibrary.R;

import app.util.ImageLayout;

public class StickerView extends View {
    public static final String TAG = StickerView.class.getSimpleName();

    /**
     * Touch modes stored in touchMode; they are only compared for equality, and MODE_DEFAULT means
     * no gesture is in progress.
     */
    private static final int MODE_DEFAULT = 2;
    private static final int MODE_TRANSLATE = 3;
    private static final int MODE_ROTATE = 4;
    private static final int MODE_DELETE = 5;
    private static final int MODE_EDIT = 6;
    private static final int MODE_FLIP = 7;
    private static final int MODE_POINTER = 8;

    /**
     * Values for stickerType; onDraw takes the text branch only for STICKER_TEXT and treats every
     * other value as an image sticker.
     */
    public static final int STICKER_TEXT = 1;
    public static final int STICKER_IMAGE = 2;


    /**
     * Replaced in initView by 23 scaled pixels, so this starting value is never used for drawing.
     */
    public int textSize = 30;// 文字默认大小
    /**
     * onDraw returns before drawing anything while this is empty, for image stickers too; setText
     * refuses empty strings, so it stays non-empty unless the public field is assigned directly.
     */
    public String text = "输入文本";//默认文字;
    public TextPaint textPaint;
    public TextPaint textStrokePaint;
    public Paint borderPaint;
    public Paint boxPaint;
    public Paint imagePaint;
    public Paint backgroundPaint;
    public Paint framePaint;
    public Paint shadowPaint;
    /**
     * Text bounds in view coordinates, rebuilt on each draw of a text sticker with the baseline at
     * layoutY and the text centred horizontally on layoutX.
     */
    public Rect textRect;// 文字边框
    /**
     * Area the sticker covers on screen after user scaling; onTouchEvent hit-tests against the
     * value left by the most recent onDraw, and the buttons sit on its corners.
     */
    public RectF contentRect;

    public Rect deleteSrcRect; // src for delete button bitmap
    public Rect rotateSrcRect; // src for rotate button bitmap
    public Rect editSrcRect;
    public Rect flipSrcRect;

    /**
     * imageRect scaled by getScale() about its centre; the image frame is drawn on this rectangle.
     */
    public RectF scaledImageRect = new RectF();
    /**
     * The four button rectangles are 60 by 60 pixels; only their positions change, once per
     * onDraw.
     */
    public RectF deleteRect;// 删除按钮边框
    public RectF rotateRect; // 旋转按钮边框
    public RectF editRect; // 编辑按钮边框
    public RectF flipRect;
    /**
     * Bitmap size times imageScale, before user scaling; re-centred on layoutX/layoutY at the
     * start of each image draw.
     */
    public RectF imageRect = new RectF();

    public PaintFlagsDrawFilter drawFilter;
    public Bitmap deleteBitmap; // delete button bitmap
    public Bitmap rotateBitmap; // rotate button bitmap
    public Bitmap editBitmap;
    public Bitmap flipBitmap;

    /**
     * Controls both whether the flip button is drawn and whether a touch on it reaches onFlip.
     */
    public boolean showTopRightButton;

    public String stickerPath;

    public int stickerType;

    public int touchMode = MODE_DEFAULT;
    /**
     * Distance between the two fingers at ACTION_POINTER_DOWN; pointerScale is the current
     * distance divided by this.
     */
    public float baseDistance = 1.0f;
    /**
     * Finger angle at ACTION_POINTER_DOWN; pointerTouchAngle is the current angle minus this.
     */
    public float baseAngle = 0.0f;
    public float currentAngle = 0.0f;

    public boolean editEnabled = true;
    public boolean pointerEnabled;

    /**
     * Centre of the sticker in view pixels, set by the first onMeasure, possibly overwritten by
     * the first onDraw, then moved by drags and by proportional rescaling when the view size
     * changes.
     */
    public int layoutX = 0;
    public int layoutY = 0;

    /**
     * Set only when a down lands inside contentRect; ACTION_UP compares the elapsed time to 200 ms
     * to recognise a short tap.
     */
    public long lastDownTime;// 最后按下的时间，用于判断短按
    public float lastX = 0;// 最后x的位置
    public float lastY = 0;// 最后y的位置
    /**
     * Accumulated rotation in degrees, never wrapped to 0..360; drawing always passes it through
     * normalizeAngle.
     */
    public float rotateAngle = 0; // 旋转角度
    //基础缩放
    public float baseScale = 1.0f;

    /**
     * Lets onMeasure centre the sticker and reset baseScale only on the first measure pass.
     */
    public boolean firstLayout = true;

    /**
     * Set by the rotate button or a two-finger move; while false and rotateAngle is non-zero,
     * normalizeAngle returns rotateAngle without snapping, which keeps an angle given to the
     * constructor exactly as passed.
     */
    public boolean isRotateGesture;
    /**
     * Live rotation of a two-finger gesture, added on top of rotateAngle inside normalizeAngle and
     * moved into rotateAngle on ACTION_POINTER_UP.
     */
    public float pointerTouchAngle;
    /**
     * Live pinch factor, multiplied into getScale() and merged into baseScale on
     * ACTION_POINTER_UP, then reset to 1.
     */
    public float pointerScale = 1.0f;

    /**
     * Only stored and returned by the accessors here; nothing in this view reads them for drawing.
     */
    public long startTime;
    public long endTime;
    /**
     * Whether the last onDraw drew the help box; the delete callback requires it, so a touch on
     * the hidden delete area does not remove the sticker.
     */
    public boolean helpBoxDrawn;

    public Typeface typeface;
    public OnStickerOperateListener listener;

    public RectF getContentRect() {
        return contentRect;
    }

    public long getEndTime() {
        return endTime;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public int getImagePaintAlpha() {
        return imagePaintAlpha;
    }

    /**
     * Returns the snapped angle including any live two-finger rotation, the same angle onDraw
     * uses.
     */
    public float getRotateAngle() {
        return normalizeAngle(rotateAngle);
    }

    /**
     * Combined user scale; for example baseScale 1.5 during a pinch with pointerScale 2 gives 3.
     */
    public float getScale() {
        return baseScale * pointerScale;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getmText() {
        return text;
    }

    /**
     * When set, the text is drawn twice: first with the black textStrokePaint, then with textPaint
     * on top, which produces an outline.
     */
    public boolean isStroke;

    public boolean shadowEnabled;
    /**
     * Whether the help box and buttons are drawn; touches switch it on inside the sticker and off
     * outside it.
     */
    public boolean showHelpBox = true;

    /**
     * Kept separately so the alpha can be reapplied after Paint.setColor, which replaces alpha
     * with the colour's own.
     */
    public int textAlpha = 255;
    public int imagePaintAlpha = 255;

    /**
     * Measured size seen at the previous draw; both zero means none recorded yet. A size change
     * moves layoutX/layoutY proportionally, for example width 500 to 1000 turns layoutX 200 into
     * 400.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * Makes the first onDraw choose the starting centre, after the view has its real width and
     * height.
     */
    public boolean needsInit = true;

    //Image Member
    public Context context;
    public Bitmap imageBitmap;
    /**
     * When imageScale is zero, the bitmap's longer side is scaled to this size converted through
     * ImageLayout.dimenToPx.
     */
    public int targetSizeDp = 100;
    /**
     * Reapplied to backgroundPaint by setGradientColors and by single-colour applyGradient calls,
     * because setting a colour resets the paint's alpha.
     */
    public int boxBackgroundAlphaValue = 255;
    /**
     * Factor from bitmap pixels to view pixels before user scaling; zero means initView or
     * setImageBitmap computes it from targetSizeDp.
     */
    public float imageScale;
    /**
     * Saved centre from the full constructor; if either coordinate is zero, the first draw centres
     * the sticker in the view instead.
     */
    public float initialX;
    public float initialY;
    public EditText editText;
    /**
     * One colour gives a solid box fill and two or more give a linear gradient; gradientAngle 45
     * selects a diagonal gradient and any other value a vertical one.
     */
    public int[] gradientColors;
    public int gradientAngle;

    /**
     * Renders an image sticker's bitmap, frame and shadow onto another canvas, with every
     * position, size and stroke multiplied by canvas width over view width; text and the help box
     * are not drawn. It reads contentRect from the last onDraw and applies the same resize
     * rescaling of layoutX/layoutY.
     */
    public void drawToCanvas(final Canvas finalCanvas) {
        Log.d(TAG, "canvas : " + finalCanvas.getWidth() + " - " + finalCanvas.getHeight());
        Log.d(TAG, "view : " + getMeasuredWidth() + " - " + getMeasuredHeight());

        // For example, a 1080-pixel-wide canvas for a 540-pixel-wide view gives a ratio of 2,
        // doubling every coordinate and stroke below.
        float ratio = (float) (finalCanvas.getWidth()) / (float) getMeasuredWidth();
        Log.d(TAG, "realRatio : " + ratio);

        float pointerScale = getScale();
        int _x = (int) layoutX;
        int _y = (int) layoutY;

        // Same proportional move of the centre as in onDraw, so an export taken right after a
        // resize uses the new position.
        if (lastWidth + lastHeight != 0) {
            if (getMeasuredHeight() != lastHeight || getMeasuredWidth() != lastWidth) {
                float s1 = (float) getMeasuredHeight() / (float) lastHeight;
                float s2 = (float) getMeasuredWidth() / (float) lastWidth;
                _x = (int) (_x * s2);
                _y = (int) (_y * s1);

                layoutX = _x;
                layoutY = _y;
                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();
                imageRect.offsetTo(_x - imageRect.width() / 2, _y - imageRect.height() / 2);
            }
        } else {
            lastWidth = getMeasuredWidth();
            lastHeight = getMeasuredHeight();
        }

        // Works on copies so the on-screen imageRect and contentRect keep their view coordinates
        // for later draws and hit tests.
        RectF imageRectBounds = new RectF(imageRect);

        RectF contentRectBounds = new RectF(contentRect);

        RectF finalImageRect = ImageLayout.scaleRect(imageRectBounds, ratio);
        RectF finalContentRect = ImageLayout.scaleRect(contentRectBounds, ratio);

        // The scaled centre where the bitmap is drawn; it matches the centre of finalImageRect
        // because imageRect was centred on layoutX/layoutY.
        int finalX = (int) (_x * ratio);
        int finalY = (int) (_y * ratio);

        if (pointerScale != 1.0f) {
            ImageLayout.scaleRectInPlace(finalImageRect, pointerScale);
        }

        // The bitmap is drawn at its natural pixel size around the centre, and the canvas is
        // scaled by imageScale times ratio, and by the user scale, around that same centre, so the
        // result matches the on-screen size times ratio.
        finalCanvas.save();
        float scale = imageScale * ratio;
        finalCanvas.scale(scale, scale, finalImageRect.centerX(), finalImageRect.centerY());
        if (pointerScale != 1.0f) {
            finalCanvas.scale(pointerScale, pointerScale, finalImageRect.centerX(), finalImageRect.centerY());
        }
        finalCanvas.rotate(normalizeAngle(rotateAngle), finalImageRect.centerX(), finalImageRect.centerY());
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            finalCanvas.setDrawFilter(drawFilter);
            finalCanvas.drawBitmap(imageBitmap, finalX - imageBitmap.getWidth() / 2, finalY - imageBitmap.getHeight() / 2, imagePaint);
        }
        finalCanvas.restore();

        // The frame stroke is multiplied by ratio only for this export and restored afterwards, so
        // the on-screen frame width stays unchanged.
        float widthF = framePaint.getStrokeWidth();
        if (stickerType == STICKER_IMAGE && framePaint.getStrokeWidth() != 0) {
            finalCanvas.save();
            finalCanvas.rotate(normalizeAngle(rotateAngle), finalImageRect.centerX(), finalImageRect.centerY());
            framePaint.setStrokeWidth(widthF * ratio);
            finalCanvas.drawRect(finalImageRect, framePaint);
            finalCanvas.restore();
        }
        framePaint.setStrokeWidth(widthF);


        // The shadow outline is scaled the same way, around the content centre, and its stroke
        // width is restored after drawing.
        if (shadowEnabled) {
            float lineWidth = shadowPaint.getStrokeWidth();
            finalCanvas.save();
            finalCanvas.rotate(normalizeAngle(rotateAngle), finalContentRect.centerX(), finalContentRect.centerY());
            shadowPaint.setStrokeWidth(lineWidth * ratio);
            finalCanvas.drawRect(finalContentRect, shadowPaint);
            finalCanvas.restore();
            shadowPaint.setStrokeWidth(lineWidth);
        }
    }

    /**
     * Renders a text sticker (gradient background, optional outline, text) into a new bitmap sized
     * to the bounds ImageLayout.rotateRect returns for contentRect scaled by scale, with the
     * rotated content centred inside it; a scale of zero is treated as 1.
     */
    public Bitmap createTextBitmap(float scale) {

        if (scale == 0) {
            scale = 1.0f;
        }
        RectF textPosRect = ImageLayout.scaleRect(contentRect, scale);
        RectF textBoxRect = ImageLayout.rotateRect(textPosRect, getRotateAngle());
        RectF textRect = new RectF(0, 0, textBoxRect.width(), textBoxRect.height());
        // Offsets that centre the unrotated box inside the larger bitmap; for example a
        // 240-pixel-wide bitmap holding a 200-pixel box gives dw 20.
        float dw = (textRect.width() - textPosRect.width()) / 2;
        float dh = (textRect.height() - textPosRect.height()) / 2;
        RectF textPostRect = new RectF(dw, dh, textPosRect.width() + dw, textPosRect.height() + dh);

        Rect result = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), result);
        Log.d(TAG, "textBoxRect w: " + textRect.width());
        Log.d(TAG, "textBoxRect h: " + textRect.height());
        // Adding 0.5 before the int cast rounds the bitmap size to the nearest pixel.
        Bitmap textBitmap = Bitmap.createBitmap((int) (textRect.width() + 0.5f), (int) (textRect.height() + 0.5f), Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        if (gradientColors != null && gradientColors.length != 0) {
            textCanvas.save();
            textCanvas.rotate((getRotateAngle()), textRect.centerX(), textRect.centerY());
            applyGradient(gradientColors, gradientAngle);
            // applyGradient built the gradient in view coordinates from contentRect, so this
            // matrix maps contentRect onto the box inside the bitmap to keep the gradient aligned
            // with it.
            Shader shader = backgroundPaint.getShader();
            if (shader != null) {
                Matrix shaderMatrix = new Matrix();
                shaderMatrix.setRectToRect(contentRect, textPostRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(shaderMatrix);
            }
            textCanvas.drawRoundRect(textPostRect, 10, 10, backgroundPaint);
            textCanvas.restore();
        }

        textCanvas.save();
        textCanvas.rotate(getRotateAngle(), textRect.centerX(), textRect.centerY());
        // textPaint keeps its unscaled font size, so the text is enlarged through the canvas by
        // the user scale times the export scale, as onDraw does with the user scale alone.
        textCanvas.scale(getScale() * scale, getScale() * scale, textRect.centerX(), textRect.centerY());
        if (isStroke) {
            // Baseline shift centres the glyphs vertically: with bounds top -30 and bottom 8 the
            // shift is -11, so the baseline sits 11 pixels below the centre.
            textCanvas.drawText(text, textRect.centerX(), textRect.centerY() - (result.top + result.bottom) / 2, textStrokePaint);
        }
        textCanvas.drawText(text, textRect.centerX(), textRect.centerY() - (result.top + result.bottom) / 2, textPaint);
        textCanvas.restore();

        return textBitmap;
    }

    /**
     * Text sticker constructor; the typeface reaches textPaint through initView.
     */
    public StickerView(Context context, int type, Typeface typeface) {
        super(context);
        this.context = context;
        this.stickerType = type;
        initView(context, typeface);
    }

    /**
     * Image sticker constructor; imageScale stays zero, so initView fits the bitmap to
     * targetSizeDp.
     */
    public StickerView(Context context, int type, Bitmap bm) {
        super(context);
        this.context = context;
        this.stickerType = type;
        imageBitmap = bm;
        initView(context, null);
    }

    /**
     * Restores a saved image sticker; rotateAngle and imageScale are set before initView so the
     * given scale is kept, and the x and y values are applied by the first onDraw.
     */
    public StickerView(Context context, int type, Bitmap bm, float scale, float x, float y, float sAngle) {
        super(context);
        rotateAngle = sAngle;
        this.context = context;
        this.stickerType = type;
        imageBitmap = bm;
        imageScale = scale;
        initialX = x;
        initialY = y;
        initView(context, null);
    }

    /**
     * Creates every paint, loads the four button bitmaps and builds their source rectangles, and
     * for an image sticker with a bitmap computes imageScale and imageRect; drawing and touch
     * handling rely on these objects. Only textPaint receives the typeface here; setTypeface
     * updates both text paints and the field.
     */
    public final void initView(Context context, Typeface typeface) {

        textRect = new Rect();
        contentRect = new RectF();
        backgroundPaint = new Paint();
        shadowPaint = new Paint();


        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#66ff0000"));


        // scaledDensity makes the text follow the user's font size setting; for example a density
        // of 2 gives (int)(46 + 0.5) = 46 pixels.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = (int) (23 * scale + 0.5f);
        //加载所有需要绘制的图片
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_delete);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_rotate);
        editBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_edit);
        flipBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sticker_horizontal);
        Log.d(TAG, "mDeleteBitmap : " + deleteBitmap);
        Log.d(TAG, "mRotateBitmap : " + rotateBitmap);
        Log.d(TAG, "mEditBitmap : " + editBitmap);
        //按钮图片的源区域
        deleteSrcRect = new Rect();
        rotateSrcRect = new Rect();
        editSrcRect = new Rect();
        flipSrcRect = new Rect();

        // Source rectangles cover each whole button bitmap, so drawBitmap scales the full image
        // into the 60-pixel button rectangles.
        deleteSrcRect.set(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
        rotateSrcRect.set(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
        editSrcRect.set(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
        flipSrcRect.set(0, 0, flipBitmap.getWidth(), flipBitmap.getHeight());

        deleteRect = new RectF(0, 0, 60, 60);
        rotateRect = new RectF(0, 0, 60, 60);
        editRect = new RectF(0, 0, 60, 60);
        flipRect = new RectF(0, 0, 60, 60);

        //初始化文字绘制参数
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        textStrokePaint = new TextPaint();
        textStrokePaint.setAntiAlias(true);
        textStrokePaint.setTextSize(textSize);
        textStrokePaint.setTextAlign(Paint.Align.CENTER);
        textStrokePaint.setColor(Color.BLACK);
        // With FILL_AND_STROKE and width 6, the stroke paint draws glyphs about 3 pixels wider on
        // each side, which shows as an outline behind the fill.
        textStrokePaint.setStrokeWidth(6);
        textStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAlpha(textAlpha);

        //绘制边框的画笔
        boxPaint = new Paint();
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setAntiAlias(true);
        boxPaint.setStrokeWidth(4);

        framePaint = new Paint();
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setAntiAlias(true);
        // A zero frame width means no frame; both draw paths test for non-zero width, and
        // setStrokeWidth turns the frame on.
        framePaint.setStrokeWidth(0f);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Colour 0 is fully transparent, so the box background stays invisible until a gradient or
        // colour is applied.
        backgroundPaint.setColor(0);
        backgroundPaint.setAlpha(255);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(2f);
        shadowPaint.setColor(Color.GRAY);
        // A light grey outline used as the shadow around contentRect when shadowEnabled is set.
        shadowPaint.setAlpha(65);


        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setColor(Color.WHITE);
        // Applied to the canvas before drawing the bitmap, turning on anti-aliasing and bitmap
        // filtering for the scaled and rotated image.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        imagePaint.setFilterBitmap(true);
        imagePaint.setAlpha(imagePaintAlpha);

        Log.d(TAG, "mStickerType : " + stickerType);
        if (STICKER_IMAGE == stickerType &&
                imageBitmap != null) {
            // For example, if dimenToPx returns 300 pixels for a 600 by 400 bitmap, imageScale is
            // 0.5 and imageRect becomes 300 by 200.
            if (imageScale == 0) {
                imageScale = (float) ImageLayout.dimenToPx(context, targetSizeDp) / Math.max(imageBitmap.getWidth(), imageBitmap.getHeight());
            }
            imageRect = new RectF(0, 0, imageBitmap.getWidth() * imageScale, imageBitmap.getHeight() * imageScale);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns before any drawing or button placement, for image stickers as well.
        if (TextUtils.isEmpty(text))
            return;
        // Runs once, here instead of in a constructor, because getWidth and getHeight are only
        // known once the view is laid out; it may override the centre onMeasure chose.
        if (needsInit) {
            needsInit = false;

            if (initialX == 0 || initialY == 0) {
                layoutX = getWidth() / 2;
                layoutY = getHeight() / 2;
            } else {
                layoutX = (int) initialX;
                layoutY = (int) initialY;
            }
        }
        if (stickerType == STICKER_TEXT) {
            int _x = (int) layoutX;
            int _y = (int) layoutY;

            float pointerScale = getScale();

            float rotate = normalizeAngle(rotateAngle);

            if (!TextUtils.isEmpty(text)) {
                Log.d(TAG, "_x : " + _x);
                Log.d(TAG, "_y : " + _y);
                Log.d(TAG, "line : " + text.split("\n").length);
                Log.d(TAG, "getWidth : " + getWidth());
                Log.d(TAG, "getHeight : " + getHeight());
                Log.d(TAG, "mtext.length : " + text.length());
                // getTextBounds reports bounds around a baseline origin at (0,0); the offset
                // centres them on layoutX and puts the baseline at layoutY, for example a width of
                // 120 at x 300 gives left 240.
                textPaint.getTextBounds(text, 0, text.length(), textRect);
                textRect.offset(_x - (textRect.width() >> 1), _y);
                Log.d(TAG, "mTextRect : " + textRect.toString());

            }

            // After a size change the centre is moved proportionally and the text bounds are
            // measured again at the new point.
            if (lastWidth + lastHeight != 0) {
                if (getMeasuredHeight() != lastHeight || getMeasuredWidth() != lastWidth) {
                    float s1 = (float) getMeasuredHeight() / (float) lastHeight;
                    float s2 = (float) getMeasuredWidth() / (float) lastWidth;
                    _x = (int) (_x * s2);
                    _y = (int) (_y * s1);

                    layoutX = _x;
                    layoutY = _y;
                    lastWidth = getMeasuredWidth();
                    lastHeight = getMeasuredHeight();
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    textRect.offset(_x - (textRect.width() >> 1), _y);
                }
            } else {
                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();
            }

            //由文字的长度决定边框的大小
            Rect result = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), result);
            // Pads the text bounds by 32 pixels per side, then scales about the centre by the user
            // scale; for example 120 by 40 text becomes 184 by 104, and 368 by 208 at scale 2.
            contentRect.set(textRect.left - 32, textRect.top - 32, textRect.right + 32, textRect.bottom + 32);
            ImageLayout.scaleRectInPlace(contentRect, pointerScale);
            // The background uses the already scaled contentRect, so it is drawn before the canvas
            // scale is applied, rotated about the same centre as the text.
            if (gradientColors != null && gradientColors.length != 0) {
                canvas.save();
                canvas.rotate((normalizeAngle(rotateAngle)), contentRect.centerX(), contentRect.centerY());
                applyGradient(gradientColors, gradientAngle);
                canvas.drawRoundRect(contentRect, 10, 10, backgroundPaint);
                canvas.restore();
            }
            canvas.save();
            // The text is enlarged through the canvas about the box centre rather than by changing
            // the font size, so textRect stays in unscaled font units.
            canvas.scale(pointerScale, pointerScale, contentRect.centerX(), contentRect.centerY());
            canvas.rotate((rotate), contentRect.centerX(), contentRect.centerY());
            Log.d(TAG, "rotate : " + rotate);
            //画文字
            if (isStroke) {
                canvas.drawText(text, contentRect.centerX(), contentRect.centerY() - (result.top + result.bottom) / 2, textStrokePaint);
            }
            canvas.drawText(text, contentRect.centerX(), contentRect.centerY() - (result.top + result.bottom) / 2, textPaint);
            canvas.restore();
        } else {
            int _x = layoutX;
            int _y = layoutY;

            float pointerScale = getScale();

            float rotate = normalizeAngle(rotateAngle);

            Log.d(TAG, "x : " + _x);
            Log.d(TAG, "Y : " + _y);
            // imageRect is re-centred on the current layout point on every frame, so drags only
            // need to change layoutX/layoutY.
            imageRect.offsetTo(_x - imageRect.width() / 2, _y - imageRect.height() / 2);

            if (lastWidth + lastHeight != 0) {
                if (getMeasuredHeight() != lastHeight || getMeasuredWidth() != lastWidth) {
                    Log.d(TAG, "sizeUpdate");
                    float s1 = (float) getMeasuredHeight() / (float) lastHeight;
                    float s2 = (float) getMeasuredWidth() / (float) lastWidth;
                    _x = (int) (_x * s2);
                    _y = (int) (_y * s1);

                    layoutX = _x;
                    layoutY = _y;
                    lastWidth = getMeasuredWidth();
                    lastHeight = getMeasuredHeight();
                    imageRect.offsetTo(_x - imageRect.width() / 2, _y - imageRect.height() / 2);
                }
            } else {
                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();
            }

            // Both rectangles start from imageRect and are scaled by the user scale; contentRect
            // then grows by half the frame stroke, for example 4 pixels per side for an 8-pixel
            // frame, so the help box and hit area include the frame's outer half.
            contentRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
            scaledImageRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
            if (pointerScale != 1.0f) {
                ImageLayout.scaleRectInPlace(contentRect, pointerScale);
                ImageLayout.scaleRectInPlace(scaledImageRect, pointerScale);
            }
            float strokeWidth = framePaint.getStrokeWidth();
            strokeWidth /= 2;
            contentRect.set(contentRect.left - strokeWidth, contentRect.top - strokeWidth, contentRect.right + strokeWidth, contentRect.bottom + strokeWidth);
            //绘制图片
            canvas.save();
            // The bitmap is drawn at its natural pixel size centred on the layout point, and the
            // canvas scale about the same centre shrinks or grows it to imageRect's size times the
            // user scale.
            canvas.scale(imageScale, imageScale, contentRect.centerX(), contentRect.centerY());
            if (pointerScale != 1.0f) {
                canvas.scale(pointerScale, pointerScale, contentRect.centerX(), contentRect.centerY());
            }
            canvas.rotate(rotate, contentRect.centerX(), contentRect.centerY());
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                canvas.setDrawFilter(drawFilter);
                canvas.drawBitmap(imageBitmap, _x - imageBitmap.getWidth() / 2, _y - imageBitmap.getHeight() / 2, imagePaint);
            }
            canvas.restore();

            // The frame uses scaledImageRect, not the enlarged contentRect, so its stroke
            // straddles the image edge.
            if (stickerType == STICKER_IMAGE && (framePaint.getStrokeWidth() != 0)) {
                canvas.save();
                canvas.rotate(rotate, scaledImageRect.centerX(), scaledImageRect.centerY());
                canvas.drawRect(scaledImageRect, framePaint);
                canvas.restore();
            }

            // The shadow is drawn after the image and frame, around the enlarged contentRect,
            // rotated with the sticker.
            if (shadowEnabled) {
                canvas.save();
                canvas.rotate(rotate, contentRect.centerX(), contentRect.centerY());
                canvas.drawRect(contentRect, shadowPaint);
                canvas.restore();
            }
        }

        //计算出"删除","旋转","编辑"按钮的边框位置。
        int halfWidth = ((int) deleteRect.width()) >> 1;
        deleteRect.offsetTo(contentRect.left - halfWidth, contentRect.top - halfWidth);
        rotateRect.offsetTo(contentRect.right - halfWidth, contentRect.bottom - halfWidth);
        editRect.offsetTo(contentRect.left - halfWidth, contentRect.bottom - halfWidth);
        flipRect.offsetTo(contentRect.right - halfWidth, contentRect.top - halfWidth);
        //按旋转角度调整四个按钮的位置
        ImageLayout.drawBitmapAt(deleteRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotateAngle));
        ImageLayout.drawBitmapAt(rotateRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotateAngle));
        ImageLayout.drawBitmapAt(editRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotateAngle));
        ImageLayout.drawBitmapAt(flipRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotateAngle));

        // The box outline is rotated with the sticker, while the buttons are drawn unrotated into
        // their already moved rectangles.
        if (showHelpBox) {
            helpBoxDrawn = true;
            canvas.save();
            //外面的矩形框
            canvas.rotate((normalizeAngle(rotateAngle)), contentRect.centerX(), contentRect.centerY());
            canvas.drawRoundRect(contentRect, 10, 10, boxPaint);
            canvas.restore();

            //外面的矩形框的四个角的按钮
            canvas.drawBitmap(deleteBitmap, deleteSrcRect, deleteRect, null);
            canvas.drawBitmap(rotateBitmap, rotateSrcRect, rotateRect, null);
            // Image stickers get no edit button image.
            if (STICKER_IMAGE != stickerType) {
                canvas.drawBitmap(editBitmap, editSrcRect, editRect, null);
            }
            if (showTopRightButton) {
                canvas.drawBitmap(flipBitmap, flipSrcRect, flipRect, null);
            }
        } else {
            helpBoxDrawn = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (firstLayout) {
            firstLayout = false;
            layoutX = getMeasuredWidth() >> 1;
            layoutY = getMeasuredHeight() >> 1;

            if (isRotateGesture) {
                rotateAngle = 0;
            }
            baseScale = 1.0f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editEnabled) return super.onTouchEvent(event);
        boolean isReturn = super.onTouchEvent(event);
        int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: //手指第一次触碰上去
                if (deleteRect.contains(x, y)) {
                    showHelpBox = true;
                    touchMode = MODE_DELETE;
                } else if (editRect.contains(x, y)) {
                    showHelpBox = true;
                    touchMode = MODE_EDIT;
                    isReturn = true;
                } else if (rotateRect.contains(x, y)) {// 如果是旋转按钮
                    isRotateGesture = true;
                    showHelpBox = true;
                    touchMode = MODE_ROTATE;
                    // The rotate gesture's previous point starts at the button centre, so the
                    // first move's delta is measured from the centre rather than from where the
                    // finger landed.
                    lastX = rotateRect.centerX();
                    lastY = rotateRect.centerY();
                    isReturn = true;
                } else if (flipRect.contains(x, y)) {// 如果是翻转按钮
                    showHelpBox = true;
                    touchMode = MODE_FLIP;
                    isReturn = true;
                } else {
                    // A down inside the content starts a drag and shows the help box; a down
                    // outside hides it and reports onSelected with false.
                    if (contentRect.contains(x, y)) {
                        showHelpBox = true;
                        touchMode = MODE_TRANSLATE;
                        lastX = x;
                        lastY = y;
                        lastDownTime = System.currentTimeMillis();
                        invalidate();
                        isReturn = true;
                    } else {
                        showHelpBox = false;
                        if (listener != null) {
                            listener.onSelected(this, false);
                        }
                        invalidate();
                    }
                }
                //删除操作：删除这个贴纸
                if (touchMode == MODE_DELETE) {
                    touchMode = MODE_DEFAULT;
                    if (listener != null && helpBoxDrawn) {
                        listener.onDelete(this);
                    }
                    Log.d(TAG, "layout_x : " + layoutX);
                    Log.d(TAG, "layout_y : " + layoutY);
                    Log.d(TAG, "mTextRect : " + textRect.toString());
                    if (editText != null) {
                        editText.setText(null);
                    }
                    invalidate();
                }
                //翻转操作：
                if (touchMode == MODE_FLIP && showTopRightButton) {
                    if (listener != null) {
                        listener.onFlip(this);
                    }
                }
                //编辑操作：
                if (touchMode == MODE_EDIT) {
                    if (listener != null) {
                        listener.onEdit(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: //手指移动
                // Two-finger handling needs pointerEnabled and MODE_POINTER from
                // ACTION_POINTER_DOWN; it only updates the live angle and scale, which are
                // committed when a finger lifts.
                if (event.getPointerCount() == 2 && pointerEnabled) {
                    if (touchMode == MODE_POINTER) {
                        isRotateGesture = true;
                        currentAngle = getPointerAngle(event);
                        pointerTouchAngle = currentAngle - baseAngle;
                        Log.d(TAG, "mPointerTouAngle : " + pointerTouchAngle);

                        // For example, a base distance of 200 pixels and a current distance of 300
                        // give pointerScale 1.5.
                        pointerScale = getPointerDistance(event) / baseDistance;
                        Log.d(TAG, "mPointerTouchScale : " + pointerScale);
                        invalidate();
                    }
                } else {
                    //在拖动模式下,重新计算控件的位置
                    if (touchMode == MODE_TRANSLATE) {
                        touchMode = MODE_TRANSLATE;
                        deltaX = x - lastX;
                        deltaY = y - lastY;
                        layoutX += deltaX;
                        layoutY += deltaY;
                        invalidate();
                        lastX = x;
                        lastY = y;
                    } else if (touchMode == MODE_ROTATE) {
                        touchMode = MODE_ROTATE;
                        deltaX = x - lastX;
                        deltaY = y - lastY;
                        float centerX = contentRect.centerX();
                        float centerY = contentRect.centerY();
                        float xa = rotateRect.centerX();
                        float ya = rotateRect.centerY();
                        float xb = xa + deltaX;
                        float yb = ya + deltaY;
                        float A2 = (ya - centerY) * (ya - centerY) + (xa - centerX) * (xa - centerX);
                        float B2 = (yb - centerY) * (yb - centerY) + (xb - centerX) * (xb - centerX);
                        // k is the ratio of the new to the old distance from the centre, for
                        // example 100 to 120 pixels gives 1.2.
                        float k = (float) Math.sqrt(B2 / A2);
                        baseScale *= k;
                        // The scale change is undone if the scaled width would drop below 70
                        // pixels, and in that case no rotation is applied for this move.
                        if (contentRect.width() * baseScale < 70) {
                            baseScale /= k;
                        } else {
                            float va1 = (ya - centerY);
                            float va2 = (xa - centerX);
                            float vb1 = (yb - centerY);
                            float vb2 = (xb - centerX);
                            float lena = (float) Math.sqrt(va1 * va1 + va2 * va2);
                            float lenb = (float) Math.sqrt(vb1 * vb1 + vb2 * vb2);

                            // Cosine of the angle between the two vectors; values pushed outside
                            // -1..1 by float rounding are skipped, because Math.acos would return
                            // NaN.
                            double tmp = (va1 * vb1 + va2 * vb2) / (lena * lenb);

                            if (!(tmp > 1 || tmp < -1)) {
                                float tangle = (float) Math.acos(tmp);

                                // The sign of the 2D cross product gives the direction; with y
                                // pointing down, a positive value means clockwise on screen, which
                                // adds a positive angle.
                                float dir = va2 * vb1 - vb2 * va1;

                                dir = dir > 0 ? 1.0f : (-1.0f);

                                float newAngle = (float) (dir * Math.toDegrees(tangle));

                                rotateAngle += newAngle;
                            }
                        }
                        invalidate();
                        // The next move measures from the finger, while the old point comes from
                        // rotateRect, which onDraw has repositioned by then.
                        lastX = x;
                        lastY = y;
                    }
                }
                // Moves are always consumed so the gesture keeps delivering events to this view.
                return true;
            case MotionEvent.ACTION_UP: //手指离开屏幕
            case MotionEvent.ACTION_CANCEL:
                // A release while the help box is shown reports onSelected with true.
                if (showHelpBox && listener != null) {
                    Log.d(TAG, "selected : " + text);
                    listener.onSelected(this, true);
                }
                long intervalTime = System.currentTimeMillis() - lastDownTime;
                // A release within 200 ms of the last down inside the content, with either delta
                // from the last move at most 20, returns early and keeps touchMode; deltaX and
                // deltaY keep their values between gestures.
                if (intervalTime <= 200 && (deltaX <= 20 || deltaY <= 20)) {
                    return true;
                }
                touchMode = MODE_DEFAULT;
                isReturn = false;
                break;
            // The second finger enters MODE_POINTER only when the fingers are over 10 pixels
            // apart, which keeps the pinch divisor from being tiny; the base angle is recorded in
            // either case.
            case MotionEvent.ACTION_POINTER_DOWN:
                baseDistance = getPointerDistance(event);
                if (baseDistance > 10) {
                    touchMode = MODE_POINTER;
                }
                baseAngle = getPointerAngle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Commits the gesture; for example rotateAngle 30 with a live 15 becomes 45, and
                // baseScale 1.2 with a pinch of 1.5 becomes 1.8.
                if (touchMode == MODE_POINTER) {
                    rotateAngle += pointerTouchAngle;
                    pointerTouchAngle = 0;
                    baseScale *= pointerScale;
                    pointerScale = 1.0f;
                }
                break;
        }
        return isReturn;
    }

    // 角度与90的整数倍相差不超过5度时吸附到该角度。
    public final float normalizeAngle(float oriAngle) {
        // Adds the live two-finger angle, then snaps; with no rotate gesture yet and a non-zero
        // rotateAngle, the field is returned as is, ignoring the argument.
        if (!isRotateGesture && rotateAngle != 0) {
            return rotateAngle;
        }
        oriAngle += pointerTouchAngle;
        Log.d(TAG, "rotateAngle : " + oriAngle);
        float angle = Math.abs(oriAngle);
        // tmp is the distance past the last multiple of 90; for example 93 gives 3 and snaps to
        // 90, 87 gives 87 and snaps up to 90, 45 is returned unchanged, and -184 snaps to -180.
        float tmp = angle % 90;
        if (tmp > 5 && tmp < 85) {
            return oriAngle;
        }
        if (oriAngle >= 0) {
            if (tmp <= 5) {
                oriAngle -= tmp;
            } else {
                oriAngle += (90 - tmp);
            }
        } else {
            if (tmp <= 5) {
                oriAngle += tmp;
            } else {
                oriAngle -= (90 - tmp);
            }
        }
        return oriAngle;
    }

    /**
     * Callbacks for the sticker's owner: onSelected gets false when a down lands outside the
     * sticker and true on release while the help box shows; onDelete, onFlip and onEdit fire on
     * the down event over their button.
     */
    public interface OnStickerOperateListener {
        void onSelected(StickerView stickerView, boolean isReleased);

        void onDelete(StickerView stickerView);

        void onFlip(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    public void setOnStickerOperateListener(OnStickerOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Movement of the last ACTION_MOVE in translate or rotate mode; it is not reset on ACTION_DOWN
     * and is read by the short-tap test on release.
     */
    public float deltaX;
    public float deltaY;

    /**
     * Empty or null text is ignored, which keeps onDraw from skipping the whole sticker.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text))
            return;
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        // setColor replaces the alpha, so the stored textAlpha is applied again; the stroke paint
        // keeps its black colour and only has its alpha synced.
        textPaint.setColor(color);
        textPaint.setAlpha(textAlpha);
        textStrokePaint.setAlpha(textAlpha);
        invalidate();
    }

    /**
     * Recycles the previous bitmap, so callers must not use it after this call. imageRect is
     * rebuilt only when an old bitmap was recycled, keeping its top-left corner and using the
     * current imageScale for the new bitmap's size.
     */
    public void setImageBitmap(Bitmap imageBitmap) {
        boolean recycled = false;
        if (this.imageBitmap != null && !this.imageBitmap.isRecycled()) {
            this.imageBitmap.recycle();
            recycled = true;
        }
        this.imageBitmap = imageBitmap;
        if (recycled) {
            if (imageScale == 0) {
                imageScale = (float) ImageLayout.dimenToPx(context, targetSizeDp) / Math.max(this.imageBitmap.getWidth(), this.imageBitmap.getHeight());
            }
            float left = imageRect.left;
            float top = imageRect.top;
            float right = left + this.imageBitmap.getWidth() * imageScale;
            float bottom = top + this.imageBitmap.getHeight() * imageScale;
            imageRect = new RectF(left, top, right, bottom);
            invalidate();
        }
    }

    public void setIsStroke(boolean isStroke) {
        this.isStroke = isStroke;
        invalidate();
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public void setEditEnabled(boolean enable) {
        editEnabled = enable;
    }

    /**
     * Does not call invalidate, so the change shows at the next redraw.
     */
    public void setShadowIsEnable(boolean isEnable) {
        shadowEnabled = isEnable;
    }

    public void setPointerIsEnable(boolean isEnable) {
        pointerEnabled = isEnable;
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    public void setShowTopRightButton(boolean is) {
        showTopRightButton = is;
        invalidate();
    }

    public void setTextAlpha(int alpha) {
        textAlpha = alpha;
        textPaint.setAlpha(alpha);
        textStrokePaint.setAlpha(alpha);
        invalidate();
    }

    public void setImagePaintAlpha(int alpha) {
        imagePaintAlpha = alpha;
        imagePaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * The stored value is also reapplied whenever a new gradient or single colour is set, since
     * those reset the paint's alpha.
     */
    public void setBoxBackgroundAlpha(int alpha) {
        boxBackgroundAlphaValue = alpha;
        backgroundPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * A null or empty array is ignored and keeps the current colours; the gradient shader itself
     * is built during drawing by applyGradient.
     */
    public void setGradientColors(int[] colors, int mode) {
        if (colors == null) return;
        if (colors.length == 0) return;
        backgroundPaint.setAlpha(boxBackgroundAlphaValue);
        gradientColors = colors;
        gradientAngle = mode;
        invalidate();
    }

    /**
     * Converts the value with ImageLayout.dimenToPx and invalidates only on a change; a non-zero
     * width turns on the frame and widens contentRect by half of it.
     */
    public void setStrokeWidth(float strokeWidth) {
        if (context == null) return;
        strokeWidth = ImageLayout.dimenToPx(context, strokeWidth);
        if (strokeWidth != framePaint.getStrokeWidth()) {
            framePaint.setStrokeWidth(strokeWidth);
            invalidate();
        }
    }

    public void setBoxColor(int color) {
        boxPaint.setColor(color);
        invalidate();
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Both text paints are updated so outline and fill stay the same shape; the text bounds are
     * measured with textPaint.
     */
    public void  setTypeface (Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        textStrokePaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * Called during drawing because the gradient endpoints come from the current contentRect. With
     * one colour it sets a solid fill and reapplies the stored alpha only if the colour is not
     * fully transparent. With more colours it builds a top-left to bottom-right gradient for mode
     * 45, or a top-to-bottom gradient for any other mode, with colours spaced evenly because
     * positions are null.
     */
    public final void applyGradient(int[] colors, int mode) {
        if (colors == null) return;
        if (colors.length == 0) return;
        backgroundPaint.clearShadowLayer();
        if (colors.length == 1) {
            backgroundPaint.setColor(colors[0]);
            backgroundPaint.setShader(null);
            if (backgroundPaint.getColor() != 0) {
                backgroundPaint.setAlpha(boxBackgroundAlphaValue);
            }
            return;
        }
        LinearGradient linearGradient;
        if (mode == 45) {
            float left = contentRect.left;
            float top = contentRect.top;
            float right = contentRect.right;
            float bottom = contentRect.bottom;
            linearGradient = new LinearGradient(left, top, right, bottom, colors, null, Shader.TileMode.CLAMP);
        } else {
            float x1 = contentRect.left + contentRect.width() / 2;
            float y1 = contentRect.top;
            float x2 = contentRect.left + contentRect.width() / 2;
            float y2 = contentRect.bottom;
            linearGradient = new LinearGradient(x1, y1, x2, y2, colors, null, Shader.TileMode.CLAMP);
        }
        backgroundPaint.setShader(linearGradient);
    }

    /**
     * Distance between the first two pointers; only called on ACTION_POINTER_DOWN and on moves
     * with two pointers, so both indices exist.
     */
    public final float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0, from Math.atan2, so it lies
     * between -180 and 180.
     */
    public final float getPointerAngle(MotionEvent event) {
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }
}
