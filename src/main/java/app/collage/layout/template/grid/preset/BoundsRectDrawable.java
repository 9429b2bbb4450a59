/*
 * Gives one grid preset eight numbered layout variants on top of BaseLayout. The constructor
 * passes the chosen number to the superclass, and getVariantCount reports how many variants exist.
 * applyLayout reads the inherited variant field and makes a fixed sequence of setGuidelinePercent,
 * setConstraint and setSpan calls for that variant. Each of these calls takes an integer index
 * first. No fields are declared here, so all state is written through the inherited methods.
 */
package app.collage.layout.template.grid.preset;

import app.widget.layout.split.SplitLine;

public class BoundsRectDrawable extends BaseLayout {

    /**
     * The argument goes straight to BaseLayout, with no range check here; applyLayout acts only
     * when the inherited variant field is 0 through 7.
     */
    public BoundsRectDrawable(int var) {
        super(var);
    }

    @Override
    public int getVariantCount() {
        return 8;
    }

    // Positions the split lines, constraints and spans for the selected variant.
    @Override
    public void applyLayout() {
        // Holds the index passed as the first argument of the next call and is reassigned before
        // every call, so it never acts as a running counter.
        int OH;
        // The branches are tested in order and at most one runs; a variant outside 0 to 7 matches
        // none, so the method returns without making any call.
        if (variant == 0) {
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.75f);
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.25f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.6666667f);
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);
            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.33333334f);
            OH = 3;
            // setSpan takes two integers after the index; here index 3 gets 1 and 1, while variant
            // 4 gives index 2 the values 2 and 2.
            setSpan(OH, 1, 1);
            OH = 9;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5f);

        } else if (variant == 1) {
            // Keep these calls in this order: index 2 horizontal is given 0.6f and then 0.6666667f
            // directly afterwards.
            OH = 0;
            setConstraint(OH, 3, SplitLine.Direction.VERTICAL);

            OH = 0;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 1;
            setConstraint(OH, 5, SplitLine.Direction.HORIZONTAL);

            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.6f);
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.6666667f);

        } else if (variant == 2) {
            // setConstraint pairs the index with a second integer and a direction, so index 2 and
            // index 3 each get both a constraint and a vertical guideline here.
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.25f);
            OH = 0;
            setConstraint(OH, 2, SplitLine.Direction.VERTICAL);

            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.25f);
            OH = 2;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 3;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 3;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.6f);
            OH = 6;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.33333334f);
            OH = 9;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.33333334f);

        } else if (variant == 3) {
            OH = 0;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 2;
            setConstraint(OH, 4, SplitLine.Direction.VERTICAL);

            OH = 1;
            setConstraint(OH, 3, SplitLine.Direction.VERTICAL);

            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.3f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5714286f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);

        } else if (variant == 4) {
            // This is the shortest branch: index 0 gets one guideline per direction, then index 2
            // gets a span.
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.25f);
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5f);

            OH = 2;
            setSpan(OH, 2, 2);

        } else if (variant == 5) {
            // Indices 0 and 1 get the same vertical fractions as in variant 3, 0.3f and
            // 0.5714286f, before this branch adds its own constraints and horizontal guidelines.
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.3f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5714286f);

            OH = 0;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 1;
            setConstraint(OH, 3, SplitLine.Direction.HORIZONTAL);

            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.16666667f);
            OH = 3;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.52f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5f);

            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);

        } else if (variant == 6) {
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.6f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);

            OH = 2;
            setConstraint(OH, 3, SplitLine.Direction.VERTICAL);

            OH = 1;
            setConstraint(OH, 2, SplitLine.Direction.VERTICAL);

            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.44f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.42857146f);
            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.5f);

            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.33333334f);
            OH = 1;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.6666667f);

        } else if (variant == 7) {
            // Index 1 gets a span of 2 by 1 here, unlike the equal-sized spans in variants 0 and
            // 4.
            OH = 0;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.25f);

            OH = 1;
            setSpan(OH, 2, 1);

            OH = 0;
            setConstraint(OH, 3, SplitLine.Direction.VERTICAL);

            OH = 5;
            setGuidelinePercent(OH, SplitLine.Direction.VERTICAL, 0.5f);
            OH = 2;
            setGuidelinePercent(OH, SplitLine.Direction.HORIZONTAL, 0.6666667f);

        }
    }

}
