/*
 * Kotlin Function0 that RecyclerSetup passes to FadeScroller; each invocation builds a new
 * ScrollSpeedScroller for the owner's activity.
 */
package app.chartdata;

public final class LayoutManagerFactory implements kotlin.jvm.functions.Function0 {
    public final ScrollBarFragment context;

    public LayoutManagerFactory(ScrollBarFragment context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new ScrollSpeedScroller(context.context);
    }
}
