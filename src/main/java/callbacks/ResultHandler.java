package callbacks;

import io.reactivex.functions.Consumer;

/**
 * Merged RxJava consumer of provider answers. Kind 2 (ProviderSyncPresenter.onStart): the answer
 * of the listener process is not used; the call itself is what matters (it reaches the listener's
 * process on every start).
 */
public final class ResultHandler implements Consumer<Object> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
