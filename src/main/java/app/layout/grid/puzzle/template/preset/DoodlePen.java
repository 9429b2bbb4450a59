/*
 * Describes six fixed arrangements of areas as scripts of calls to the ratio, merge and span
 * helpers inherited from BaseLayout. The constructor hands the chosen variant number to the base
 * class. apply later reads the inherited layoutType to pick which script to run. Each script is a
 * fixed list of literal indexes, orientations and fractions with no branching inside it, so
 * changing a variant means editing its call list. getLayoutCount reports how many variants the
 * switch covers.
 */
package app.layout.grid.puzzle.template.preset;

import app.puzzle.grid.support.Piece.Orientation;

public class DoodlePen extends BaseLayout {

    /**
     * The variant number goes straight to BaseLayout with no range check here, and apply's switch
     * has no default to catch an out-of-range value.
     */
    public DoodlePen(int type) {
        super(type);
    }

    // Splits the areas according to the selected layout variant.
    @Override
    public void apply() {

        // With no default branch, any layoutType other than 0 through 5, negatives included, makes
        // apply return without a single helper call.
        switch (layoutType) {
            // Variant 0 uses all three helpers. The calls run in the written order, so moving one
            // ahead of another changes the sequence BaseLayout receives.
            case 0:
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        0.5F);
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        0.5F);
                addMerge(
                        2,
                        1,
                        4);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.6F);
                addSpan(
                        2,
                        3,
                        Orientation.HORIZONTAL);
                // 1F / 3F is float division, about 0.3333.
                addRatio(
                        1,
                        Orientation.HORIZONTAL,
                        1F / 3F);
                break;

            case 1:
                // Fractions are written as float quotients: 2F / 5F gives 0.4, while the int
                // expression 2 / 5 would give 0.
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        2F / 5F);
                addRatio(
                        1,
                        Orientation.HORIZONTAL,
                        2F / 3F);
                addSpan(
                        2,
                        5,
                        Orientation.VERTICAL);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.8F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        1F / 2F);
                addRatio(
                        3,
                        Orientation.HORIZONTAL,
                        1F / 2F);
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        1F / 4F);
                addMerge(
                        1,
                        1,
                        2);
                break;

            case 2:
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        0.7F);
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        1F / 4F);
                // addRatios takes several indexes in one call, with one orientation and one ratio.
                // Here the same three indexes, listed in descending order, get 0.75F and then 1F /
                // 3F in two consecutive calls.
                addRatios(
                        new int[] {2, 1, 0},
                        Orientation.HORIZONTAL,
                        0.75F);
                addRatios(
                        new int[] {2, 1, 0},
                        Orientation.HORIZONTAL,
                        1F / 3F);
                addRatios(
                        new int[] {5, 3},
                        Orientation.HORIZONTAL,
                        0.4F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.625F);
                addRatio(
                        10,
                        Orientation.VERTICAL,
                        0.575F);
                // Variant 2 ends on indexes up to 11, higher than any index used in the other
                // variants.
                addRatios(
                        new int[] {11, 9, 1},
                        Orientation.HORIZONTAL,
                        0.5F);
                break;

            case 3:
                addRatio(
                        0,
                        Orientation.HORIZONTAL,
                        1F / 4F);
                addRatio(
                        1,
                        Orientation.HORIZONTAL,
                        2F / 3F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.75F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        1F / 3F);
                addRatio(
                        4,
                        Orientation.VERTICAL,
                        0.75F);
                addMerge(
                        4,
                        1,
                        2);
                addRatio(
                        3,
                        Orientation.HORIZONTAL,
                        0.5F);
                addRatio(
                        1,
                        Orientation.HORIZONTAL,
                        0.5F);
                addSpan(
                        0,
                        4,
                        Orientation.VERTICAL);
                break;

            case 4:
                // Variant 4 is a single merge call with no other helper calls, the shortest script
                // in this class.
                addMerge(
                        0,
                        3,
                        3);
                break;

            case 5:
                // Variant 5 makes one span and then only vertical ratio calls. After two calls on
                // index 3 and one on index 4, the indexes step down from 2 to 0, with each of
                // those indexes hit more than once.
                addSpan(
                        0,
                        4,
                        Orientation.HORIZONTAL);
                addRatio(
                        3,
                        Orientation.VERTICAL,
                        0.8F);
                addRatio(
                        3,
                        Orientation.VERTICAL,
                        0.25F);
                addRatio(
                        4,
                        Orientation.VERTICAL,
                        0.5F);
                addRatio(
                        2,
                        Orientation.VERTICAL,
                        0.78000003F);
                addRatio(
                        2,
                        Orientation.VERTICAL,
                        0.7692307F);
                addRatio(
                        2,
                        Orientation.VERTICAL,
                        8F / 15F);
                addRatio(
                        2,
                        Orientation.VERTICAL,
                        0.4375F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.84F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.8095239F);
                addRatio(
                        1,
                        Orientation.VERTICAL,
                        0.5F);
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        19F / 30F);
                // 16F / 38F equals 8F / 19F, about 0.421, and 19F / 30F above is about 0.633.
                addRatio(
                        0,
                        Orientation.VERTICAL,
                        16F / 38F);
                break;
        }
    }

    @Override
    public int getLayoutCount() {
        // Six matches the case labels 0 through 5 in apply. Adding a case without raising this
        // count, or the reverse, leaves the two out of step.
        return 6;
    }
}
