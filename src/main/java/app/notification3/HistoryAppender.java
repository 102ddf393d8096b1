package app.notification3;

import app.messaging.ItemState;
import app.messaging.Models;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.List;

/**
 * Appends a reformatted copy of each item, using title or text formatting per useTitle, and keeps
 * its timestamp and state.
 */
public final class HistoryAppender implements Consumer {
    public final CaptchaNotifier filter;

    public final Models.History history;
    public final boolean useTitle;
    public final List labels;

    public HistoryAppender(CaptchaNotifier filter, Models.History history, boolean useTitle, List labels) {
        this.filter = filter;
        this.history = history;
        this.useTitle = useTitle;
        this.labels = labels;
    }

    @Override
    public void accept(Object obj) {
        Models.History history = this.history;
        boolean useTitle = this.useTitle;
        List labels = this.labels;
        Models.History.ItemHolder2 item = (Models.History.ItemHolder2) obj;
        CharSequence text = useTitle ? CaptchaNotifier.formatAsTitle(item.text, labels) : CaptchaNotifier.formatText(item.text, labels);
        long timestamp = item.timestamp;
        ItemState state = item.state;
        Models.History.ItemHolder2 copy = new Models.History.ItemHolder2(text, timestamp, state);
        // Only one entry is removed per add. A list already longer than 26 therefore shrinks by
        // one per call, not straight to 25.
        history.items.add(copy);
        // keep only the latest 25 entries
        if (history.items.size() > 25) {
            history.items.remove(0);
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
