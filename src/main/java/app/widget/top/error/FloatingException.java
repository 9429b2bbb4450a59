/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package app.widget.top.error;

public class FloatingException extends Exception {
    public FloatingException(String msg) {
        super(msg);
    }

    public FloatingException(Throwable cause) {
        super(cause);
    }
}
