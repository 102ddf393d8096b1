package app.notifications;

import android.content.BroadcastReceiver;

import java.util.HashSet;

/**
 * The EventReceivers registered so far.
 */
public final class ReceiverRegistry {
    public static final HashSet<BroadcastReceiver> receivers = new HashSet<>();
}
