/*
 * A span that turns on underlining each time text is drawn and sets the paint colour to that
 * paint's own link colour.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Styles a link phrase of the privacy dialog: link colour, underlined.
 */
public class LinkUnderlineSpan extends CharacterStyle implements UpdateAppearance {
    public final PrivacyPolicyDialog dialog;

    public LinkUnderlineSpan(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Reading linkColor from the same paint follows whatever link colour the text uses, rather
        // than a fixed one.
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(true);
    }
}
