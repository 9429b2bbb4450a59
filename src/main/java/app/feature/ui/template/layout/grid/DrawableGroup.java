/*
 * Holds eight fixed sequences of layout calls and runs the one picked by the current variant. The
 * constructor passes the count to BaseLayout, and build switches on the inherited variant value.
 * Each case issues setWeight, setWeights, setSpan and setSplit calls in a set order. Every
 * fraction passed to setWeight and setWeights lies between 0 and 1. getVariantCount reports 8,
 * which matches the case labels 0 through 7 in build, so the two must change together.
 */
package app.feature.ui.template.layout.grid;

import app.common.ui.editor.Editor;

public class DrawableGroup extends BaseLayout{
    public DrawableGroup(int count) {
        // The count goes to BaseLayout unchanged, and nothing in this class checks its range.
        super(count);
    }



    // Applies the split weights of the selected variant, one step at a time.
    @Override
    public void build() {
        // variant is not declared here, so it comes from BaseLayout. The switch has no default, so
        // a value outside 0 to 7 matches no case and build makes no calls at all.
        switch (variant) {
            case 0 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.25f);
                setWeight(1, Editor.Orientation.HORIZONTAL, 0.6666667f);
                // Index 2 vertical receives two calls in a row, 0.8 and then 0.25. Keep both
                // calls, in this order.
                setWeight(2, Editor.Orientation.VERTICAL, 0.8f);
                setWeight(2, Editor.Orientation.VERTICAL, 0.25f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.33333334f);
                // setWeights takes an array of indices, here 1 then 0, with one orientation and
                // one fraction that apply to the whole group.
                setWeights(new int[]{1, 0}, Editor.Orientation.VERTICAL, 0.25f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.6666667f);
                setWeight(4, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(3, Editor.Orientation.HORIZONTAL, 0.425f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.375f);
                setWeight(6, Editor.Orientation.VERTICAL, 0.625f);
                setWeight(1, Editor.Orientation.VERTICAL, 0.5f);

            }


            case 1 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.24000001f);
                setWeight(1, Editor.Orientation.HORIZONTAL, 0.68421054f);


                // Arrays of three indices appear here for the first time. Both groups are
                // vertical, one at 0.16666667 and the next at 0.8.
                setWeights(new int[]{2, 1, 0}, Editor.Orientation.VERTICAL, 0.16666667f);
                setWeights(new int[]{5, 3, 1}, Editor.Orientation.VERTICAL, 0.8f);

                setWeights(new int[]{7, 1}, Editor.Orientation.VERTICAL, 0.5f);
                setWeight(7, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeights(new int[]{3, 2}, Editor.Orientation.HORIZONTAL, 0.5f);

            }


            case 2 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.24000001f);
                setWeight(1, Editor.Orientation.HORIZONTAL, 0.39473686f);
                setWeight(2, Editor.Orientation.VERTICAL, 0.2f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.5f);
                setWeights(new int[]{4, 3}, Editor.Orientation.HORIZONTAL, 0.625f);
                setWeight(2, Editor.Orientation.HORIZONTAL, 0.375f);
                setWeight(1, Editor.Orientation.VERTICAL, 0.7f);
                setWeight(1, Editor.Orientation.VERTICAL, 0.42857143f);
                setWeight(2, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(2, Editor.Orientation.VERTICAL, 0.5f);
                setWeight(0, Editor.Orientation.VERTICAL, 0.8f);
                setWeight(0, Editor.Orientation.VERTICAL, 0.5f);


            }


            case 3 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.44f);
                setWeight(1, Editor.Orientation.HORIZONTAL, 0.6f);
                setWeights(new int[]{2, 1}, Editor.Orientation.VERTICAL, 0.33333334f);
                // setSpan takes two indices and an orientation but no fraction. The weight calls
                // on either side depend on where it sits in the sequence.
                setSpan(4, 3, Editor.Orientation.VERTICAL);
                setWeight(2, Editor.Orientation.VERTICAL, 0.6f);
                setWeight(3, Editor.Orientation.HORIZONTAL, 0.5f);
                setSpan(0, 4, Editor.Orientation.VERTICAL);
                setWeights(new int[]{3, 1}, Editor.Orientation.HORIZONTAL, 0.5f);

            }


            case 4 -> {
                setWeight(0, Editor.Orientation.VERTICAL, 0.33333334f);

                setWeight(1, Editor.Orientation.HORIZONTAL, 0.16666667f);
                setWeight(2, Editor.Orientation.HORIZONTAL, 0.33333334f);
                setWeight(3, Editor.Orientation.HORIZONTAL, 0.4f);

                setWeight(4, Editor.Orientation.VERTICAL, 0.6f);
                setWeight(5, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(4, Editor.Orientation.HORIZONTAL, 0.3f);
                setWeight(4, Editor.Orientation.VERTICAL, 0.5f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.3f);
                setWeight(1, Editor.Orientation.VERTICAL, 0.3f);
                // Index 0 horizontal receives three calls in a row, 0.6666667, then 0.5, then 0.6.
                // They close the case and must stay in this order.
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.6666667f);
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.6f);
            }


            case 5 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.16666667f);

                setWeights(new int[]{1, 0}, Editor.Orientation.VERTICAL, 0.33333334f);

                setWeight(3, Editor.Orientation.HORIZONTAL, 0.33333334f);
                setWeight(3, Editor.Orientation.VERTICAL, 0.6666667f);
                setWeight(4, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(6, Editor.Orientation.VERTICAL, 0.4f);
                setWeight(7, Editor.Orientation.HORIZONTAL, 0.4f);
                setWeight(7, Editor.Orientation.VERTICAL, 0.65f);


                setWeight(6, Editor.Orientation.HORIZONTAL, 0.75f);

                setWeight(2, Editor.Orientation.HORIZONTAL, 0.71999997f);

                setWeight(2, Editor.Orientation.HORIZONTAL, 0.375f);
                setWeight(1, Editor.Orientation.VERTICAL, 0.33333334f);

            }


            case 6 -> {
                setWeight(0, Editor.Orientation.VERTICAL, 0.5f);
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.6f);
                // setSplit takes three ints and no orientation. Index 0 horizontal is set to 0.6
                // before this call and to 0.6666667 after it, so the call must stay between those
                // two weights.
                setSplit(2, 1, 1);
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.6666667f);
                setSplit(1, 3, 1);
            }


            case 7 -> {
                setWeight(0, Editor.Orientation.HORIZONTAL, 0.25f);
                setSpan(1, 3, Editor.Orientation.VERTICAL);
                setWeight(3, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(4, Editor.Orientation.VERTICAL, 0.5f);
                setWeight(3, Editor.Orientation.HORIZONTAL, 0.5f);
                setWeight(2, Editor.Orientation.HORIZONTAL, 0.8f);

                setWeight(2, Editor.Orientation.HORIZONTAL, 0.75f);
                // The same span arguments, 1 and 3, were passed earlier in this case with vertical
                // orientation. Here they are repeated with horizontal orientation.
                setSpan(1, 3, Editor.Orientation.HORIZONTAL);

                setWeight(0, Editor.Orientation.VERTICAL, 0.8f);
                setWeight(0, Editor.Orientation.VERTICAL, 0.65f);
                // Index 0 vertical ends the case with three fractions in sequence: 0.8, 0.65 and
                // 0.3846154.
                setWeight(0, Editor.Orientation.VERTICAL, 0.3846154f);

            }


        }
    }

    @Override
    public int getVariantCount() {
        // This value must equal the number of case labels in build. Adding a case without raising
        // it leaves the new variant out of the reported count.
        return 8;
    }
}
