/*
 * Applies the language chosen in a single-choice dialog. The chosen item's text is mapped to a
 * locale through LocaleUtils on the settings fragment's activity. When the locale actually
 * changed, the activity finishes and ClickTracker starts with a custom transition. The dialog is
 * dismissed whether or not a callback was set, and the Function3 result is always null.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.app.library.ui.set.SetFragment;

import java.util.Locale;
import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import com.afollestad.materialdialogs.MaterialDialog;

import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.text.style.SetChoiceCallback;
import app.locale.support.ConfigTracker;
import app.locale.support.LocaleUtils;
import kotlin.jvm.functions.Function3;

public final class LanguageSelectAction implements Function3 {
    public final SingleChoiceDialogFragment dialog;

    @Override
    public final Object invoke(Object dialogObject, Object indexObject, Object textObject) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = this.dialog;
        // The material-dialogs list callback passes the dialog, index and text as Objects, so
        // these casts fix their types.
        MaterialDialog localeHelper = (MaterialDialog) dialogObject;
        Integer index = (Integer) indexObject;
        CharSequence charSequence = (CharSequence) textObject;
        SingleChoiceDialogFragment.DismissListener singleChoiceCallback = singleChoiceDialogFragment.callback;
        // Without a callback, no locale work is done and only the dismiss below runs.
        if (singleChoiceCallback != null) {
            String language = charSequence.toString();
            SetChoiceCallback fragmentHolder = (SetChoiceCallback) singleChoiceCallback;
            SetFragment setFragment = fragmentHolder.fragment;
            // When this flag is set, any label other than the two matched ones falls back to
            // English instead of the system locale.
            boolean forceEnglish = fragmentHolder.flag;
            Objects.requireNonNull(setFragment);
            boolean restart;
            // Labels are compared exactly to the shown text. For example, "English" selects
            // Locale.ENGLISH even when forceEnglish is false.
            if (language.equals("简体中文")) {
                restart = LocaleUtils.setLocale(setFragment.activity, Locale.CHINA);
            } else if (language.equals("English")) {
                restart = LocaleUtils.setLocale(setFragment.activity, Locale.ENGLISH);
            } else if (forceEnglish) {
                restart = LocaleUtils.setLocale(setFragment.activity, Locale.ENGLISH);
            } else {
                // This is the follow-the-system path: clear the stored language, then compare the
                // current configuration locale with ConfigTracker.currentLocale.
                AppCompatActivity activity = setFragment.activity;
                LocaleUtils.clearLanguage(activity);
                if (LocaleUtils.getLocale(activity.getResources().getConfiguration())
                        .equals(ConfigTracker.currentLocale)) {
                    // The locales already match, so nothing needs reapplying and the activity is
                    // not restarted.
                    restart = false;
                } else {
                    LocaleUtils.updateLocale(activity.getResources(), ConfigTracker.currentLocale);
                    LocaleUtils.refresh(activity);
                    Application application = LocaleUtils.application;
                    // The application's resources are updated separately unless the activity
                    // itself is the application context, which avoids updating the same resources
                    // twice.
                    if ((Context) activity != application) {
                        LocaleUtils.updateLocale(application.getResources(), ConfigTracker.currentLocale);
                    }
                    restart = true;
                }
            }
            // restart is true only when setLocale reported a change or the system locale had to be
            // reapplied.
            if (restart) {
                setFragment.activity.finish();
                Context context = setFragment.activity;
                try {
                    // Loads the main activity class derived from the package name
                    String[] parts = context.getPackageName().split("\\.");
                    String lastPart = parts[parts.length - 1];
                    Class.forName(context.getPackageName() + ".ui." + lastPart + "MainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // A fresh activity is started so its views are inflated with the new locale's
                // resources.
                setFragment.startActivity(new Intent(setFragment.activity, ClickTracker.class));
                setFragment.activity.overridePendingTransition(R.anim.m, R.anim.n);
            }
        }
        // This runs on every path, so the dialog closes even when no restart happened.
        this.dialog.dismiss();
        return null;
    }

    public LanguageSelectAction(SingleChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }
}
