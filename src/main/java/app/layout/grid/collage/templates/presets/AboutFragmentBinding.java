/*
 * Supplies seven preset grid arrangements, selected by a variant number that the constructor hands
 * to BaseLayout. configure() then makes a fixed series of BaseLayout weight, span, placement and
 * group-weight calls for that variant. Some cases set the same index and orientation more than
 * once, so the order of calls within a case is part of the preset and should be kept as written.
 */
package app.layout.grid.collage.templates.presets;

import app.puzzle.grid.support.Piece.Orientation;

public class AboutFragmentBinding extends BaseLayout {
    /**
     * The variant is passed straight to BaseLayout and is not checked here against
     * getVariantCount().
     */
    public AboutFragmentBinding(int variant) {
        super(variant);
    }

    @Override
    public int getVariantCount() {
        return 7;
    }

    // Applies the weights, spans and placements of the selected variant.
    @Override
    public void configure() {
        // There is no default branch, so an out-of-range variant falls through silently and leaves
        // the layout as BaseLayout set it up.
        switch (variant) {
            case 0:
                setWeight(0, Orientation.HORIZONTAL, 0.33333334f);
                setSpan(1, 2, 4);
                setWeight(0, Orientation.VERTICAL, 0.8f);
                setWeight(0, Orientation.VERTICAL, 0.25f);
                break;
            case 1:
                setWeight(0, Orientation.HORIZONTAL, 0.6666667f);
                setWeight(1, Orientation.VERTICAL, 0.4f);
                setWeight(1, Orientation.VERTICAL, 0.5f);
                setSpan(0, 2, 4);
                break;
            case 2:
                setWeight(0, Orientation.HORIZONTAL, 0.6666667f);
                setWeight(0, Orientation.VERTICAL, 0.2f);
                place(2, 5, Orientation.VERTICAL);
                setWeight(1, Orientation.HORIZONTAL, 0.33333334f);
                setWeight(2, Orientation.VERTICAL, 0.75f);
                // 0.3333333432674408f rounds to the same float as 0.33333334f, which is the float
                // nearest one third.
                setWeight(2, Orientation.VERTICAL, 0.3333333432674408f);
                place(1, 4, Orientation.VERTICAL);
                place(0, 4, Orientation.HORIZONTAL);
                setGroupWeight(new int[] { 15, 14 }, Orientation.HORIZONTAL, 0.5f);
                break;
            case 3:
                setWeight(0, Orientation.HORIZONTAL, 0.6666667f);
                place(1, 4, Orientation.VERTICAL);
                setGroupWeight(new int[] { 2, 1 }, Orientation.HORIZONTAL, 0.5f);
                setSpan(0, 2, 3);
                break;
            case 4:
                place(0, 3, Orientation.VERTICAL);
                setGroupWeight(new int[] { 2, 0 }, Orientation.HORIZONTAL, 0.75f);
                setWeight(1, Orientation.HORIZONTAL, 0.8f);
                // Uses the same index pair {2, 0} as two lines above, this time with the float
                // nearest one third instead of 0.75f.
                setGroupWeight(new int[] { 2, 0 }, Orientation.HORIZONTAL, 0.3333333432674408f);
                setWeight(1, Orientation.HORIZONTAL, 0.25f);
                setWeight(5, Orientation.HORIZONTAL, 0.6666667f);
                setGroupWeight(new int[] { 8, 6, 5 }, Orientation.VERTICAL, 0.5f);
                setWeight(3, Orientation.HORIZONTAL, 0.5f);
                setWeight(4, Orientation.HORIZONTAL, 0.33333334f);
                setGroupWeight(new int[] { 11, 7, 4 }, Orientation.VERTICAL, 0.5f);
                break;
            case 5:
                setWeight(0, Orientation.VERTICAL, 0.75f);
                setWeight(0, Orientation.HORIZONTAL, 0.425f);
                setGroupWeight(new int[] { 2, 0 }, Orientation.VERTICAL, 0.45f);
                place(2, 5, Orientation.HORIZONTAL);
                // 0.6000000238418579f is the same float value as the 0.6f literal on the next
                // line.
                setGroupWeight(new int[] { 6, 5 }, Orientation.HORIZONTAL, 0.6000000238418579f);
                setWeight(1, Orientation.HORIZONTAL, 0.6f);
                setGroupWeight(new int[] { 10, 9, 4, 1 }, Orientation.VERTICAL, 0.5f);
                setWeight(0, Orientation.VERTICAL, 0.5f);
                setWeight(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 6:
                setWeight(0, Orientation.HORIZONTAL, 0.625f);
                setSpan(1, 1, 3);
                setWeight(0, Orientation.HORIZONTAL, 0.5f);
                place(1, 3, Orientation.VERTICAL);
                setGroupWeight(new int[] { 3, 1 }, Orientation.HORIZONTAL, 0.5f);
                setWeight(0, Orientation.VERTICAL, 0.6666667f);
                setWeight(1, Orientation.VERTICAL, 0.5f);
                // Placement comes last in this case, after every weight for indices 0 and 1 has
                // been set.
                place(0, 3, Orientation.VERTICAL);
                break;
        }
    }
}
