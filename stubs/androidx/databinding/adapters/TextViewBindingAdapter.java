// A small working replacement of the androidx data-binding runtime, which is not served on Maven
// Central.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The text binding adapter: sets a TextView's text when its characters change (null is ""). */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }
}
