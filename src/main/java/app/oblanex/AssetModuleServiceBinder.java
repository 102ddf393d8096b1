/*
 * Turns a raw IBinder into an IAssetModuleService in the usual AIDL way. A null binder gives null,
 * and an in-process object of that type registered under the descriptor is returned directly. Any
 * other binder is wrapped in an AssetModuleServiceProxy for cross-process calls.
 */
package app.oblanex;

import android.os.IBinder;
import android.os.IInterface;

import app.playcore.AssetModuleServiceProxy;
import app.playcore.AssetModuleServiceStub;
import app.playcore.BinderFactory;
import app.playcore.IAssetModuleService;

public final class AssetModuleServiceBinder implements BinderFactory {
    /**
     * Shared instance; the factory keeps no state of its own.
     */
    public static final AssetModuleServiceBinder instance = new AssetModuleServiceBinder();

    @Override
    public final Object asInterface(IBinder iBinder) {
        int loadMarker = AssetModuleServiceStub.loadMarker;
        if (iBinder == null) {
            return null;
        }
        String descriptor = "com.google.android.play.core.oblanex.protocol.IAssetModuleService";
        IInterface iInterface = iBinder.queryLocalInterface(descriptor);
        if (iInterface instanceof IAssetModuleService) {
            return (IAssetModuleService) iInterface;
        }
        return new AssetModuleServiceProxy(iBinder);
    }
}
