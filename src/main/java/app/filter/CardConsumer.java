package app.filter;

/**
 * FilterCard's name for ExportConsumer (0 the enabled switch of the card's rule, other the text
 * to export); it forwards to it.
 */
public final class CardConsumer implements io.reactivex.functions.Consumer {
    public final ExportConsumer consumer;

    public CardConsumer(FilterCard owner, int kind) {
        this.consumer = new ExportConsumer(owner, kind);
    }

    @Override
    public final void accept(Object object) {
        consumer.accept(object);
    }
}
