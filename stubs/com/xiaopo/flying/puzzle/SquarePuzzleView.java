/*
 * Working replacement of the unserved collage view library com.xiaopo.flying.puzzle (the
 * PuzzleView library), in the modified form this app uses: only the members the app calls.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link PuzzleView} that is always square: the layout previews of the layout grid. */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = width == 0 ? height : (height == 0 ? width : Math.min(width, height));
        setMeasuredDimension(size, size);
    }
}
