/*
 * Header row asking for a rating. It stays visible until a preference key is present. Dismissing
 * uses this package's ActionClickListener action 0. Rating goes through SettingsClickListener kind
 * 13 and ClickActionHandler kind 8, both bound to this item.
 */
package notification.history;

import app.codec.AppUtils;
import app.listeners.SettingsClickListener;
import app.notification.SettingsReader;
import app.ui.BindingListAdapter;
import app.ui.click.ClickActionHandler;

import com.mirotra.nq.R;

public final class ParallaxRateItem extends ParallaxEffectItem {

    public final ActionClickListener dismissAction = new ActionClickListener(0);
    public final SettingsClickListener rateListener = new SettingsClickListener(13, this);
    public final ClickActionHandler pendingRateListener = new ClickActionHandler(8, this);
    public boolean reviewShown;

    public ParallaxRateItem(BindingListAdapter adapter) {
        super(adapter);
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_parallax_effect_rate;
    }

    @Override
    public final boolean shouldShow() {
        // Only whether the key exists matters, not its value, so storing any value hides the row
        // for good.
        return !SettingsReader.getPrefs().contains( AppUtils.decodeLiteral(-10116509209950L) );
    }

    /** Callers' name for bindUntilEvent(Destroy) (app.listeners.SettingsClickListener kind 13, like ParallaxPurchaseItem's payloads()). */
    public final <T> com.uber.autodispose.AutoDisposeConverter<T> bindToLifecycle() { return bindUntilEvent(app.lifecycle.LifecycleEvent.Destroy); }
}
