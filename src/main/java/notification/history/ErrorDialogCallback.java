package notification.history;

import android.app.Activity;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.IntentLauncher;

public final class ErrorDialogCallback extends af.k_2 implements ze.l_2 {

    public final ParallaxRateItem item;

    public ErrorDialogCallback(ParallaxRateItem parallaxRateItem) {
        super(1);
        this.item = parallaxRateItem;
    }

    @Override
    public final Object x(Object ignored) {
        Throwable e = (Throwable) ignored;
        Activity activity = t0_2.a( this.item );

        IntentLauncher.openMarket(activity, t0_2.a( this.item ).getPackageName());
        CrashReporter.reportError(e);
        return oe.l_2.a;
    }
}
