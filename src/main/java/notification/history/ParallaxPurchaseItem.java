/*
 * Header row that offers a purchase. It is shown while BillingManager.canRetry(0L) is false. On
 * first bind it watches purchases, maps each through ActionDispatcher2 kind 18 and keeps the
 * values that pass ConfigDispatcher kind 27. The first value kept before destroy goes to
 * PurchaseAcknowledgeCallback. Clicks go to app.listeners.ActionClickListener kind 6, not this
 * package's class.
 */
package notification.history;

import androidx.databinding.ViewDataBinding;

import app.billing2.BillingManager;
import app.callback.ActionDispatcher2;
import app.events.RxUtils;
import app.lifecycle.LifecycleEvent;
import app.listeners.ActionClickListener;
import app.ui.BindingListAdapter;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;

public final class ParallaxPurchaseItem extends ParallaxEffectItem {

    public final ActionClickListener purchaseListener = new ActionClickListener(6, this);

    public ParallaxPurchaseItem(BindingListAdapter adapter) {
        super(adapter);
    }

    @Override
    public final void onBind(ViewDataBinding childBinding, int itemPosition, boolean firstBind) {
        // Only the first bind subscribes, so rebinding never stacks subscriptions. firstElement
        // ends the chain after one value.
        if (firstBind) {
            io.reactivex.Observable publisher = BillingManager.instance.observePurchases();
            io.reactivex.internal.operators.observable.ObservableMap merger = new io.reactivex.internal.operators.observable.ObservableMap<>(publisher,
                    new ActionDispatcher2(18, this));
            io.reactivex.internal.operators.observable.ObservableFilter transformer = new io.reactivex.internal.operators.observable.ObservableFilter<>(merger, new ConfigDispatcher(27));
            RxUtils.subscribe((com.uber.autodispose.MaybeSubscribeProxy) transformer.firstElement().as(bindUntilEvent(LifecycleEvent.Destroy)),
                    PurchaseAcknowledgeCallback.INSTANCE);
        }
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_parallax_effect_purchase;
    }

    @Override
    public final boolean shouldShow() {
        return !BillingManager.instance.canRetry(0L);
    }
}
