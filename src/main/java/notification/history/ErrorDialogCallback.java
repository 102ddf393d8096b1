/*
 * One-argument callback that receives a Throwable, opens the market page for the package of the
 * activity resolved from the held ParallaxRateItem, and then reports the throwable to
 * CrashReporter. It returns Unit.
 */
package notification.history;

import android.app.Activity;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.IntentLauncher;

public final class ErrorDialogCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ParallaxRateItem item;

    public ErrorDialogCallback(ParallaxRateItem parallaxRateItem) {
        super(1);
        this.item = parallaxRateItem;
    }

    @Override
    public final Object invoke(Object ignored) {
        // The argument must be a Throwable; anything else makes this cast throw
        // ClassCastException.
        Throwable e = (Throwable) ignored;
        Activity activity = t0_2.a( this.item );

        IntentLauncher.openMarket(activity, t0_2.a( this.item ).getPackageName());
        CrashReporter.reportError(e);
        return kotlin.Unit.INSTANCE;
    }
}
