package autobind;

import io.reactivex.MaybeSource;

import java.util.concurrent.Callable;

import scopes.ActivityScope;

/**
 * The deferred end of an activity-bound subscription (BaseActivity.observeLifecycle): each
 * subscription asks the ActivityScope for the first lifecycle event at its stage.
 */
public final class CallableScope implements Callable<MaybeSource<?>> {
    public final ActivityScope scope;

    public CallableScope(ActivityScope scope) {
        this.scope = scope;
    }

    @Override
    public final MaybeSource<?> call() {
        return this.scope.call();
    }
}
