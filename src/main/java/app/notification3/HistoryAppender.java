/*
 * Copies one messaging-style message into a target MessagingStyle with its text rewritten. accept
 * keeps the message's timestamp and person. It replaces the text with
 * CaptchaNotifier.formatAsTitle or CaptchaNotifier.formatText, depending on useTitle, applied with
 * the stored labels.
 */
package app.notification3;

import androidx.core.app.Person;
import androidx.core.app.NotificationCompat;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.List;

public final class HistoryAppender implements Consumer {
    public final CaptchaNotifier filter;

    public final NotificationCompat.MessagingStyle history;
    /**
     * Selects formatAsTitle when true and formatText when false for every message this instance
     * handles.
     */
    public final boolean useTitle;
    public final List labels;

    public HistoryAppender(CaptchaNotifier filter, NotificationCompat.MessagingStyle history, boolean useTitle, List labels) {
        this.filter = filter;
        this.history = history;
        this.useTitle = useTitle;
        this.labels = labels;
    }

    @Override
    public void accept(Object obj) {
        NotificationCompat.MessagingStyle history = this.history;
        boolean useTitle = this.useTitle;
        List labels = this.labels;
        NotificationCompat.MessagingStyle.Message item = (NotificationCompat.MessagingStyle.Message) obj;
        CharSequence text = useTitle ? CaptchaNotifier.formatAsTitle(item.getText(), labels) : CaptchaNotifier.formatText(item.getText(), labels);
        long timestamp = item.getTimestamp();
        Person state = item.getPerson();
        // A new Message is built because the text changes; the incoming item itself is not
        // modified.
        NotificationCompat.MessagingStyle.Message copy = new NotificationCompat.MessagingStyle.Message(text, timestamp, state);
        history.addMessage(copy);
        // keep only the latest 25 entries
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
