/*
 * Billing failure carrying either a fixed cancellation message or a numeric error code.
 */
package app.billing;


public final class BillingException extends Exception {
    public BillingException() {
        super("Request cancelled because Channel is disabled.");
    }

    public BillingException(int i) {
        super("Error code: " + i);
    }
}
