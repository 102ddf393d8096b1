/*
 * Keeps themeLabel describing the current theme. onStop picks one of four base names from night
 * mode and the legacy setting, then wraps the name when the integer setting is 0 or -1. initScope
 * creates the ItemListModel. It then waits for the first point at which both a resume event and a
 * filtered property change of MainPagerFragment have arrived, and runs one action on the main
 * thread.
 */
package app.chartdata;

import android.content.Context;

import androidx.databinding.ObservableField;

import callback.CallbackCombiner;
import app.callback.CallbackConsumer;
import callback.ErrorConsumer;
import core.CoreUtils;
import com.uber.autodispose.MaybeSubscribeProxy;
import app.items.ItemListModel;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.binding2.Observables;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.notification.SettingsReader;
import app.view.BaseActivity;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;

import java.util.concurrent.atomic.AtomicLong;

public final class ThemeFragment extends ManagedComponent {
    public final ObservableField<CharSequence> themeLabel;
    public ItemListModel presenter;
    public AtomicLong requestCount;
    public boolean loaded;

    public ThemeFragment(final BaseActivity baseActivity) {
        super(baseActivity);
        this.themeLabel = new ObservableField<>();
        this.requestCount = new AtomicLong();
    }

    @Override
    public final void initScope() {
        super.initScope();
        this.presenter = new ItemListModel(this);
        final Observable resumeEvents = this.context.resumeEvents();
        final ObservableCreate tabChanges = Observables.observeProperty(302, (MainPagerFragment) this.findFirst(MainPagerFragment.class).get());
        final ConfigDispatcher dispatcher = new ConfigDispatcher(17);
        // combineLatest emits only after both sources have emitted, and firstElement keeps just
        // that first combination, so the action runs at most once per scope.
        final Observable combined = Observable.combineLatest(resumeEvents, tabChanges.filter(dispatcher), new CallbackCombiner(13));
        ((MaybeSubscribeProxy) combined.firstElement().observeOn(AndroidSchedulers.mainThread()).as(this.untilState(LifecycleEvent.Destroy)))
                .subscribe(new app.callback.ActionDispatcher(12, this), new ErrorConsumer(20));
    }

    /**
     * Night mode and the legacy setting pick one of four theme names; the label is rebuilt on
     * every resume.
     */
    @Override
    public final void onStop() {
        Context context;
        int n;
        // Night mode picks one of the two dark names and day mode one of the two light names; the
        // legacy setting then chooses the muted variant over the color one.
        if (CoreUtils.isNightMode(this.context)) {
            if (SettingsReader.isLegacyEnabled()) {
                context = this.context;
                n = R.string.theme_dark_muted;
            }
            else {
                context = this.context;
                n = R.string.theme_dark_color;
            }
        }
        else if (SettingsReader.isLegacyEnabled()) {
            context = this.context;
            n = R.string.theme_light_muted;
        }
        else {
            context = this.context;
            n = R.string.theme_light_color;
        }
        String s = context.getString(n);
        // Setting 0 wraps the name in the auto-time text and -1 in the follow-system text, so 0 in
        // dark color mode gives the auto-time string around the dark color name. Any other value
        // leaves the base name as it is.
        switch (SettingsReader.getIntSetting()) {
            case 0: {
                s = this.context.getString(R.string.theme_extra_auto_time, s);
                break;
            }
            case -1: {
                s = this.context.getString(R.string.theme_extra_follow_system, s);
                break;
            }
        }
        this.themeLabel.set(s);
    }

    @Override
    public final int getLayoutId() {
        return 306;
    }
}
