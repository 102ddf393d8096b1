/*
 * A one-argument function that expands the status bar using the application context of the service
 * it captured.
 */
package app.notify;

import notify.BaseNotifyService;
import kotlin.jvm.internal.Lambda;

import app.codec.AppUtils;

import kotlin.jvm.functions.Function1;

public final class ContextInitLambda extends Lambda implements Function1 {
    public final BaseNotifyService context;

    public ContextInitLambda(BaseNotifyService service) {
        super(1);
        this.context = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored. The function exists only for the side effect and always returns
        // Unit.
        AppUtils.expandStatusBar(this.context.getApplicationContext());
        return kotlin.Unit.INSTANCE;
    }
}
