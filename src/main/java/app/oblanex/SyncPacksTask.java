/*
 * Converts the pack map with AssetPackService.versionsBundle and sends it to the remote service's
 * syncPacks. The result is delivered through an AssetPackStatesCallback bound to callback3.
 */
package app.oblanex;

import android.os.RemoteException;

import app.playcore.TaskRunnable;
import support.CompletionSource;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends TaskRunnable {
    public final CompletionSource callback3;
    public final Map packs;
    public final AssetPackService service;

    public SyncPacksTask(AssetPackService assetPackService, CompletionSource callback, HashMap map, CompletionSource callback3) {
        super(callback);
        this.service = assetPackService;
        this.packs = map;
        this.callback3 = callback3;
    }

    @Override
    public final void execute() {
        try {
            if (false) {
                throw new RemoteException();
            }
            AssetPackService assetPackService = this.service;
            assetPackService.serviceManager.service.syncPacks(assetPackService.packageName, AssetPackService.versionsBundle(this.packs), new AssetPackStatesCallback(this.service, this.callback3));
        } catch (RemoteException e) {
            AssetPackService.logger.error(e, "syncPacks");
            // Unlike the other remote tasks here, a failed call also fails callback3 with a
            // RuntimeException wrapping the RemoteException, so anyone waiting on it sees the
            // error rather than waiting on.
            this.callback3.setException(new RuntimeException(e));
        }
    }
}
