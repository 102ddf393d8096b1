/*
 * Handles RxJava Consumer callbacks by a fixed caseIndex. Twenty-three of the twenty-seven
 * explicit cases, plus the default, cast the item to Throwable and pass it to CrashReporter. The
 * other four differ: 2 and 19 only cast to Integer or Boolean, 3 passes a Context to
 * NotificationHelper, and 25 processes a Purchase. The emitted type must match the case, since
 * each cast throws ClassCastException otherwise.
 */
package app.listeners;

import android.content.Context;

import app.billing2.BillingManager;
import app.billing2.LinkHandler;
import app.notifications.NotificationHelper;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.CrashReporter;

/**
 * Consumer whose behaviour is selected by {@link #caseIndex}; most cases report the received error.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set at construction; any value outside 0 to 26 reaches the reporting default.
     */
    public final int caseIndex;

    public ErrorConsumer(int i) {
        this.caseIndex = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 1:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 2:
                // Only the cast runs, so an Integer is ignored and any other type throws.
                Integer num = (Integer) obj;
                return;
            case 3:
                NotificationHelper.handleContext((Context) obj);
                return;
            case 4:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 5:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 6:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 7:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 8:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 9:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 10:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 11:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 12:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 13:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 14:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 15:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 16:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 17:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 18:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 19:
                // Only the cast runs, so a Boolean is ignored and any other type throws.
                Boolean bool = (Boolean) obj;
                return;
            case 20:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 21:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 22:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 23:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 24:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 25:
                Purchase purchase = (Purchase) obj;
                BillingManager billingManager = BillingManager.instance;
                // sendOrder(true) runs only when handlePurchase returns true for this Purchase; a
                // false result ends the callback with nothing reported.
                if (billingManager.handlePurchase(purchase)) {
                    billingManager.sendOrder(true);
                    return;
                }
                return;
            case 26:
                CrashReporter.reportError((Throwable) obj);
                return;
            default:
                // Negative indexes and those above 26 report the error like the numbered reporting
                // cases.
                CrashReporter.reportError((Throwable) obj);
                return;
        }
    }
}
