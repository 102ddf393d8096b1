/*
 * Tells the remote asset module service that one chunk of a session has been transferred. It packs
 * the chunk's identifiers into a Bundle and routes the reply through a callback stub bound to the
 * second CompletionSource.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.IAssetModuleService;
import app.playcore.TaskRunnable;
import support.CompletionSource;

public final class NotifyChunkTask extends TaskRunnable {
    public final AssetPackService service;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    /**
     * Holds the constructor's callback2, which receives the remote reply; the first callback goes
     * to TaskRunnable.
     */
    public final CompletionSource callback4;

    public NotifyChunkTask(AssetPackService assetPackService, CompletionSource callback, int sessionId, String moduleName, String sliceId, int chunkNumber, CompletionSource callback2) {
        super(callback);
        this.service = assetPackService;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback4 = callback2;
    }

    @Override
    public final void execute() {
        try {
            if (false) {
                throw new RemoteException();
            }
            AssetPackService assetPackService = this.service;
            IAssetModuleService remoteService = assetPackService.serviceManager.service;
            String packageName = assetPackService.packageName;
            // Identifies the chunk by four keys: sessionId and chunkNumber are stored as ints, and
            // the module name and slice id as strings.
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            remoteService.notifyChunkTransferred(packageName, bundle, AssetPackService.optionsBundle(), new AssetPackCallbackStub<>(this.service, this.callback4));
        } catch (RemoteException e) {
            AssetPackService.logger.error(e, "notifyChunkTransferred");
        }
    }
}
