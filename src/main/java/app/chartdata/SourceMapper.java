package app.chartdata;

/**
 * Merged RxJava function of the drawer's purchase flow: one holder of HomeScreen functions that the
 * first commit names three ways (SourceMapper here, HomeStatusMapper at HomeScreen's kind 1, and
 * NoticeFunction, where both kinds' bodies are). Kind 0 (PaymentItemBinding, the one-second tick
 * after a purchase link opens): NoticeFunction's kind 0, the activity's resume events. The site
 * maps the tick to them, and its subscriber (DialogResultHandler 0) drops the value and starts
 * polling the order status; that poll's 5-second follow-up (app.ui.ActionConsumer kind 10) closes
 * the progress dialog that the row's click opened.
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
        return new NoticeFunction(this.screen, this.kind).apply(o);
    }
}
