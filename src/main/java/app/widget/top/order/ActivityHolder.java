package app.widget.top.order;

import android.app.Activity;

import java.util.Stack;

import app.core.bootstrap.order.LifecycleState;

/**
 * Stack of the app's live activities, kept from their lifecycle steps: an activity is pushed when
 * created, moved to the top when resumed and removed when destroyed.
 */
public class ActivityHolder {

    public static final String TAG = ActivityHolder.class.getSimpleName();

    public final Stack<Activity> activityStack = new Stack<>();

    /** Activities between started and stopped. */
    public int startedCount = 0;

    public static final class Companion {
        public static final ActivityHolder tracker = new ActivityHolder();

        private Companion() {
        }
    }

    public synchronized void record(Activity activity, LifecycleState state) {
        switch (state) {
            case CREATED:
                activityStack.remove(activity);
                activityStack.push(activity);
                break;
            case STARTED:
                startedCount++;
                break;
            case STOPPED:
                startedCount--;
                break;
            case RESUMED:
                if (activityStack.remove(activity)) {
                    activityStack.push(activity);
                }
                break;
            case DESTROYED:
                activityStack.remove(activity);
                break;
            default:
                break;
        }
    }

    /**
     * @return true while one of the app's activities is started (visible)
     */
    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * @return the activity on top of the stack, or null when there is none
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }
}
