/*
 * Working replacement of the unserved collage view library com.xiaopo.flying.puzzle (the
 * PuzzleView library), in the modified form this app uses: only the members the app calls. It
 * really lays the images out in the areas of a PuzzleLayout, hit-tests pieces and lines, lets the
 * user drag, zoom, swap and select pieces and move lines, and draws all of it.
 */
package com.xiaopo.flying.puzzle;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.puzzle.grid.support.Piece;
import app.puzzle.grid.support.PieceAnimationUpdater;
import app.puzzle.grid.support.PieceOperations;
import app.puzzle.grid.support.PuzzlePiece;

/** Shows a collage: one image per area of a {@link PuzzleLayout}. */
public class PuzzleView extends View {

    /** What a touch is doing. CLICK_SWAP: the next tapped piece swaps with the selected one. */
    public enum u81eau8c10 {
        NONE, DRAG, ZOOM, MOVE, CLICK_SWAP
    }

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    /** The selected piece, or null. */
    public PuzzlePiece 明和等业治爱;
    /** Whether the selected piece may be swapped with another. */
    public boolean 由谐爱 = true;
    /** The current touch mode. */
    public u81eau8c10 正正文 = u81eau8c10.NONE;

    public PuzzleLayout puzzleLayout;
    public final List<PuzzlePiece> pieces = new ArrayList<>();
    public final RectF bounds = new RectF();
    public boolean touchEnable = true;
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public int lineSize = 4;
    public int lineColor = Color.WHITE;
    public int selectedLineColor = Color.parseColor("#FF3E5E");
    public int handleBarColor = Color.parseColor("#FF3E5E");
    public int animateDuration = 300;
    public float piecePadding;
    public float pieceRadian;
    public OnPieceSelectedListener onPieceSelectedListener;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PuzzlePiece touchedPiece;
    private Piece handlingLine;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float startDistance;
    private final PointF midPoint = new PointF();
    private boolean moved;
    private final int touchSlop;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        selectedAreaPaint.setStyle(Paint.Style.STROKE);
        handleBarPaint.setStyle(Paint.Style.STROKE);
        handleBarPaint.setStrokeCap(Paint.Cap.ROUND);
        updatePaints();
    }

    private void updatePaints() {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
        selectedAreaPaint.setColor(selectedLineColor);
        selectedAreaPaint.setStrokeWidth(lineSize);
        handleBarPaint.setColor(handleBarColor);
        handleBarPaint.setStrokeWidth(lineSize * 3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        if (puzzleLayout != null) {
            puzzleLayout.setOuterBounds(bounds);
            for (PuzzlePiece piece : pieces) {
                piece.fillArea();
            }
        }
        invalidate();
    }

    /** Shows the layout; the pieces shown before are dropped. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        pieces.clear();
        明和等业治爱 = null;
        正正文 = u81eau8c10.NONE;
        puzzleLayout = layout;
        if (getWidth() > 0 && getHeight() > 0) {
            bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
        }
        layout.setOuterBounds(bounds);
        layout.layout();
        layout.setPadding(piecePadding);
        layout.setRadian(pieceRadian);
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** Puts the images, in order, into the areas; images beyond the area count are left out. */
    public void setImages(Map<Bitmap, String> images) {
        pieces.clear();
        明和等业治爱 = null;
        if (puzzleLayout == null) {
            return;
        }
        int position = 0;
        for (Map.Entry<Bitmap, String> entry : images.entrySet()) {
            if (position >= puzzleLayout.getAreaCount()) {
                break;
            }
            Drawable drawable = new BitmapDrawable(getResources(), entry.getKey());
            pieces.add(new PuzzlePiece(drawable, puzzleLayout.getArea(position), entry.getValue()));
            position++;
        }
        invalidate();
    }

    /** Replaces the image of the selected piece. */
    public void setImage(Bitmap bitmap, String path) {
        PuzzlePiece piece = 明和等业治爱;
        if (piece == null || bitmap == null) {
            return;
        }
        piece.path = path;
        piece.setDrawable(new BitmapDrawable(getResources(), bitmap));
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    public PuzzlePiece getHandlingPiece() {
        return 明和等业治爱;
    }

    /** Clears the selection and any pending swap. */
    public void reset() {
        明和等业治爱 = null;
        正正文 = u81eau8c10.NONE;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        updatePaints();
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        updatePaints();
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        updatePaints();
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        updatePaints();
        invalidate();
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        if (puzzleLayout != null) {
            puzzleLayout.setPadding(padding);
            refill();
        }
        invalidate();
    }

    /** Corner rounding of the pieces (0 to 100). */
    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        if (puzzleLayout != null) {
            puzzleLayout.setRadian(radian);
        }
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    /** Brings every piece that no longer covers its area back over it. */
    private void refill() {
        for (PuzzlePiece piece : pieces) {
            if (!piece.isFilledArea()) {
                piece.fillArea();
            }
        }
    }

    private PuzzlePiece findPiece(float x, float y) {
        for (PuzzlePiece piece : pieces) {
            if (piece.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                if (正正文 == u81eau8c10.CLICK_SWAP) {
                    return true;
                }
                handlingLine = puzzleLayout.findLine(x, y, Math.max(lineSize * 3f, touchSlop));
                if (handlingLine != null) {
                    正正文 = u81eau8c10.MOVE;
                } else {
                    touchedPiece = findPiece(x, y);
                    if (touchedPiece != null) {
                        touchedPiece.updateMatrix();
                        正正文 = u81eau8c10.DRAG;
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (touchedPiece != null && event.getPointerCount() == 2
                        && touchedPiece.contains(event.getX(1), event.getY(1))) {
                    startDistance = distance(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                    touchedPiece.updateMatrix();
                    正正文 = u81eau8c10.ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (正正文 == u81eau8c10.DRAG && touchedPiece != null && moved) {
                    touchedPiece.setOffset(x - downX, y - downY);
                } else if (正正文 == u81eau8c10.ZOOM && touchedPiece != null && event.getPointerCount() >= 2
                        && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    touchedPiece.setOffset(midX - midPoint.x, midY - midPoint.y);
                    touchedPiece.matrix.postScale(scale, scale, midX, midY);
                } else if (正正文 == u81eau8c10.MOVE && handlingLine != null) {
                    if (puzzleLayout.moveLine(handlingLine, x - lastX, y - lastY)) {
                        refill();
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTap(x, y);
                } else if ((正正文 == u81eau8c10.DRAG || 正正文 == u81eau8c10.ZOOM) && touchedPiece != null) {
                    settle(touchedPiece);
                }
                if (正正文 != u81eau8c10.CLICK_SWAP) {
                    正正文 = u81eau8c10.NONE;
                }
                touchedPiece = null;
                handlingLine = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (touchedPiece != null) {
                    settle(touchedPiece);
                }
                if (正正文 != u81eau8c10.CLICK_SWAP) {
                    正正文 = u81eau8c10.NONE;
                }
                touchedPiece = null;
                handlingLine = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** A tap selects the piece under it, or swaps it with the selected one in swap mode. */
    private void onTap(float x, float y) {
        PuzzlePiece piece = findPiece(x, y);
        if (正正文 == u81eau8c10.CLICK_SWAP) {
            if (piece != null && 明和等业治爱 != null && piece != 明和等业治爱) {
                swap(明和等业治爱, piece);
                明和等业治爱 = piece;
            }
            正正文 = u81eau8c10.NONE;
        } else if (正正文 == u81eau8c10.MOVE) {
            return;
        } else {
            明和等业治爱 = piece;
        }
        if (明和等业治爱 != null && onPieceSelectedListener != null) {
            onPieceSelectedListener.onPieceSelected(明和等业治爱, pieces.indexOf(明和等业治爱));
        }
    }

    /** Exchanges the images of two pieces; each is then fitted to its area. */
    public void swap(PuzzlePiece one, PuzzlePiece two) {
        Drawable drawable = one.drawable;
        String path = one.path;
        one.path = two.path;
        one.setDrawable(two.drawable);
        two.path = path;
        two.setDrawable(drawable);
    }

    /** After a drag or zoom, moves (animated) or fits the piece back over its whole area. */
    private void settle(final PuzzlePiece piece) {
        if (piece.isFilledArea()) {
            piece.updateMatrix();
            return;
        }
        float[] offset = piece.offsetToFill();
        if (offset == null) {
            piece.fillArea();
            return;
        }
        piece.updateMatrix();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(new PieceAnimationUpdater(piece, offset[0], offset[1], this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                piece.updateMatrix();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        for (PuzzlePiece piece : pieces) {
            piece.draw(canvas);
        }
        if (needDrawOuterLine) {
            for (Piece line : puzzleLayout.getOuterLines()) {
                drawLine(canvas, line);
            }
        }
        if (needDrawLine) {
            for (Piece line : puzzleLayout.getLines()) {
                drawLine(canvas, line);
            }
        }
        PuzzlePiece selected = 明和等业治爱;
        if (selected != null && pieces.contains(selected)) {
            PieceOperations area = selected.shape;
            canvas.drawPath(area.getPath(), selectedAreaPaint);
            List<Piece> innerLines = puzzleLayout.getLines();
            for (Piece line : area.getPieces()) {
                if (innerLines.contains(line)) {
                    PointF[] bar = area.getPoints(line);
                    canvas.drawLine(bar[0].x, bar[0].y, bar[1].x, bar[1].y, handleBarPaint);
                }
            }
        }
    }

    /** A line runs from its anchor through its centre to the mirror point of the anchor. */
    private void drawLine(Canvas canvas, Piece line) {
        PointF start = line.getAnchor();
        PointF center = line.getCenter();
        canvas.drawLine(start.x, start.y, 2 * center.x - start.x, 2 * center.y - start.y, linePaint);
    }
}
