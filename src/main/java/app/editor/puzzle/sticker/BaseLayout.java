/*
 * Holds the given click tracker as a dismiss target and adds no behaviour of its own.
 */
package app.editor.puzzle.sticker;

import app.dialog.PrivacyPolicyDialog.DismissTarget;

public class BaseLayout implements DismissTarget {
    public final ClickTracker tracker;

    public BaseLayout(ClickTracker tracker) {
        this.tracker = tracker;
    }
}
