package app.notify;

import app.util.k_2;

import app.codec.AppUtils;

import ze.l_2;

/**
 * Expands the status bar from the service's application context. The argument is ignored.
 */
public final class ContextInitLambda extends k_2 implements l_2 {
    public final NotificationActionService context;

    public ContextInitLambda(NotificationActionService service) {
        super(1);
        this.context = service;
    }

    @Override
    public final Object x(Object obj) {
        AppUtils.expandStatusBar(this.context.getApplicationContext());
        return oe.l_2.a;
    }
}
