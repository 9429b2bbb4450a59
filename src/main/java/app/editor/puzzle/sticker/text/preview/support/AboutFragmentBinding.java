/*
 * Mirrors each frame of an integer animation onto the save screen's progress view, so the bar
 * follows the animator's value range.
 */
package app.editor.puzzle.sticker.text.preview.support;

import android.animation.ValueAnimator;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;

public final class AboutFragmentBinding implements ValueAnimator.AnimatorUpdateListener {
    public final ImageSaveFragment fragment;

    public AboutFragmentBinding(ImageSaveFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Integer values, such as one built with ofInt; a
        // float animator would throw ClassCastException here.
        int progress = (Integer) animation.getAnimatedValue();
        fragment.saveState.progressView.setProgress(progress);
    }
}
