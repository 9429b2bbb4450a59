/*
 * Makes the terms-of-service phrase in the privacy dialog's text clickable. A tap clears the tap
 * highlight and then asks ClickTracker to open the service page, using the tracker of the layout
 * the dialog holds as its dismiss target.
 */
package app.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.editor.puzzle.sticker.BaseLayout;
import app.editor.puzzle.sticker.ClickTracker;
import com.pridelor.libbase.R;

public class TermsSpan extends ClickableSpan {
    public final PrivacyPolicyDialog dialog;
    public final Context context;

    public TermsSpan(PrivacyPolicyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * The widget is the TextView that holds the span, so the cast holds. A transparent highlight
     * colour hides the tint LinkMovementMethod draws over the tapped link.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
        // A null target makes the link inert; a set target must be a BaseLayout or the cast
        // throws.
        if (dialog.dismissTarget != null) {
            ClickTracker.openBrowser(((BaseLayout) dialog.dismissTarget).tracker, "http://www.apphost.example:27016/service");
        }
    }
}
