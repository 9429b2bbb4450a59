/*
 * Click listener for ImageFragment that posts false to its viewModel's needPermission LiveData and
 * hides the binding's layout.
 */
package app.editor.puzzle.sticker.text.image;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class BrushHolder implements View.OnClickListener {
    public final ImageFragment fragment;

    @Override
    public final void onClick(View view) {
        ImageFragment imageFragment = this.fragment;
        // postValue delivers on the main thread later, while the layout hides immediately.
        imageFragment.viewModel.needPermission.postValue(Boolean.FALSE);
        imageFragment.binding.layout.setVisibility(View.GONE);
    }

    public BrushHolder(ImageFragment fragment) {
        this.fragment = fragment;
    }
}
