/*
 * Shared one-argument callback that receives a Boolean and pushes a new Object onto
 * RecyclerScreen's event subject whatever the value is, then returns Unit. ParallaxPurchaseItem
 * passes it the first purchase event that passes its filter.
 */
package notification.history;

import app.chartdata.RecyclerScreen;

public final class PurchaseAcknowledgeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PurchaseAcknowledgeCallback INSTANCE = new PurchaseAcknowledgeCallback();

    public PurchaseAcknowledgeCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object ignored) {
        Boolean success = (Boolean) ignored;
        RecyclerScreen.eventSubject.onNext(new Object());
        return kotlin.Unit.INSTANCE;
    }
}
