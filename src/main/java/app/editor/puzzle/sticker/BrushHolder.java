/*
 * Reacts to each app configuration update by saving the ad interval to the default MMKV store. It
 * then compares the installed version code with the configured latest version and shows an update
 * dialog when the installed one is lower, using the ClickTracker as the hosting activity.
 */
package app.editor.puzzle.sticker;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dravorio.app.library.entity.AppConfigEntity;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import app.dialog.UpdateDialogFragment;
import common.core.base.util.AppInfoUtils;

public final class BrushHolder implements Observer {
    public final ClickTracker clickTracker;

    public BrushHolder(ClickTracker clickTracker) {
        this.clickTracker = clickTracker;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentActivity fragmentActivity = this.clickTracker;
        AppConfigEntity appConfigEntity = (AppConfigEntity) obj;
        Objects.requireNonNull(fragmentActivity);
        int intervals = appConfigEntity.getIntervals();
        // The interval is saved before the version check, so it is kept even when no dialog
        // appears.
        MMKV.defaultMMKV().encode("show_ad_limit_intervals", intervals);
        String lastVersion = appConfigEntity.getLastVersion();
        // A null or empty latest version counts as 0. With an installed code of 12, "15" shows the
        // dialog and "" does not, while a non-numeric value makes parseInt throw.
        if (AppInfoUtils.getVersionCode(fragmentActivity) < Integer.parseInt(TextUtils.isEmpty(lastVersion) ? "0" : lastVersion)) {
            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
            String updateDesc = appConfigEntity.getUpdateDesc();
            Bundle argumentsSafe = updateDialogFragment.getArgumentsSafe();
            // The description and the force flag reach the dialog as Bundle arguments under these
            // keys.
            argumentsSafe.putString("arguments_update_content", updateDesc);
            updateDialogFragment.setArguments(argumentsSafe);
            boolean isForceUpdate = appConfigEntity.isForceUpdate();
            Bundle argumentsSafe2 = updateDialogFragment.getArgumentsSafe();
            argumentsSafe2.putBoolean("arguments_update_focus", isForceUpdate);
            updateDialogFragment.setArguments(argumentsSafe2);
            updateDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "UpdateAppDialog");
        }
    }
}
