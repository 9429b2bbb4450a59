/*
 * Orders ActivityHolder entries by where their bounds object sits in one of two static arrays of
 * ActivityHolder, chosen by ActivityHolder.reverse.
 */
package app.widget.top.order;

import java.util.Comparator;

public class TopShowComparator implements Comparator {
    public TopShowComparator(ActivityHolder holder) {}

    @Override
    public int compare(Object o1, Object o2) {
        ActivityHolder.Entry entry1 = (ActivityHolder.Entry) o1;
        ActivityHolder.Entry entry2 = (ActivityHolder.Entry) o2;
        BoundsRectDrawable bounds1 = entry1.bounds;
        BoundsRectDrawable bounds2 = entry2.bounds;
        int index1 = -1;
        int index2 = -1;

        BoundsRectDrawable[] positionArray = ActivityHolder.reverse ? ActivityHolder.endAlpha : ActivityHolder.positions;
        int length = positionArray.length;
        for (int i = 0; i < length; i++) {
            // Matched by reference identity, not equals.
            if (positionArray[i] == bounds1) {
                index1 = i;
                break;
            }
        }

        length = positionArray.length;
        for (int i = 0; i < length; i++) {
            if (positionArray[i] == bounds2) {
                index2 = i;
                break;
            }
        }
        // Bounds missing from the array count as -1 and sort first; indices 2 and 0 return 2,
        // placing entry1 after entry2.
        return index1 - index2;
    }
}
