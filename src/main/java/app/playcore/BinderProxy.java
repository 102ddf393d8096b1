/*
 * Base for binder client proxies. It holds the remote IBinder and the interface descriptor, and
 * subclasses call createRequest and then transactAndRecycle to send each call.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel createRequest() {
        Parcel parcel = Parcel.obtain();
        // The token must lead the parcel so the receiving side can check the descriptor before it
        // reads any arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactAndRecycle(Parcel parcel, int transactionId) {
        try {
            try {
                // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not wait;
                // the finally recycles the request even if transact throws.
                binder.transact(transactionId, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
