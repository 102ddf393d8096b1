package app.consumers;

import app.lormevia.SpamListener;
import app.notification5.NotificationRecord;

import java.util.function.Consumer;

/**
 * Merged-lambda holder: a Consumer bound to one captured value, one behaviour per kind.
 * Kind 5 (NotificationDetailActivity) hands the captured record to each SpamListener it gets.
 */
public final class BoundConsumer implements Consumer {
    public final int kind;
    public final Object value;

    public BoundConsumer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 5:
            default:
                ((SpamListener) obj).onSpamItemChanged((NotificationRecord) this.value);
                return;
        }
    }
}
