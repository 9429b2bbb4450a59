/*
 * Handles a tap on one settings row by comparing the row's name with a set of string resources and
 * running the matching action. Each tap is logged first, and then a browser activity class is
 * resolved by reflection. Three rows open fixed web pages in that activity. The others launch the
 * app market, open an external deep link, navigate to another destination or show a single-choice
 * language dialog. That dialog's entries, preselected index and callback flag come from the
 * current locale and the locale settings.
 */
package app.editor.puzzle.sticker.text.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.set.SetFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Locale;
import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.text.StringUtils;
import app.editor.puzzle.sticker.template.TemplateItem;
import app.dialog.SingleChoiceDialogFragment;
import app.bootstrap.window.CrashCallback;
import app.editor.puzzle.sticker.text.style.SetChoiceCallback;
import app.locale.support.ConfigTracker;
import app.locale.support.LocaleUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final SetFragment.ItemAdapter adapter;
    public final TemplateItem binding;

    @Override
    public final void onClick(View v) {
        SetFragment.ItemAdapter itemAdapter = this.adapter;
        TemplateItem contentBinding = this.binding;
        // Nothing happens while the settings fragment has no activity.
        if (itemAdapter.fragment.activity != null) {
            BuglyLog.d(itemAdapter.tag, StringUtils.wrap("onClick : ").append(contentBinding.name).toString());
            Context context = itemAdapter.fragment.activity;
            Class cls = null;
            // The browser activity is looked up by name, built from the last segment of the package name
            try {
                String[] split = context.getPackageName().split("\\.");
                // For a package named a.b.c the class looked up is a.b.c.ui.cBrowserActivity.
                cls = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "BrowserActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // If that class is missing, the method returns here, so no row does anything, not
                // even rows that never use the browser intent.
                return;
            }
            Intent intent2 = new Intent(itemAdapter.fragment.activity, cls);
            // Rows are matched by display name in a fixed order, and the first match wins. A name
            // matching none of the resources has no effect.
            if (itemAdapter.fragment.getResources().getString(R.string.ex).equals(contentBinding.name)) {
                intent2.setData(Uri.parse("http://www.apphost.example:27016/image/tutorial"));
                itemAdapter.fragment.startActivity(intent2);
            } else if (itemAdapter.fragment.getResources().getString(R.string.f0).equals(contentBinding.name)) {
                intent2.setData(Uri.parse("http://www.apphost.example:27016/image/faq"));
                itemAdapter.fragment.startActivity(intent2);
            } else if (itemAdapter.fragment.getResources().getString(R.string.ez).equals(contentBinding.name)) {
                intent2.setData(Uri.parse("http://www.apphost.example:27016/image/feedback"));
                itemAdapter.fragment.startActivity(intent2);
            } else if (itemAdapter.fragment.getResources().getString(R.string.ey).equals(contentBinding.name)) {
                // Opening the market is left to the shared CrashCallback instance and needs the
                // activity.
                CrashCallback instance = CrashCallback.getInstance();
                instance.launchMarket(itemAdapter.fragment.activity);
            } else if (itemAdapter.fragment.getResources().getString(R.string.f1).equals(contentBinding.name)) {
                Fragment setFragment = itemAdapter.fragment;
                Objects.requireNonNull(setFragment);
                // A new implicit intent is used here instead of the browser intent built above.
                Intent intent3 = new Intent();
                intent3.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
                // When no app can handle this link, a message says so.
                try {
                    setFragment.startActivity(intent3);
                } catch (Exception unused) {
                    app.bootstrap.window.ToastUtils.show(setFragment.requireContext(), R.string.qq_group_unavailable);
                }
            } else if (itemAdapter.fragment.getResources().getString(R.string.g5).equals(contentBinding.name)) {
                SetFragment setFragment2 = itemAdapter.fragment;
                Objects.requireNonNull(setFragment2);
                // Navigates from this fragment to destination q1 through its nav controller.
                NavHostFragment.findNavController(setFragment2).navigate(new ActionOnlyNavDirections(R.id.q1));
            } else if (itemAdapter.fragment.getResources().getString(R.string.k4).equals(contentBinding.name)) {
                SetFragment setFragment3 = itemAdapter.fragment;
                String[] stringArray = setFragment3.activity.getResources().getStringArray(R.array.aj);
                // Locale.CHINA and Locale.TAIWAN both have the language code zh, so each pair of
                // checks tests whether the current language is zh.
                String language = ConfigTracker.currentLocale.getLanguage();
                int i = 1;
                boolean z;
                if (!Locale.CHINA.getLanguage().equals(language) && !Locale.TAIWAN.getLanguage().equals(language)) {
                    z = true;
                } else {
                    z = false;
                }
                // The first entry gets one of two fixed suffixes in full-width parentheses: the
                // first when the current language is not zh, the second when it is.
                if (z) {
                    stringArray[0] = StringUtils.appendTwo(new StringBuilder(), stringArray[0], "\uff08English\uff09");
                } else {
                    stringArray[0] = StringUtils.appendTwo(new StringBuilder(), stringArray[0], "\uff08\u4e2d\u6587\uff09");
                }
                // z is reused here and becomes true only when the current language is neither zh
                // nor en. This second value is the one SetChoiceCallback receives.
                if (!Locale.CHINA.getLanguage().equals(language) && !Locale.TAIWAN.getLanguage().equals(language) && !Locale.ENGLISH.getLanguage().equals(language)) {
                    z = true;
                } else {
                    z = false;
                }
                SingleChoiceDialogFragment newInstance = new SingleChoiceDialogFragment();
                newInstance.callback = new SetChoiceCallback(setFragment3, z);
                // The preselected index starts at 1 and becomes 0 when locale switching is
                // enabled. Otherwise it follows the default locale: zh keeps 1, en with a current
                // language of zh or en gives 2, and anything else gives 0. For example, switching
                // off with default en and current en gives 2, and default fr gives 0.
                if (!LocaleUtils.isLocaleSwitchEnabled()) {
                    Locale locale = LocaleUtils.defaultLocale();
                    if (!Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
                        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && !z) {
                            i = 2;
                        } else {
                            i = 0;
                        }
                    }
                } else {
                    i = 0;
                }
                // Each argument is added by fetching the arguments bundle, adding one key and
                // setting it back, so index, title and array end up together.
                Bundle bundle = newInstance.getArgumentsSafe();
                bundle.putInt("ARGUMENTS_INDEX", i);
                newInstance.setArguments(bundle);
                String string = setFragment3.activity.getResources().getString(R.string.ks);
                Bundle bundle1 = newInstance.getArgumentsSafe();
                bundle1.putString("ARGUMENTS_TITLE", string);
                newInstance.setArguments(bundle1);
                Bundle bundle2 = newInstance.getArgumentsSafe();
                bundle2.putStringArray("ARGUMENTS_ARRAY", stringArray);
                newInstance.setArguments(bundle2);
                // Shown through the child fragment manager, so the dialog belongs to this settings
                // fragment.
                newInstance.show(setFragment3.getChildFragmentManager(), "SingleChoiceDialog");
            }
        }
    }

    public ItemClickListener(SetFragment.ItemAdapter itemAdapter, TemplateItem contentLayoutBinding) {
        this.adapter = itemAdapter;
        this.binding = contentLayoutBinding;
    }
}
