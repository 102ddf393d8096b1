package app.billing;

import app.binding.f0_2;

public final class BillingException extends Exception {
    /**
     * Used for cancellation, not for a billing response code.
     */
    public BillingException() {
        super("Request cancelled because Channel is disabled.");
    }

    /**
     * Puts the numeric response code in the message.
     */
    public BillingException(int i) {
        super(f0_2.i("Error code: ", i));
    }
}
