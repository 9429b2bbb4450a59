/*
 * Builds seven fixed layout variants. The constructor passes a variant number to BaseLayout, and
 * configure reads it back through the inherited layoutType field. configure then picks a
 * hard-coded series of setWeight, setSpan, setWeights and addGap calls for that number.
 * getVariantCount reports how many numbers configure handles. The class keeps no state of its own
 * beyond what BaseLayout holds.
 */
package app.layout.grid.preset.template.variant;

import app.puzzle.grid.support.Piece.Orientation;

public class AppConfigCallback extends BaseLayout {

    /**
     * No range check is made here, so any int is accepted; a value outside 0 to 6 only leads to
     * configure doing nothing.
     */
    public AppConfigCallback(int layoutType) {
        super(layoutType);
    }

    @Override
    public void configure() {
        // Each case runs its calls top to bottom. Several cases call setWeight more than once with
        // the same index and orientation; case 0, for example, gives index 0 HORIZONTAL 0.8f and
        // then 0.2f. How repeats combine is decided in BaseLayout, so keep the order as written.
        switch (layoutType) {
            case 0:
                setWeight(0, Orientation.HORIZONTAL, 0.8f);
                setWeight(0, Orientation.HORIZONTAL, 0.2f);
                setWeight(1, Orientation.VERTICAL, 0.2f);
                setWeight(2, Orientation.VERTICAL, 0.75f);
                setSpan(4, 5, Orientation.VERTICAL);
                setSpan(3, 3, Orientation.HORIZONTAL);
                setSpan(1, 3, Orientation.HORIZONTAL);
                setSpan(0, 5, Orientation.VERTICAL);
                break;
            case 1:
                setWeight(0, Orientation.HORIZONTAL, 0.33333334f);
                addGap(1, 3, 3);
                break;
            case 2:
                setWeight(0, Orientation.VERTICAL, 0.5f);
                setSpan(1, 4, Orientation.HORIZONTAL);
                setSpan(4, 3, Orientation.VERTICAL);
                setWeight(3, Orientation.VERTICAL, 0.33333334f);
                setWeight(2, Orientation.VERTICAL, 0.6666667f);
                setWeight(1, Orientation.VERTICAL, 0.33333334f);
                setWeight(0, Orientation.HORIZONTAL, 0.375f);
                setWeight(5, Orientation.HORIZONTAL, 0.2857143f);
                setSpan(5, 3, Orientation.VERTICAL);
                addGap(10, 1, 1);
                break;
            case 3:
                setWeight(0, Orientation.HORIZONTAL, 0.25f);
                setWeight(1, Orientation.HORIZONTAL, 0.6666667f);
                setWeight(1, Orientation.VERTICAL, 0.8f);
                setWeight(1, Orientation.VERTICAL, 0.25f);
                setSpan(4, 5, Orientation.VERTICAL);
                // Passes the indices 4, 3 and 1 together with one shared weight of 0.5f in a
                // single call, instead of three separate setWeight calls.
                setWeights(new int[]{4, 3, 1}, Orientation.HORIZONTAL, 0.5f);
                setSpan(0, 5, Orientation.VERTICAL);
                setWeight(6, Orientation.VERTICAL, 0.6666667f);
                break;
            case 4:
                setSpan(0, 3, Orientation.HORIZONTAL);
                setSpan(2, 5, Orientation.VERTICAL);
                setWeights(new int[]{1, 0}, Orientation.VERTICAL, 0.8f);
                setWeight(0, Orientation.VERTICAL, 0.75f);
                setWeight(0, Orientation.VERTICAL, 0.33333334f);
                setWeight(4, Orientation.VERTICAL, 0.5f);
                setWeight(4, Orientation.VERTICAL, 0.5f);
                setWeights(new int[]{5, 3, 2, 0}, Orientation.HORIZONTAL, 0.5f);
                break;
            // This variant is built from setWeight calls alone, sixteen of them, mixing both
            // orientations on indices 0 through 5.
            case 5:
                setWeight(0, Orientation.VERTICAL, 0.33333334f);
                setWeight(1, Orientation.HORIZONTAL, 0.16666667f);
                setWeight(2, Orientation.HORIZONTAL, 0.32f);
                setWeight(3, Orientation.HORIZONTAL, 0.23529412f);
                setWeight(4, Orientation.VERTICAL, 0.625f);
                setWeight(4, Orientation.HORIZONTAL, 0.23529412f);
                setWeight(5, Orientation.HORIZONTAL, 0.5f);
                setWeight(4, Orientation.VERTICAL, 0.48000002f);
                setWeight(3, Orientation.VERTICAL, 0.3f);
                setWeight(4, Orientation.VERTICAL, 0.6666667f);
                setWeight(1, Orientation.VERTICAL, 0.7f);
                setWeight(1, Orientation.VERTICAL, 0.5f);
                setWeight(0, Orientation.HORIZONTAL, 0.6666667f);
                setWeight(0, Orientation.HORIZONTAL, 0.59999996f);
                setWeight(0, Orientation.HORIZONTAL, 0.5f);
                setWeight(5, Orientation.VERTICAL, 0.5f);
                break;
            case 6:
                setWeight(0, Orientation.HORIZONTAL, 0.45f);
                setWeight(1, Orientation.VERTICAL, 0.8f);
                setWeight(1, Orientation.VERTICAL, 0.4f);
                setWeight(1, Orientation.VERTICAL, 0.6f);
                setWeights(new int[]{4, 3, 2, 1}, Orientation.HORIZONTAL, 0.6666667f);
                setWeight(7, Orientation.VERTICAL, 0.5f);
                setWeight(0, Orientation.VERTICAL, 0.45f);
                setWeight(1, Orientation.VERTICAL, 0.5f);
                setWeight(2, Orientation.HORIZONTAL, 0.5f);
                addGap(0, 1, 1);
                setWeight(10, Orientation.HORIZONTAL, 0.5f);
                break;
            // Any other layoutType, including negatives and values of 7 or more, leaves the layout
            // untouched rather than failing.
            default:
                break;
        }
    }

    /**
     * Must match the cases in configure, which run from 0 through 6. Adding or removing a case
     * without changing this count makes the two disagree.
     */
    @Override
    public int getVariantCount() {
        return 7;
    }

}
