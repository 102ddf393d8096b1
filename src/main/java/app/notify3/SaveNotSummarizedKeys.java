/*
 * Kotlin one-argument callback passed to RxUtils.subscribe by rescheduleNotSummarized: it ignores
 * its argument, stores notSummarizedKeys under notSummarizedKeySet and returns Unit.
 */
package app.notify3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SaveNotSummarizedKeys extends Lambda implements Function1 {
    public SaveNotSummarizedKeys() {
        super(1);
    }

    public static final SaveNotSummarizedKeys INSTANCE = new SaveNotSummarizedKeys();

    @Override
    public Object invoke(Object p1) {
        NotificationSummaryManager.prefs.setStringSet("notSummarizedKeySet", NotificationSummaryManager.notSummarizedKeys);
        return kotlin.Unit.INSTANCE;
    }
}
