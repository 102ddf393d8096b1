/*
 * Callback for a notifyModuleCompleted request that retries on error instead of failing the task.
 * Unlike the base onError, this override never calls setException. While retriesLeft is above
 * zero, it calls notifyModuleCompleted again with the same session and pack and one fewer retry. A
 * count of 2 leads to a call with 1, and a count of 0 only logs the error.
 */
package app.oblanex;

import android.os.Bundle;

import app.common.TaskCompletionSource;

public final class RetryNotifyCallback extends AssetPackCallbackStub<Void> {

    public final int sessionId;
    public final String packName;
    public final int retriesLeft;
    public final AssetPackService service4;

    public RetryNotifyCallback(AssetPackService service, TaskCompletionSource callback, int sessionId, String packName, int retriesLeft) {
        super(service, callback);
        this.service4 = service;
        this.sessionId = sessionId;
        this.packName = packName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(Bundle bundle) {
        this.service4.threadChecker.check();
        int errorCode = bundle.getInt("error_code");
        AssetPackService.logger.log(6, "onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});
        if (this.retriesLeft > 0) {
            AssetPackService service = this.service4;
            service.notifyModuleCompleted(
                    this.sessionId,
                    this.retriesLeft - 1,
                    this.packName
            );
        }
    }
}
