/*
 * Shows PuzzleLayout previews in a RecyclerView. Each row inflates a SquarePuzzleView and draws
 * the layout's inner and outer lines with touch disabled. The row at selectedPosition gets a
 * different line colour. Each row also gets a click listener built from the adapter, the row
 * position and its layout.
 */
package app.layout.grid.table.rules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

import lib.picture.common.tools.MediaTools;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PuzzleLayout> layouts = new ArrayList();
    public OnItemClickListener itemListener;
    /**
     * Starts at 0, so the first row is drawn highlighted until another position is assigned; rows
     * are recoloured only when they are rebound.
     */
    public int selectedPosition;

    public interface OnItemClickListener {
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        public SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View view) {
            super(view);
            this.puzzleView = (SquarePuzzleView) view.findViewById(R.id.puzzle);
        }
    }

    public PuzzleLayoutAdapter(Context context2) {
        new ArrayList();
        this.context = context2;
    }

    @Override

    public int getItemCount() {
        List<PuzzleLayout> list = this.layouts;
        // layouts is public and can be set to null, in which case the list shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PuzzleViewHolder puzzleViewHolder = (PuzzleViewHolder) viewHolder;
        PuzzleLayout puzzleLayout = this.layouts.get(position);
        if (this.selectedPosition == position) {
            puzzleViewHolder.puzzleView.setLineColor(this.context.getResources().getColor(R.color.color_FFFF3E5E));
        } else {
            puzzleViewHolder.puzzleView.setLineColor(this.context.getResources().getColor(R.color.color_FF525254));
        }
        puzzleViewHolder.puzzleView.setNeedDrawLine(true);
        puzzleViewHolder.puzzleView.setNeedDrawOuterLine(true);
        puzzleViewHolder.puzzleView.setTouchEnable(false);
        // The line width is given as 2.5 dp and converted to pixels for the current screen
        // density.
        puzzleViewHolder.puzzleView.setLineSize(MediaTools.dp2px(this.context, 2.5f));
        puzzleViewHolder.puzzleView.setPuzzleLayout(puzzleLayout);
        // A new listener is made on every bind so that it captures the position and layout of the
        // row being bound.
        puzzleViewHolder.itemView.setOnClickListener(new Orientation(this, position, puzzleLayout));
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PuzzleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_puzzle, viewGroup, false));
    }
}
