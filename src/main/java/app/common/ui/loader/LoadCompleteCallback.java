package app.common.ui.loader;

/**
 * Told once, on the main thread, when a resource manager has finished loading its items.
 */
public interface LoadCompleteCallback {

    void call();
}
