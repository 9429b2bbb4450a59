/*
 * Builds one of six hard-coded collage layout variants, chosen by the type number given to the
 * constructor. When configure runs, it applies that variant's spans, split weights and, for one
 * variant, padding, through calls inherited from BaseLayout. The value passed to super is read
 * back in configure as the field type and used as the switch key. getColumns gives the same column
 * count for every variant.
 */
package app.ui.editor.collage.layout.grid;

import static app.puzzle.grid.support.Piece.Orientation.HORIZONTAL;
import static app.puzzle.grid.support.Piece.Orientation.VERTICAL;

public class BrushHolder extends BaseLayout {
    public BrushHolder(int type) {
        super(type);
    }

    // Applies the spans and split weights of the selected layout variant.
    @Override
    public void configure() {
        // There is no default branch, so a type outside 0 to 5 makes configure return without
        // setting any span, weight or padding.
        switch (type) {
            case 0:
                setWeight(0, VERTICAL, 0.45f);
                setWeight(1, VERTICAL, 0.5f);

                // Several following calls pass the same index and orientation back to back, so
                // keep them in this order, since BaseLayout receives them one after another.
                setSpan(2, 4, HORIZONTAL);
                setWeight(1, HORIZONTAL, 0.7f);
                setWeight(1, HORIZONTAL, 0.75f);
                setWeight(1, HORIZONTAL, 0.42857143f);

                setWeight(0, HORIZONTAL, 0.8f);
                setWeight(0, HORIZONTAL, 0.5625f);
                setWeight(0, HORIZONTAL, 0.44444448f);

                // A single weight of 0.5 is passed for the indices 11, 3 and 0 in one call, in the
                // order listed.
                setWeights(new int[]{11, 3, 0}, VERTICAL, 0.5f);
                break;

            case 1:
                setWeight(0, HORIZONTAL, 0.6f);
                setWeight(0, VERTICAL, 0.8f);
                setWeight(1, HORIZONTAL, 0.6666667f);

                setWeight(0, VERTICAL, 0.35999998f);
                setWeight(0, HORIZONTAL, 0.33333334f);

                // Case 1 is the only variant that calls setPadding; every other case leaves
                // padding as BaseLayout has it.
                setPadding(5, 1, 4);
                break;

            case 2:
                setSpan(0, 3, HORIZONTAL);

                setWeight(0, VERTICAL, 0.6666667f);
                setWeight(2, VERTICAL, 0.8f);
                setWeight(2, VERTICAL, 0.625f);
                setWeight(2, VERTICAL, 0.6f);

                setWeight(6, VERTICAL, 0.75f);
                setWeight(6, VERTICAL, 0.59999996f);
                setWeight(6, VERTICAL, 0.33333334f);

                setWeights(new int[]{9, 6, 4, 2, 1}, HORIZONTAL, 0.5f);
                break;

            case 3:
                setWeight(0, HORIZONTAL, 0.6666667f);

                setWeight(0, VERTICAL, 0.45f);
                setWeight(0, VERTICAL, 0.3888889f);
                setWeight(3, VERTICAL, 0.75f);
                setWeight(3, VERTICAL, 0.6666667f);
                setWeight(3, VERTICAL, 0.4f);

                setWeight(4, HORIZONTAL, 0.5f);

                setWeight(2, HORIZONTAL, 0.45f);
                setWeight(2, VERTICAL, 0.45f);

                setWeight(3, HORIZONTAL, 0.5f);

                setWeight(1, HORIZONTAL, 0.64f);
                setWeight(1, HORIZONTAL, 0.375f);

                setWeight(0, HORIZONTAL, 0.64f);
                setWeight(0, HORIZONTAL, 0.5625f);
                break;

            case 4:
                setSpan(0, 3, HORIZONTAL);

                // Index 1 appears in both of the first two vertical calls, once with 0.6666667 and
                // once with 0.5, so their order matters.
                setWeights(new int[]{2, 1}, VERTICAL, 0.6666667f);
                setWeights(new int[]{3, 1}, VERTICAL, 0.5f);
                setWeights(new int[]{6, 4, 3}, VERTICAL, 0.5f);

                setWeights(new int[]{3, 2, 1}, HORIZONTAL, 0.5f);

                setWeight(0, VERTICAL, 0.25f);
                setWeight(0, HORIZONTAL, 0.5f);
                break;

            case 5:
                setWeight(0, VERTICAL, 0.5f);
                setWeight(1, VERTICAL, 0.5f);

                setSpan(2, 4, HORIZONTAL);
                setWeight(1, HORIZONTAL, 0.7f);
                setWeight(1, HORIZONTAL, 0.8f);
                setWeight(1, HORIZONTAL, 0.5714286f);
                setWeight(1, HORIZONTAL, 0.375f);
                setWeight(0, HORIZONTAL, 0.5f);

                setWeight(6, VERTICAL, 0.5f);
                // Unlike the span at the start of this case, this one comes after a weight is set
                // on index 6 and before a horizontal weight on it.
                setSpan(7, 3, HORIZONTAL);
                setWeight(6, HORIZONTAL, 0.33333334f);
                break;
        }
    }

    @Override
    public int getColumns() {
        // Returns 6 whatever the type, so all six variants share the same column count.
        return 6;
    }
}
