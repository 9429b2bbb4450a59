/*
 * Forwards each activity lifecycle callback, except saving instance state, to the shared
 * ActivityHolder tracker as the matching LifecycleState. The tracker then receives created,
 * started, resumed, paused, stopped and destroyed events for every activity once this listener is
 * registered with the Application.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.widget.top.order.ActivityHolder;
import app.core.bootstrap.order.LifecycleState;

public class ActivityStateListener implements Application.ActivityLifecycleCallbacks {

    /**
     * The application argument is not stored; the listener keeps no state of its own and writes
     * only to the static tracker.
     */
    public ActivityStateListener(BaseApplication app){
        super();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.CREATED);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.DESTROYED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.PAUSED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.RESUMED);
    }

    /**
     * Saving instance state has no LifecycleState here, so nothing is recorded.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.STARTED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String tag = ActivityHolder.TAG;
        ActivityHolder.Companion.tracker.record(activity, LifecycleState.STOPPED);
    }
}
