/*
 * Base for binder objects that receive transactions. It registers itself as the local interface
 * for its descriptor and forwards each incoming call to dispatchTransaction.
 */
package app.playcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the last user call code, go to Binder's own handling first. User
        // codes must carry the matching interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags))
                return true;
        } else data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(data, code);
    }

    // Stubs that handle transactions override this
    public boolean dispatchTransaction(Parcel parcel, int transaction) {
        throw null;
    }
}
