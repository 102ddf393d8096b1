package callback;

import app.callback.FunctionDispatcher2;

/**
 * One of the callers' names of app.callback.FunctionDispatcher2 (AppPickerActivity: kind 0, a
 * PackageUser from its JSON): each apply goes to FunctionDispatcher2 of the same kind.
 */
public final class StringMapper implements java.util.function.Function<Object, Object> {
    public final FunctionDispatcher2 target;

    public StringMapper(int kind) {
        this.target = new FunctionDispatcher2(kind);
    }

    @Override
    public final Object apply(Object obj) {
        return this.target.apply(obj);
    }
}
