/*
 * Callback passed to RxUtils.subscribe by rescheduleSummarized: it ignores its argument, stores
 * summarizedKeys under summarizedKeySet, then calls updateSummaryNotification and returns Unit.
 */
package app.notify3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SaveSummarizedKeys extends Lambda implements Function1 {
    public SaveSummarizedKeys() {
        super(1);
    }

    public static final SaveSummarizedKeys INSTANCE = new SaveSummarizedKeys();

    @Override
    public Object invoke(Object p1) {
        NotificationSummaryManager.prefs.setStringSet("summarizedKeySet", NotificationSummaryManager.summarizedKeys);
        NotificationSummaryUpdater.updateSummaryNotification();
        return kotlin.Unit.INSTANCE;
    }
}
