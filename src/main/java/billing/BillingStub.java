/*
 * Abstract local binder for BillingService; subclasses provide all eight calls.
 */
package billing;

public abstract class BillingStub extends BillingBinder implements BillingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BillingStub() {
        super();
    }
}
