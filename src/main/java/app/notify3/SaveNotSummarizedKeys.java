package app.notify3;

import app.util.k_2;

import ze.l_2;

public final class SaveNotSummarizedKeys extends k_2 implements l_2 {
    public SaveNotSummarizedKeys() {
        super(1);
    }

    public static final SaveNotSummarizedKeys INSTANCE = new SaveNotSummarizedKeys();

    @Override
    public Object x(Object p1) {
        // Writes the whole set; unlike SaveSummarizedKeys, it does not refresh the summary
        // notification.
        NotificationSummaryManager.prefs.setStringSet("notSummarizedKeySet", NotificationSummaryManager.notSummarizedKeys);
        return oe.l_2.a;
    }
}
