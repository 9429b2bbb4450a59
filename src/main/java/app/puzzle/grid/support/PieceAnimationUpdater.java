/*
 * Each animation frame, sets a puzzle piece's offset to the animated float times fixed x and y
 * factors, then redraws the view.
 */
package app.puzzle.grid.support;

import android.animation.ValueAnimator;
import android.view.View;

public class PieceAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final PuzzlePiece group;
  public final View view;
  public final float scaleX;
  public final float scaleY;

  public PieceAnimationUpdater(PuzzlePiece group, float scaleX, float scaleY,
                               View view) {
    this.group = group;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be a Float or the cast throws; at 0.5, factors 10 and 4 give offset
    // (5, 2).
    group.setOffset(scaleX * (float) animation.getAnimatedValue(),
        scaleY * (float) animation.getAnimatedValue());
    view.invalidate();
  }
}
