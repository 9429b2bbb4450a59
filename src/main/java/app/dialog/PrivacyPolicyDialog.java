/*
 * Builds the privacy-policy dialog from dialog_privacy_policy. initView loads the policy text and
 * finds the privacy phrase and the terms phrase in it. Each phrase gets a clickable span and an
 * underline span before the text goes into the content view. The refusal button toggles a warning
 * through NotAgreeListener, and the agree button goes to PrivacyAgreeClickListener. A tap outside
 * does not close it, and a key listener is attached when the dialog exists.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.bootstrap.BaseDialogFragment;
import com.pridelor.libbase.R;

/**
 * 隐私政策弹框
 */
public class PrivacyPolicyDialog extends BaseDialogFragment {

    public DismissTarget dismissTarget;
    public static final int DEFAULT_FLAG = 0;

    public interface DismissTarget {
    }

    /**
     * Returning false stops a tap outside the window from closing the dialog.
     */
    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(BackKeyListener.INSTANCE);
        }
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        Context ctx = view.getContext();

        // The policy string is looked up by name in the host activity's package. getIdentifier
        // returns 0 when no such string exists, and getString(0) then throws
        // Resources.NotFoundException.
        int strId = activity.getResources().getIdentifier("privacy_policy_text", "string", activity.getPackageName());
        String policyText = getString(strId);

        String privateText = ctx.getString(R.string.setting_private_index);
        int privateStart = policyText.indexOf(privateText);
        // A missing phrase gives -1, which is clamped to 0, so its span covers the opening
        // characters instead. For example, if a 6-character phrase is absent, the link sits on
        // characters 0 to 6.
        privateStart = privateStart < 0 ? 0 : privateStart;

        String providerText = ctx.getString(R.string.setting_terms_of_service_index);
        int providerStart = policyText.indexOf(providerText);
        providerStart = providerStart < 0 ? 0 : providerStart;

        SpannableString spannableString = new SpannableString(policyText);

        // LinkSpan covers the privacy phrase and TermsSpan the terms phrase. Each range gets its
        // own LinkUnderlineSpan, because setting the same span object again only moves it.
        LinkSpan linkSpan = new LinkSpan(this, ctx);
        spannableString.setSpan(linkSpan, privateStart, privateStart + privateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        LinkUnderlineSpan underlineSpan = new LinkUnderlineSpan(this);
        spannableString.setSpan(underlineSpan, privateStart, privateStart + privateText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TermsSpan termsSpan = new TermsSpan( this, ctx);
        spannableString.setSpan(termsSpan, providerStart, providerStart + providerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        LinkUnderlineSpan providerUnderlineSpan = new LinkUnderlineSpan(this);
        spannableString.setSpan(providerUnderlineSpan, providerStart, providerStart + providerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);
        // LinkMovementMethod replaces the scrolling method set earlier. It extends
        // ScrollingMovementMethod, so the text still scrolls while taps reach the clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvWarn = view.findViewById(R.id.tv_warn);
        TextView tvNotAgree = view.findViewById(R.id.tv_not_agree);
        tvNotAgree.setOnClickListener(new NotAgreeListener(this, tvNotAgree, tvWarn));
        View tvAgree = view.findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(new PrivacyAgreeClickListener(this));
    }
}
