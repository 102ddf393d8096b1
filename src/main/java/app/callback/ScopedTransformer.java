/*
 * Wraps a ConfigHolder in an RxJava transformer whose behaviour depends on type. Type 0 runs
 * ActionDispatcher type 1 as a side effect on each item without changing the stream. Any other
 * type sorts the items with a collator built from the holder's context and ValueMapper(0).
 */
package app.callback;

import app.notify2.CollatorFactory;

public final class ScopedTransformer implements io.reactivex.ObservableTransformer {

    public final int type;
    public final ConfigHolder holder;

    public ScopedTransformer(ConfigHolder configHolder, int i) {
        this.type = i;
        this.holder = configHolder;
    }

    @Override // io.reactivex.ObservableTransformer
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = this.holder;
                holder.getClass();
                ActionDispatcher dispatcher = new ActionDispatcher(1, holder);
                io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                upstream.getClass();
                return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(upstream, dispatcher, defaultConsumer, defaultAction, defaultAction);
            default:
                // sorted emits nothing until upstream completes, then emits every item in collator
                // order.
                return upstream.sorted(CollatorFactory.createCollator(
                        this.holder.outer.getContext(), new ValueMapper(0)));
        }
    }
}
