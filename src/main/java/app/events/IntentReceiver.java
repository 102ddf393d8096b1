package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards each received broadcast intent to the emitter.
 */
public final class IntentReceiver extends BroadcastReceiver {

    public final ld.m_2 emitter;


    public IntentReceiver(yd.d_2.a_2 source) {
        this.emitter = source;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!((yd.d_2.a_2) emitter).a()) {
            ((yd.d_2.a_2) emitter).d(intent);
        }
    }
}
