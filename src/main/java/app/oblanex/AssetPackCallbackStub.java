/*
 * Callback base for asset-pack service replies. Every handler first runs one of the service's
 * checkers, then logs through AssetPackService.logger. Only onError completes the shared
 * TaskCompletionSource, and it fails it with an AssetPackException built from the bundle's
 * "error_code". The other handlers only check and log, so each subclass overrides the reply it
 * expects and calls super first to keep that check and log.
 */
package app.oblanex;

import android.os.Bundle;
import android.util.Log;

import app.common.TaskCompletionSource;
import app.playcore.CallbackStub;

import java.util.ArrayList;

public class AssetPackCallbackStub<T> extends CallbackStub {

    public final AssetPackService service;
    /**
     * Completed with a result by subclasses, or failed here in onError.
     */
    public final TaskCompletionSource callback;

    public AssetPackCallbackStub(AssetPackService service, TaskCompletionSource callback) {
        super();
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onGetSessionStates(ArrayList list) {
        service.threadChecker.check();
        AssetPackService.logger.log(Log.INFO, "onGetSessionStates", new Object[0]);
    }

    @Override
    public void onKeepAlive(Bundle bundle, Bundle extras) {
        service.keepAliveChecker.check();
        AssetPackService.logger.log(Log.INFO, "onKeepAlive(%b)", new Object[]{
                bundle.getBoolean("keep_alive")
        });
    }

    @Override
    public void onError(Bundle bundle) {
        service.threadChecker.check();
        int errorCode = bundle.getInt("error_code");
        AssetPackService.logger.log(Log.ERROR, "onError(%d)", new Object[]{errorCode});
        this.callback.setException(new AssetPackException(errorCode));
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        service.threadChecker.check();
        AssetPackService.logger.log(Log.INFO, "onGetChunkFileDescriptor", new Object[0]);
    }
}
