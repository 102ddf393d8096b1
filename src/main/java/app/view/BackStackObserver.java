package app.view;

import androidx.databinding.ObservableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the API 33 back handler registered exactly while the back stack is not empty.
 */
public final class BackStackObserver extends Lambda<Unit> implements Function1<ObservableList<Object>, Unit> {
    public final BaseActivity activity;
    public final BackInvokedHandler handler;

    public BackStackObserver(BaseActivity activity, BackInvokedHandler handler) {
        super(1);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public Unit invoke(ObservableList<Object> backStack) {
        handler.setRegistered(!backStack.isEmpty());
        return Unit.INSTANCE;
    }
}
