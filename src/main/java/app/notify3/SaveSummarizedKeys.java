package app.notify3;

import app.util.k_2;

import ze.l_2;

public final class SaveSummarizedKeys extends k_2 implements l_2 {
    public SaveSummarizedKeys() {
        super(1);
    }

    public static final SaveSummarizedKeys INSTANCE = new SaveSummarizedKeys();

    @Override
    public Object x(Object p1) {
        NotificationSummaryManager.prefs.setStringSet("summarizedKeySet", NotificationSummaryManager.summarizedKeys);
        // The summary shows the size of this set, so it is refreshed after each save.
        NotificationSummaryUpdater.updateSummaryNotification();
        return oe.l_2.a;
    }
}
