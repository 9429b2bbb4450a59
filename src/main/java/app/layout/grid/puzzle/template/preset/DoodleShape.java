/*
 * Describes six simple arrangements of areas as one or two calls to the span and ratio helpers
 * from BaseLayout, chosen by the inherited layoutType. The constructor passes the variant to the
 * base class, apply reads it back, and getLayoutCount reports six variants.
 */
package app.layout.grid.puzzle.template.preset;

import app.puzzle.grid.support.Piece.Orientation;

public class DoodleShape extends BaseLayout {

    /**
     * The variant number reaches BaseLayout unchecked here; apply's default branch covers values
     * outside 0 through 5.
     */
    public DoodleShape(int type) {
        super(type);
    }

    // Splits the areas according to the selected layout variant.
    @Override
    public void apply() {
        // Variants pair up. 0 and 1 make the same span in two orientations. 2 and 4 make the same
        // two half splits of index 0 in opposite order. 3 and 5 split index 0 one way and then
        // index 1 the other way.
        switch (layoutType) {
            case 0:
                addSpan(
                        0,
                        3,
                        Orientation.VERTICAL);
                break;

            case 1:
                addSpan(
                        0,
                        3,
                        Orientation.HORIZONTAL);
                break;

            case 2:
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        0.5F);
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        0.5F);
                break;

            case 3:
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        0.5F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.5F);
                break;

            case 4:
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        0.5F);
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        0.5F);
                break;

            case 5:
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        0.5F);
                addRatio(
                        1,
                        Orientation.HORIZONTAL,
                        0.5F);
                break;

            // Any layoutType outside 0 through 5 repeats variant 1's call, so every path through
            // apply makes at least one helper call, unlike DoodlePen, which has no default.
            default:
                addSpan(
                        0,
                        3,
                        Orientation.HORIZONTAL);
                break;
        }
    }

    @Override
    public int getLayoutCount() {
        // Six counts cases 0 through 5; the default branch is not a separate variant.
        return 6;
    }
}
