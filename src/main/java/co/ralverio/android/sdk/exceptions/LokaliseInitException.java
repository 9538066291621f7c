/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package co.ralverio.android.sdk.exceptions;

public class LokaliseInitException extends RuntimeException {

    public LokaliseInitException(String message) {
        super(message);
    }
}
