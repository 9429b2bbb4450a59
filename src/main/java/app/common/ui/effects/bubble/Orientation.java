/*
 * Collects seek bar settings in public fields and pushes them onto one BubbleSeekBar in a single
 * applyToBar call. Callers set the fields they need, then call applyToBar, which copies every
 * field onto the same-named bar field, lets the bar recompute its setup, notifies its progress
 * listener and requests a new layout.
 */
package app.common.ui.effects.bubble;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class Orientation {
    public BubbleSeekBar bar;
    public int intValue17;
    public long longValue2;
    public boolean boolValue12;
    public boolean boolValue11;
    public boolean boolValue10;
    public boolean boolValue9;
    public boolean boolValue8;
    public boolean boolValue7;
    public boolean boolValue6;
    public boolean boolValue5;
    public boolean boolValue4;
    public boolean boolValue3;
    public boolean boolValue2;
    public boolean boolValue1;
    public int intValue16;
    public long longValue1;
    public int intValue15;
    public int intValue14;
    public int intValue13;
    public int intValue12;
    public int intValue11;
    public int intValue10;
    public int intValue9;
    public int intValue8;
    public int intValue7;
    public float floatValue3;
    public int intValue6;
    public int intValue5;
    public int intValue4;
    public int intValue3;
    public int intValue2;
    public int intValue1;
    public float floatValue2;
    public float floatValue1;

    /**
     * Only keeps the bar; none of its current values are read, so calling applyToBar right away
     * resets them all to zero or false.
     */
    public Orientation(BubbleSeekBar bar) {
        this.bar = bar;
    }

    // Copies the collected settings into the seek bar and refreshes it.
    public void applyToBar() {
        bar.floatValue1 = floatValue1;
        bar.floatValue2 = floatValue2;
        bar.floatValue3 = floatValue3;

        bar.boolValue8 = boolValue8;
        bar.intValue10 = intValue10;
        bar.intValue4 = intValue4;
        bar.intValue13 = intValue13;
        bar.intValue12 = intValue12;
        bar.intValue17 = intValue17;
        bar.intValue5 = intValue5;
        bar.intValue16 = intValue16;


        bar.intValue1 = intValue1;
        bar.boolValue4 = boolValue4;
        bar.boolValue7 = boolValue7;
        bar.boolValue11 = boolValue11;
        bar.intValue6 = intValue6;
        bar.intValue7 = intValue7;
        bar.intValue14 = intValue14;
        bar.intValue2 = intValue2;
        bar.boolValue3 = boolValue3;
        bar.intValue8 = intValue8;
        bar.intValue11 = intValue11;
        bar.boolValue9 = boolValue9;
        bar.longValue1 = longValue1;
        bar.boolValue10 = boolValue10;
        bar.boolValue2 = boolValue2;
        bar.boolValue1 = boolValue1;


        bar.intValue15 = intValue15;
        bar.intValue3 = intValue3;
        bar.intValue9 = intValue9;
        bar.boolValue12 = boolValue12;
        bar.longValue2 = longValue2;
        bar.boolValue6 = boolValue6;
        bar.boolValue5 = boolValue5;

        // Runs after all copies so these two bar calls work from the new values rather than the
        // old ones.
        bar.adjustConfig();
        bar.updateMeasurements();

        // With a listener set, onProgressChanged and then getProgressOnFinally get the bar's
        // recomputed progress, both with false as the last argument; with none, this step is
        // skipped.
        if (bar.progressListener != null) {
            bar.progressListener.onProgressChanged(bar, bar.getProgress(), bar.getProgressFloat(), false);
            bar.progressListener.getProgressOnFinally(bar, bar.getProgress(), bar.getProgressFloat(), false);
        }

        // Drops the bar's cachedState and asks for a new layout pass after the settings change.
        bar.cachedState = null;
        bar.requestLayout();
    }
}
