package app.editor.puzzle.sticker.text.preview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravorio.app.library.ui.image.ImageFragment;

/**
 * Only keeps a reference to the fragment and adds no behavior: the grid's item click listener,
 * while each cell handles its own taps (DoodlePen on the cell's card).
 */
public final class BoundsRectDrawable implements OnItemClickListener {
    public final ImageFragment fragment;

    public BoundsRectDrawable(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

}
