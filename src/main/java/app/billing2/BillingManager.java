/*
 * Keeps the app's subscription state in one shared instance and stores its values in BillingPrefs
 * preferences. handlePurchase records a new purchase's status, order id and token. sendOrder then
 * asks ApiService for the order detail, using the stored order reference and status. Results go to
 * ActionDispatcher and errors to ResultHandler. Dialog requests and purchase status updates go out
 * through the two PublishSubjects, and observePurchases drops consecutive status entries that
 * PayCodes judges equal.
 */
package app.billing2;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiService;
import app.binding.PayCodes;
import app.callback.ActionDispatcher;
import app.dialogs.DialogEvent;
import app.config.StatusEntry;
import app.events.EventTracker;
import app.strings.StringDecoder;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.StringUtils;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.Objects;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableSerialized;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class BillingManager {
    public static final BillingManager instance = new BillingManager();
    /**
     * ResultHandler and PurchaseHandler read this to load dialog strings, so it has to be set
     * before any order result or purchase result arrives.
     */
    public Context context;
    public ApiService subscriptionRepo;
    public final PublishSubject<StatusEntry> purchaseSubject = PublishSubject.create();
    public final PublishSubject<DialogEvent> dialogSubject = PublishSubject.create();
    /**
     * Counts order-request failures that ResultHandler sees while its notify flag is set. A
     * warning dialog is pushed on the 3rd, 7th, 11th and every fourth failure after that.
     */
    public int failureCount = 0;

    public final boolean canDelay(long ms) {
        BillingPrefs instance = BillingPrefs.INSTANCE;
        // Example: stored values of 1000 and 500 give true for ms 1200 (300 left) and false for ms
        // 1500, because a remainder of exactly zero counts as expired.
        long v = instance.prefs.getLong(StringDecoder.decode(-2168160784745L), 0L);
        // True while the paid time (purchase time plus remaining duration) ends after ms.
        return instance.prefs.getLong(StringDecoder.decode(-2228290326889L), 0L) + v - ms > 0L;
    }

    public final String getStoredToken() {
        BillingPrefs instance = BillingPrefs.INSTANCE;
        // If no purchase token is saved, falls back to the order reference that redeem stores and
        // sendOrder sends. Returns null when neither is set.
        String tempString = instance.prefs.getString(StringDecoder.decode(-1979182223721L), null);
        if (TextUtils.isEmpty(tempString)) {
            tempString = instance.prefs.getString(StringDecoder.decode(-2009246994793L), null);
        }
        return tempString;
    }

    public final Observable observePurchases() {
        // hide() stops subscribers from casting the stream back to the subject and pushing values
        // into it.
        return purchaseSubject.distinctUntilChanged((a, b) -> new PayCodes().test(a, b)).hide();
    }

    public final boolean handlePurchase(Purchase purchase) {
        // A blank token stores nothing and returns false, which PurchaseHandler turns into a
        // failure dialog.
        if (StringUtils.isNullOrBlankText(purchase.getPurchaseToken())) {
            return false;
        }
        saveStatus(1);
        BillingPrefs instance = BillingPrefs.INSTANCE;
        instance.prefs.putString(StringDecoder.decode(-2039311765865L), purchase.getOrderId());
        saveToken(purchase.getPurchaseToken());
        return true;
    }

    public final void sendOrder(boolean refresh) {
        ApiService api = subscriptionRepo;
        BillingPrefs instance = BillingPrefs.INSTANCE;
        // refresh goes both to the API and to ResultHandler, where it decides whether failures may
        // show the repeating network warning.
        Observable orderDetail = api.fetchOrderDetail(refresh, instance.prefs.getString(StringDecoder.decode(-2009246994793L), null), instance.getStatus());
        Objects.requireNonNull(orderDetail);
        ((ObservableSubscribeProxy) new ObservableSerialized<>(orderDetail)
                .subscribeOn(Schedulers.io())
                .as(EventTracker.defaultSingle()))
                .subscribe(new ActionDispatcher(19, this), new ResultHandler(0, this, refresh));
    }

    public final void saveToken(String token) {
        BillingPrefs.INSTANCE.prefs.putString(StringDecoder.decode(-1979182223721L), token);
    }

    public final void saveStatus(int status) {
        BillingPrefs.INSTANCE.prefs.putInt(StringDecoder.decode(-2108031242601L), status);
    }

    /**
     * Callers' other name for canDelay (ParallaxPurchaseItem, ActionDispatcher, ActionConsumer).
     */
    public final boolean canRetry(long ms) {
        return canDelay(ms);
    }

    /** The callers' other names (ActionClickListener, SettingsClickListener). */
    public static final BillingManager INSTANCE = instance;

    public final void setStatus(int status) {
        saveStatus(status);
    }

    /**
     * Redeems an order code typed in the drawer (app.listeners.SettingsClickListener kind 7, after
     * setStatus(0)): the code becomes the stored order reference that sendOrder reports, and the
     * order status is fetched again (the plainest reading of its name and of sendOrder).
     */
    public final void redeem(String code) {
        BillingPrefs.INSTANCE.prefs.putString(StringDecoder.decode(-2009246994793L), code);
        sendOrder(true);
    }
}
