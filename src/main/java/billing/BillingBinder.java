/*
 * Local binder that is its own IInterface: asBinder returns this instance, and BillingStub extends
 * it.
 */
package billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BillingBinder extends Binder implements IInterface {
    public BillingBinder() {
        super();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
