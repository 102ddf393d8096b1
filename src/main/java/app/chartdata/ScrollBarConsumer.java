package app.chartdata;

import android.view.HapticFeedbackConstants;

/**
 * The time bar's rx Consumers (ScrollBarFragment.initScope; the bodies are the
 * plainest readings of the chains they end):
 * kind 0 ends the haptic chain (built only when the vibrator supports it): the hour under the bar
 * changed, so a clock tick is felt;
 * kind 1 ends the scroll-tag chain (a history scroll while the bar is open, and a one-second
 * timer): the bar's settle is over (settling false, property 149, as onStop does).
 */
public final class ScrollBarConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ScrollBarFragment fragment;

    public ScrollBarConsumer(int kind, ScrollBarFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                fragment.context.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                return;
            default:
                fragment.settling = false;
                fragment.notifyProperty(149);
                return;
        }
    }
}
