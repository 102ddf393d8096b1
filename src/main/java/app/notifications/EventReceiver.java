package app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands every intent it receives to its subject.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final PublishSubject<Intent> subject;

    public EventReceiver(PublishSubject<Intent> subject) {
        this.subject = subject;
        ReceiverRegistry.receivers.add(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.subject.onNext(intent);
    }
}
