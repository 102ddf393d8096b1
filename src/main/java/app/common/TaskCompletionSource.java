package app.common;

import java.util.concurrent.CompletableFuture;

/**
 * The completion side of a task of the app's bundled Play Core code (asset packs, service
 * binding): the remote callbacks complete it with setResult or setException. It is its own task:
 * a waiter blocks on it as on any Future.
 */
public final class TaskCompletionSource<T> extends CompletableFuture<T> {

    public final void setResult(T result) {
        complete(result);
    }

    public final void setException(Exception exception) {
        completeExceptionally(exception);
    }
}
