/*
 * Consumer that takes a MessageListViewModel, copies its own enabled flag onto that model's
 * message adapter, and then calls refresh on the adapter. andThen keeps the interface's default
 * composition.
 */
package app.lormevia;

import java.util.function.Consumer;
import java.util.function.Consumer;



public final class EnabledConsumer implements Consumer {
    public final boolean enabled;
    public EnabledConsumer(boolean z) {this.enabled = z;}

    @Override
    public final void accept(Object obj) {
        boolean isEnabled = this.enabled;
        MessageAdapter messageAdapter = ((MessageListViewModel)obj).messageAdapter;
        messageAdapter.enabled = isEnabled;
        messageAdapter.refresh();
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
