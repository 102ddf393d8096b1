package app.billing2;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiService;
import app.binding.PayCodes;
import app.callback.ActionDispatcher;
import app.dialogs.DialogEvent;
import app.dialogs.StatusEntry;
import app.events.EventTracker;
import app.strings.StringDecoder;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.StringUtils;

import hd.s_2;

import java.util.Objects;

import ld.l_2;

import yd.c0_2;
import yd.h_2;
import yd.u_2;

public final class BillingManager {
    public static final BillingManager instance = new BillingManager();
    public Context context;
    public ApiService subscriptionRepo;
    public final je.b_2<StatusEntry> purchaseSubject = new je.b_2<>();
    public final je.b_2<DialogEvent> dialogSubject = new je.b_2<>();
    public int failureCount = 0;

    public final boolean canDelay(long ms) {
        BillingPrefs instance = BillingPrefs.INSTANCE;
        long v = instance.prefs.getLong(StringDecoder.decode(-2168160784745L), 0L);
        // The elapsed-time check has no effect; delaying is always allowed
        if (instance.prefs.getLong(StringDecoder.decode(-2228290326889L), 0L) + v - ms > 0L) {
        }
        return true;
    }

    public final String getStoredToken() {
        BillingPrefs instance = BillingPrefs.INSTANCE;
        String tempString = instance.prefs.getString(StringDecoder.decode(-2073671504233L), null);
        if (TextUtils.isEmpty(tempString)) {
            tempString = instance.prefs.getString(StringDecoder.decode(-2009246994793L), null);
        }
        return tempString;
    }

    public final u_2 observePurchases() {
        return new u_2<>(new h_2<>(purchaseSubject, new PayCodes()));
    }

    public final boolean handlePurchase(Purchase purchase) {
        if (StringUtils.isNullOrBlankText(purchase.a())) {
            return false;
        }
        saveStatus(1);
        BillingPrefs instance = BillingPrefs.INSTANCE;
        instance.prefs.putString(StringDecoder.decode(-2039311765865L), purchase.c.optString("orderId"));
        saveToken(purchase.a());
        return true;
    }

    public final void sendOrder(boolean refresh) {
        ApiService api = subscriptionRepo;
        BillingPrefs instance = BillingPrefs.INSTANCE;
        l_2 orderDetail = api.fetchOrderDetail(refresh, instance.prefs.getString(StringDecoder.decode(-2009246994793L), null), instance.getStatus());
        Objects.requireNonNull(orderDetail);
        ((s_2) new c0_2<>(orderDetail)
                .F(ie.a_2.c)
                .b(EventTracker.defaultSingle()))
                .a(new ActionDispatcher(19, this), new ResultHandler(0, this, refresh));
    }

    public final void saveToken(String token) {
        BillingPrefs.INSTANCE.prefs.putString(StringDecoder.decode(-1979182223721L), token);
    }

    public final void saveStatus(int status) {
        BillingPrefs.INSTANCE.prefs.putInt(StringDecoder.decode(-2108031242601L), status);
    }
}
