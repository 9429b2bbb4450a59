/*
 * Click handler for one item in a PuzzleLayoutAdapter list: picking a new position marks it in the
 * adapter and switches the puzzle view to the layout stored at that position, keeping the current
 * images.
 */
package app.layout.grid.table.rules;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.LinkedHashMap;

import app.puzzle.grid.support.PuzzlePiece;
import app.layout.grid.table.rules.ratio.RatioView;
import app.layout.grid.table.rules.shape.ShapeView;
import app.editor.puzzle.sticker.text.listener.RatioListener;

public final class Orientation implements View.OnClickListener {

    // Fields
    public final PuzzleLayoutAdapter adapter;
    /**
     * Adapter index this handler stands for; it is compared with the adapter's selectedPosition
     * and used to pick the layout from the owner's puzzleLayouts list.
     */
    public final  int position;
    public final PuzzleLayout puzzleLayout;

    // Contructors
    public Orientation(PuzzleLayoutAdapter adapter, int position, PuzzleLayout puzzleLayout) {
        this.adapter = adapter;
        this.position = position;
        this.puzzleLayout = puzzleLayout;
    }

    // Methods
    @Override
    public final void onClick(View v) {
        if(adapter.itemListener != null) {
            // Tapping the item that is already selected does nothing, so the images are not
            // reloaded; with selection 2, tapping 2 returns at once and tapping 3 moves the
            // selection to 3.
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position;
                // Rebinds every item so both the old and the new selection are redrawn.
                adapter.notifyDataSetChanged();

                int ratioIndex;
                if (puzzleLayout instanceof RatioView) {
                    ratioIndex = ((RatioView) puzzleLayout).ratioIndex;
                } else if (puzzleLayout instanceof ShapeView) {
                    ratioIndex = ((ShapeView) puzzleLayout).ratioIndex;
                }

                PuzzleModelLayout.PuzzleFreeListener listener = ((PuzzleModelHolder) adapter.itemListener).model.puzzleFreeListener;
                if (listener != null) {
                    RatioListener holder = (RatioListener) listener;
                    PuzzleLayout selectedLayout = holder.owner.puzzleLayouts.get(position);
                    // Keep the current pieces' bitmaps and paths to refill the new layout
                    LinkedHashMap<Bitmap, String> pieces = new LinkedHashMap<>();
                    for (PuzzlePiece piece : holder.owner.views.puzzleView.getPuzzlePieces()) {
                        // Pieces that share one bitmap object collapse into a single entry holding
                        // the last such piece's path; entry order follows the view's piece order.
                        pieces.put(((BitmapDrawable) piece.drawable).getBitmap(), piece.path);
                    }
                    holder.owner.views.puzzleView.setPuzzleLayout(selectedLayout);
                    // Runs after the new layout is in place, so the saved images are applied to
                    // the chosen layout.
                    holder.owner.views.puzzleView.setImages(pieces);
                }
            }
        }
    }
}
