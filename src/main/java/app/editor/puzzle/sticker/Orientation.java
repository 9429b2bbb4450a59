/*
 * Reacts to the privacy-agreement value. When it is true, it hides the privacy prompt, starts
 * background setup on a new thread, and initialises TalkingData analytics with the app id,
 * channel, package name and version code. A false value does nothing.
 */
package app.editor.puzzle.sticker;

import androidx.lifecycle.Observer;

import com.tendcloud.tenddata.TCAgent;

import common.core.base.util.AppInfoUtils;
import photocollage.photoeditor.imageeditor.R;

public final class Orientation implements Observer {
    public final PuzzleApplication application;

    public Orientation(PuzzleApplication application) {
        this.application = application;
    }

    @Override
    public final void onChanged(Object value) {
        PuzzleApplication app = application;
        // The value must be a non-null Boolean, because it is unboxed in the if test.
        Boolean agreed = (Boolean) value;
        if (agreed) {
            // privacy accepted: start background init and analytics
            app.checkableCardBinding.showPrivacy.setValue(Boolean.FALSE);
            // AboutFragmentBinding runs on its own thread, so its work stays off the thread
            // delivering this change.
            new Thread(new AboutFragmentBinding(app)).start();
            String appId = app.getString(R.string.g3);
            String channel = AppInfoUtils.getChannel(app);
            String versionCode = String.valueOf(AppInfoUtils.getVersionCode(app));
            String packageName = app.getPackageName();
            // Logging is switched on before init, and the global keys are set only after init.
            TCAgent.LOG_ON = true;
            TCAgent.init(app, appId, channel);
            TCAgent.setGlobalKV("channel", channel);
            TCAgent.setGlobalKV("packageName", packageName);
            TCAgent.setGlobalKV("appVersionCode", versionCode);
        }
    }
}
