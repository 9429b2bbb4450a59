package app.core.bootstrap.order;

/**
 * Lifecycle steps of an activity, as recorded by the activity tracker.
 */
public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
