/*
 * A clickable text span in the privacy policy dialog. A click clears the highlight color and, when
 * a dismiss target is set, opens a browser page through that target's tracker.
 */
package app.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridelor.libbase.R;

import app.editor.puzzle.sticker.BaseLayout;
import app.editor.puzzle.sticker.ClickTracker;

public class LinkSpan extends ClickableSpan {
    public final PrivacyPolicyDialog source;
    public final Context context;

    public LinkSpan(PrivacyPolicyDialog source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View view) {
        ((TextView) view).setHighlightColor(context.getResources().getColor(R.color.transparent));
        PrivacyPolicyDialog.DismissTarget callback = this.source.dismissTarget;
        // The cast assumes the dismiss target is a BaseLayout; with no target, the click only
        // resets the highlight.
        if (callback != null) {
            ClickTracker.openBrowser(((BaseLayout) callback).tracker, "http://www.apphost.example:27016/secret");
        }
    }
}
