/*
 * Checked exception built from either a message or a cause.
 */
package app.error;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
    public LoadException(Throwable cause) {
        super(cause);
    }
}
