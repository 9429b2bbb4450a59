package app.dialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.app.library.ui.set.SetFragment;

import java.util.Locale;
import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.core.locale.LocaleHelper;
import app.home.ui.main.ClickTracker;
import app.home.ui.main.settings.language.FragmentHolder;
import app.util.locale.DefaultLocale;
import app.util.locale.LanguageUtils;
import app.util.locale.LocaleInitializer;
import lib.common.util.locale.LocaleCompat;
import widget.doodle.shape.DoodleShape;

/**
 * Applies the language label picked in the single-choice dialog, relaunches the app when the
 * locale changed, then closes the dialog.
 */
public final class LanguageSelectAction implements DoodleShape {
    public final SingleChoiceDialogFragment dialog;

    @Override
    public final Object invoke(Object dialogObject, Object indexObject, Object textObject) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = this.dialog;
        LocaleHelper localeHelper = (LocaleHelper) dialogObject;
        Integer index = (Integer) indexObject;
        CharSequence charSequence = (CharSequence) textObject;
        SingleChoiceDialogFragment.SingleChoiceCallback singleChoiceCallback = singleChoiceDialogFragment.callback;
        if (singleChoiceCallback != null) {
            String language = charSequence.toString();
            FragmentHolder fragmentHolder = (FragmentHolder) singleChoiceCallback;
            SetFragment setFragment = fragmentHolder.setFragment;
            boolean forceEnglish = fragmentHolder.forceEnglish;
            Objects.requireNonNull(setFragment);
            boolean restart;
            // Labels are matched by exact text; with forceEnglish set, any label other than these
            // two also selects English.
            if (language.equals("简体中文")) {
                restart = LanguageUtils.applyLocale(setFragment.activity, Locale.CHINA);
            } else if (language.equals("English")) {
                restart = LanguageUtils.applyLocale(setFragment.activity, Locale.ENGLISH);
            } else if (forceEnglish) {
                restart = LanguageUtils.applyLocale(setFragment.activity, Locale.ENGLISH);
            } else {
                AppCompatActivity activity = setFragment.activity;
                LocaleInitializer.prepare(activity);
                // If the resolved default locale is already active, nothing is updated and no
                // restart happens.
                if (LocaleCompat.getLocale(activity.getResources().getConfiguration())
                        .equals(DefaultLocale.locale)) {
                    restart = false;
                } else {
                    LocaleCompat.updateLocale(activity.getResources(), DefaultLocale.locale);
                    LocaleCompat.refresh(activity);
                    Application application = LanguageUtils.application;
                    // Application resources are updated separately so contexts outside this
                    // activity also pick up the locale; skipped when both are the same object.
                    if ((Context) activity != application) {
                        LocaleCompat.updateLocale(application.getResources(), DefaultLocale.locale);
                    }
                    restart = true;
                }
            }
            // Finishing before starting a fresh activity rebuilds the UI with the new locale
            // resources.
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
                setFragment.startActivity(new Intent(setFragment.activity, ClickTracker.class));
                setFragment.activity.overridePendingTransition(R.anim.m, R.anim.n);
            }
        }
        // Runs even when no callback is set, so the dialog always closes.
        this.dialog.dismiss();
        return null;
    }

    public LanguageSelectAction(SingleChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }
}
