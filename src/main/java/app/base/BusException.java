/*
 * Unchecked exception that wraps failures raised by event bus registration calls.
 */
package app.base;

public class BusException extends RuntimeException {

    public BusException() {
    }

    public BusException(final Throwable throwable) {
        super(throwable);
    }

}
