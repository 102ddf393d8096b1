package notification.history;

import app.chartdata.RecyclerScreen;

public final class PurchaseAcknowledgeCallback extends af.k_2 implements ze.l_2 {

    public static final PurchaseAcknowledgeCallback INSTANCE = new PurchaseAcknowledgeCallback();

    public PurchaseAcknowledgeCallback() {
        super(1);
    }

    @Override
    public final Object x(Object ignored) {
        Boolean success = (Boolean) ignored;
        RecyclerScreen.eventSubject.e(new Object());
        return oe.l_2.a;
    }
}
