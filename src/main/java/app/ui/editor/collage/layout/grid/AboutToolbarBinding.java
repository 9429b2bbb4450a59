/*
 * Defines ten hard-coded collage grid arrangements, chosen by an index that the constructor passes
 * on to BaseLayout. build switches on the inherited variant field and replays one fixed sequence
 * of calls to the inherited split, splitMany, addGuide and place helpers. Each call passes integer
 * indices, a HORIZONTAL or VERTICAL Piece.Orientation and, for the split calls, a float ratio.
 * getVariantCount reports how many variants build handles.
 */
package app.ui.editor.collage.layout.grid;

import static app.puzzle.grid.support.Piece.Orientation.HORIZONTAL;
import static app.puzzle.grid.support.Piece.Orientation.VERTICAL;

public class AboutToolbarBinding extends BaseLayout {

    /**
     * The index is only forwarded to the superclass, and this class does not check it against
     * getVariantCount.
     */
    public AboutToolbarBinding(int variantIndex) {
        super(variantIndex);
    }

    // Builds the cell arrangement for the selected variant.
    @Override
    public void build() {
        // A variant value outside 0 to 9 matches no case, so build makes no helper calls at all
        // for it.
        switch (variant) {
            // Within each case the calls run strictly top to bottom, and the arguments of each
            // call are fixed literals, so reordering lines changes the sequence BaseLayout
            // receives.
            case 0: {
                split(0, HORIZONTAL, 0.75f);
                split(0, HORIZONTAL, 0.25f);
                split(1, VERTICAL, 0.75f);
                split(1, VERTICAL, 0.33333334f);
                addGuide(4, 4, VERTICAL);
                // Every splitMany call in this file passes exactly two indices together with one
                // orientation and one ratio.
                splitMany(new int[]{3, 1}, HORIZONTAL, 0.5f);
                addGuide(0, 4, VERTICAL);
                // Each break stops Java's switch fall-through. Without it, the next variant's
                // calls would be appended to this one.
                break;
            }
            case 1: {
                addGuide(0, 4, HORIZONTAL);
                split(3, VERTICAL, 0.85f);
                split(3, VERTICAL, 0.2f);
                split(4, VERTICAL, 0.5f);
                splitMany(new int[]{2, 0}, VERTICAL, 0.2f);
                splitMany(new int[]{4, 1}, VERTICAL, 0.5f);
                addGuide(3, 3, VERTICAL);
                break;
            }
            // Variant 2 puts a place call between its first split and its remaining two splits.
            case 2: {
                split(0, HORIZONTAL, 0.3888889f);
                place(1, 1, 4);
                split(0, VERTICAL, 0.8f);
                split(0, VERTICAL, 0.25f);
                break;
            }
            case 3: {
                split(0, HORIZONTAL, 0.25f);
                addGuide(1, 3, VERTICAL);
                splitMany(new int[]{3, 2}, HORIZONTAL, 0.33333334f);
                split(4, HORIZONTAL, 0.33333334f);
                split(1, HORIZONTAL, 0.5f);
                split(1, HORIZONTAL, 0.5f);
                split(7, VERTICAL, 0.5f);
                addGuide(0, 4, VERTICAL);
                break;
            }
            // Variant 4 is built only from addGuide calls, with no split, splitMany or place.
            case 4: {
                addGuide(0, 4, HORIZONTAL);
                addGuide(3, 6, VERTICAL);
                addGuide(2, 3, VERTICAL);
                addGuide(1, 3, VERTICAL);
                break;
            }
            case 5: {
                split(0, HORIZONTAL, 0.33333334f);
                split(1, VERTICAL, 0.62f);
                split(1, VERTICAL, 0.61290324f);
                split(3, HORIZONTAL, 0.2f);
                split(4, HORIZONTAL, 0.625f);
                split(2, HORIZONTAL, 0.5f);
                split(1, HORIZONTAL, 0.4f);
                split(1, VERTICAL, 0.5f);
                split(0, VERTICAL, 0.75f);
                split(0, VERTICAL, 0.33333334f);
                split(1, VERTICAL, 0.33333334f);
                split(2, HORIZONTAL, 0.5f);
                break;
            }
            // Variant 6 makes two splits and then ends with two place calls.
            case 6: {
                split(0, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.6f);
                place(2, 1, 1);
                place(1, 3, 1);
                break;
            }
            case 7: {
                split(0, HORIZONTAL, 0.5f);
                split(1, HORIZONTAL, 0.6f);
                splitMany(new int[]{2, 1}, VERTICAL, 0.5f);
                split(4, VERTICAL, 0.33333334f);
                split(3, VERTICAL, 0.25f);
                split(2, VERTICAL, 0.425f);
                split(0, VERTICAL, 0.45f);
                split(1, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.5f);
                split(2, HORIZONTAL, 0.5f);
                split(3, VERTICAL, 0.5f);
                break;
            }
            case 8: {
                split(0, VERTICAL, 0.6f);
                split(1, HORIZONTAL, 0.6f);
                split(2, HORIZONTAL, 0.5f);
                split(1, HORIZONTAL, 0.33333334f);
                split(2, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.73333335f);
                split(5, VERTICAL, 0.55f);
                split(0, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.25f);
                split(1, HORIZONTAL, 0.33333334f);
                split(6, HORIZONTAL, 0.55f);
                split(3, HORIZONTAL, 0.5f);
                break;
            }
            case 9: {
                split(0, VERTICAL, 0.5f);
                addGuide(1, 4, HORIZONTAL);
                splitMany(new int[]{4, 2}, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.325f);
                addGuide(4, 3, HORIZONTAL);
                splitMany(new int[]{6, 0}, VERTICAL, 0.5f);
                split(0, HORIZONTAL, 0.5f);
                break;
            }
        }
    }

    /**
     * The value 10 matches the case labels 0 through 9 in build, so it has to stay equal to the
     * highest case label plus one.
     */
    @Override
    public int getVariantCount() {
        return 10;
    }
}
