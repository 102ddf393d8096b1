/*
 * Turns a session-states reply into a list of pack names and hands that list to the callback. For
 * each bundle it maps every name in "pack_names" to an AssetPackState from AssetPackState.d, using
 * the service's SessionRegistry and the shared AppUtils. It wraps that map, with the bundle's
 * total byte count, in a PackStates and inspects the first state in it. When that state's g() is
 * 1, 2, 3 or 7, its f() joins the list, and the list is set as the callback's result once, after
 * every bundle has been seen.
 */
package app.oblanex;

import android.os.Bundle;

import app.codec.AppUtils;
import app.common.TaskCompletionSource;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AssetPackStatesCallback extends AssetPackCallbackStub<List<String>> {

    public final AssetPackService service2;

    public AssetPackStatesCallback(AssetPackService service, TaskCompletionSource callback) {
        super(service, callback);
        this.service2 = service;
    }

    @Override
    public final void onGetSessionStates(ArrayList list) {
        super.onGetSessionStates(list);

        AssetPackService service = this.service2;
        List<String> pendingPackNames = new ArrayList();

        Iterator it = list.iterator();
        while (it.hasNext()) {
            Bundle bundle = (Bundle) it.next();
            SessionRegistry registry = service.sessionRegistry;
            List<String> list2 = new ArrayList();
            AppUtils utils = AppUtils.instance;
            Map packageBytesMap = new HashMap();
            List<String> packNames = bundle.getStringArrayList("pack_names");
            for (int i = 0; i < packNames.size(); i++) {
                String packName = (String) packNames.get(i);
                packageBytesMap.put(packName, AssetPackState.d(bundle, packName, registry, utils));
            }
            for (String name : list2) {
                packageBytesMap.put(name, AssetPackState.b(name, 4, 0, 0L, 0L, 0.0, 1));
            }
            PackStates batchState = new PackStates(bundle.getLong("total_bytes_to_download"), packageBytesMap);
            // Only the first value of batchState.states is examined, so at most one name is taken
            // from each bundle.
            AssetPackState packState = (AssetPackState) batchState.states.values().iterator().next();
            if (packState == null) {
                AssetPackService.logger.log(6, "onGetSessionStates: Bundle contained no pack.", new Object[0]);
            }
            int state = packState.g();
            boolean isPending = state == 1 || state == 7 || state == 2 || state == 3;

            if (isPending)
                pendingPackNames.add(packState.f());
        }
        this.callback.setResult(pendingPackNames);
    }
}
