/*
 * Binder interface for asset pack operations. Each method takes a pack name, one or two Bundles
 * and a callback object, and AssetModuleServiceProxy sends each one as a one-way binder
 * transaction. Results can only come back through the callback, since every method returns void.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

import app.oblanex.AssetPackCallbackStub;
import app.oblanex.AssetPackStatesCallback;
import app.oblanex.ChunkFileDescriptorCallback;
import app.oblanex.KeepAliveCallback;
import app.oblanex.RetryNotifyCallback;

import java.util.ArrayList;

public interface AssetModuleService extends IInterface {
    void requestPackStates(String packName, Bundle extraArgs, Bundle clientOptions, AssetPackCallbackStub callback);

    void cancelDownload(String packName, Bundle extraArgs, Bundle clientOptions, AssetPackCallbackStub callback);

    void requestPackInfo(String packName, Bundle extraArgs, KeepAliveCallback callback);

    void notifyChunkTransferred(String packName, Bundle notifyChunkTransferredArgs, Bundle chunkTransferredArgs, ChunkFileDescriptorCallback callback);

    void notifySessionFailed(String packName, Bundle notifySessionFailedArgs, Bundle sessionFailedArgs, RetryNotifyCallback callback);

    void removePack(String packName, Bundle extraArgs, AssetPackStatesCallback callback);

    /**
     * This is the only call that also carries a list; the proxy writes it as a typed list between
     * the name and the Bundle.
     */
    void requestPackDownload(String packName, ArrayList packList, Bundle extraArgs, AssetPackCallbackStub callback);
}
