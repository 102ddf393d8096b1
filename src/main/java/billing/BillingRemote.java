/*
 * Base binder client: it holds the remote IBinder and supplies the helpers that every BillingProxy
 * call uses to start and run a request.
 */
package billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BillingRemote implements IInterface {
    public final IBinder remote;

    public BillingRemote(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Each request starts with the service interface token, which the receiving AIDL stub checks
     * before it reads any argument.
     */
    public static Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        return obtain;
    }

    /**
     * Makes a synchronous call with flags 0 and returns the reply, positioned after the exception
     * header, for the caller to read and recycle. The request is recycled here in the finally
     * block. The reply is also recycled when a RuntimeException escapes, including one rethrown by
     * readException.
     */
    public final Parcel transactAndRead(Parcel req, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, req, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            req.recycle();
        }
    }
}
