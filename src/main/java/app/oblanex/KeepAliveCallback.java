/*
 * Handles a keep-alive reply. After the base check and log, it clears the service's keepingAlive
 * flag and warns at level 5 if the flag was already false. It calls service.keepAlive() again when
 * the reply's "keep_alive" value is true.
 */
package app.oblanex;

import android.os.Bundle;

import app.common.TaskCompletionSource;

public final class KeepAliveCallback extends AssetPackCallbackStub<Void> {

    public final AssetPackService service3;

    public KeepAliveCallback(AssetPackService service, TaskCompletionSource callback) {
        super(service, callback);
        this.service3 = service;
    }

    @Override
    public final void onKeepAlive(Bundle bundle, Bundle extras) {
        super.onKeepAlive(bundle, extras);
        if (!this.service3.keepingAlive.compareAndSet(true, false)) {
            AssetPackService.logger.log(5, "Expected keepingAlive to be true, but was false.", new Object[0]);
        }
        if (bundle.getBoolean("keep_alive")) {
            this.service3.keepAlive();
        }
    }
}
