package app.chartdata;

/**
 * Merged RxJava function of the drawer's purchase flow. Kind 0 (PaymentItemBinding): the one-second
 * tick after a purchase link opens is passed on unchanged; its subscriber (DialogResultHandler 0)
 * starts polling the order status.
 */
public final class SourceMapper implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;
    public final HomeScreen screen;

    public SourceMapper(HomeScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            default:
                return o;
        }
    }
}
