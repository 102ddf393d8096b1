/*
 * Sends a cancel-downloads request for a list of module names to the remote asset module service
 * and reports the outcome through a callback stub bound to callback2.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.TaskRunnable;
import support.CompletionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CancelDownloadsTask extends TaskRunnable {
    public final CompletionSource callback2;
    public final List moduleNames;
    public final AssetPackService service;

    public CancelDownloadsTask(AssetPackService assetPackService, CompletionSource callback, List list, CompletionSource callback2) {
        super(callback);
        this.service = assetPackService;
        this.moduleNames = list;
        this.callback2 = callback2;
    }

    @Override
    public final void execute() {
        // Each module name becomes its own Bundle under the key module_name, so the remote call
        // receives one Bundle per module, in list order. An empty list sends an empty list.
        ArrayList arrayList = new ArrayList(this.moduleNames.size());
        for (String str : (Collection<String>) this.moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", str);
            arrayList.add(bundle);
        }
        try {
            if (false) {
                throw new RemoteException();
            }
            AssetPackService assetPackService = this.service;
            assetPackService.serviceManager.service.cancelDownloads(assetPackService.packageName, arrayList, AssetPackService.optionsBundle(), new AssetPackCallbackStub<>(this.service, this.callback2));
        } catch (RemoteException e) {
            AssetPackService.logger.error(e, "cancelDownloads(%s)", this.moduleNames);
        }
    }
}
