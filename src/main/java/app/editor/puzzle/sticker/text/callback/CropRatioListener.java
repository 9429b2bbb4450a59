/*
 * Runs the bottom menu item chosen on the template puzzle screen by matching its label against
 * string resources. The matching branch acts on the PuzzleView: it opens a crop or filter layout
 * on the handling piece's bitmap, mirrors a piece, sets CLICK_SWAP mode, lists the other pieces'
 * images, or navigates to image selection. All of these need a non-null, unrecycled bitmap, and a
 * label that matches no resource does nothing.
 */
package app.editor.puzzle.sticker.text.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.text.StringUtils;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.LinkedHashMap;

import nav.select.directions.SelectDirections;
import photocollage.photoeditor.imageeditor.R;

import app.puzzle.grid.support.PuzzlePiece;
import app.editor.puzzle.sticker.text.base.PuzzleModelFilterCallback;
import app.editor.puzzle.sticker.text.listeners.PuzzleModelCropListener;

/**
 * 处理当前选中拼图块的编辑菜单项
 */
public final class CropRatioListener implements CommonRecyclerViewLayout.OnItemSelectedListener {

    /**
     * Supplies the views, bottom item labels, activity and navigation host used by the branches.
     */
    public final PuzzleModelFragment fragment;

    public CropRatioListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int index) {
        PuzzleModelFragment fragment = this.fragment;
        // The label is read from bottomItems at the selected index, so the menu's order must match
        // that list.
        String tag = fragment.bottomItems.get(index).label;
        // The cast assumes the handling piece's drawable is a BitmapDrawable; a null drawable
        // skips every branch.
        BitmapDrawable drawable = (BitmapDrawable) fragment.views.puzzleView.getHandlingPiece().drawable;
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            // A missing or recycled bitmap cannot be drawn, so no layout is built from it and
            // nothing else runs either.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // Branches are tested in order, and the first resource whose text equals the label
            // wins.
            if (StringUtils.isResourceEqual(fragment, R.string.c1, tag)) {
                CropLayout cropLayout = new CropLayout(fragment.activity);
                cropLayout.setBitmap(bitmap);
                cropLayout.setmCropEditListener(new PuzzleModelCropListener(fragment));
                fragment.attachContentView(cropLayout);
            } else
            if (StringUtils.isResourceEqual(fragment, R.string.gv, tag)) {
                FilterLayout filterLayout = new FilterLayout(fragment.activity);
                filterLayout.setBitmap(bitmap);
                filterLayout.setCallback(new PuzzleModelFilterCallback(fragment));
                fragment.attachContentView(filterLayout);
            } else
            if (StringUtils.isResourceEqual(fragment, R.string.cc, tag)) {
                PuzzleView puzzleView = fragment.views.puzzleView;
                PuzzlePiece piece = puzzleView.明和等业治爱;
                if (piece != null) {
                    // postScale(-1, 1) about the bounds centre mirrors the piece left-right in
                    // place: with centre x=200, x=150 maps to 400-150=250, so the piece stays in
                    // its cell.
                    piece.matrix.postScale(-1f, 1f, piece.bounds.centerX(), piece.bounds.centerY());
                    puzzleView.明和等业治爱.updateMatrix();
                    puzzleView.invalidate();
                }
            } else
            if (StringUtils.isResourceEqual(fragment, R.string.cf, tag)) {
                PuzzleView puzzleView = fragment.views.puzzleView;
                PuzzlePiece piece = puzzleView.明和等业治爱;
                if (piece != null) {
                    // Same idea vertically: with centre y=100, y=60 maps to 200-60=140.
                    piece.matrix.postScale(1f, -1f, piece.bounds.centerX(), piece.bounds.centerY());
                    puzzleView.明和等业治爱.updateMatrix();
                    puzzleView.invalidate();
                }
            } else
            if (StringUtils.isResourceEqual(fragment, R.string.fp, tag)) {
                PuzzleView puzzleView = fragment.views.puzzleView;
                // The mode is only changed while 由谐爱 is true; otherwise this item has no effect.
                if (puzzleView.由谐爱) {
                    puzzleView.正正文 = PuzzleView.u81eau8c10.CLICK_SWAP;
                    puzzleView.invalidate();
                }
            } else
            if (StringUtils.isResourceEqual(fragment, R.string.fl, tag)) {
                // More than two pieces means at least two others besides the handling one;
                // otherwise nothing happens and the bottom list stays visible.
                if (fragment.views.puzzleView.getPuzzlePieces().size() > 2) {
                    // A LinkedHashMap keeps the pieces' order, but pieces that share one Bitmap
                    // object collapse into a single entry, and the later path wins.
                    LinkedHashMap<Bitmap, String> stringMap = new LinkedHashMap<>();
                    for (PuzzlePiece piece : fragment.views.puzzleView.getPuzzlePieces()) {
                        if (piece == fragment.views.puzzleView.getHandlingPiece()) {
                            continue;
                        }
                        stringMap.put(((BitmapDrawable) piece.drawable).getBitmap(), piece.path);
                    }
                    fragment.views.bottomList.setVisibility(View.GONE);
                    if (stringMap.size() > 0) {
                        fragment.showPuzzleImages(stringMap);
                    }
                }
            } else if (StringUtils.isResourceEqual(fragment, R.string.fo, tag)) {
                // The controller is looked up from this fragment, so navigation goes through the
                // graph that hosts it.
                NavController controller = NavHostFragment.findNavController(fragment);
                int code = ImageSelectControlFragment.DEFAULT_CODE;
                controller.navigate(SelectDirections.Companion.selectAction("puzzleReplace"));
            }
        }
    }
}
