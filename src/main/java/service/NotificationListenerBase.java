package service;

import android.content.Intent;
import android.service.notification.NotificationListenerService;

import java.util.HashSet;

import kf.j0_2;
import kf.n1_2;

import m5.d_2;

/**
 * Base for notification listeners. Lifecycle changes go out on lifecycleEvents, and scope is
 * handed null on destroy only after the DESTROY event has been sent.
 */
public abstract class NotificationListenerBase extends NotificationListenerService {

    public final n1_2 scope = a5.b_2.f();
    public final je.b_2<Lifecycle> lifecycleEvents = new je.b_2<>();
    public final HashSet<ServiceListener> listeners = new HashSet<>();

    public NotificationListenerBase() {
        // the scope built here is not kept
        d_2.e(j0_2.b.plus(scope));
    }

    /**
     * Final, so subclasses cannot override it and skip the CREATE event.
     */
    @Override public final void onCreate() {
        super.onCreate();
        lifecycleEvents.e(Lifecycle.CREATE);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        lifecycleEvents.e(Lifecycle.DESTROY);
        for (ServiceListener l : listeners) {
            // no per-listener work on destroy
        }
        scope.b(null);
    }

    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        for (ServiceListener l : listeners) {
            // no per-listener work on start
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public enum Lifecycle {CREATE, DESTROY}
}
