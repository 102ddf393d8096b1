/*
 * A BroadcastReceiver that forwards each received Intent to an Observable emitter, so broadcasts
 * become stream items.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {

    public final io.reactivex.ObservableEmitter emitter;


    public IntentReceiver(io.reactivex.ObservableEmitter source) {
        this.emitter = source;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Once the subscriber disposes, intents that still arrive are dropped rather than sent to
        // a finished emitter.
        if (!((io.reactivex.ObservableEmitter) emitter).isDisposed()) {
            ((io.reactivex.ObservableEmitter) emitter).onNext(intent);
        }
    }
}
