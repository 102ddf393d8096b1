package service;

import android.app.Service;
import android.content.Intent;

import java.util.HashSet;

import kf.j0_2;
import kf.n1_2;

import m5.d_2;

/**
 * Same lifecycle pattern as the listener base, but coroutineScope is kept as a field and built
 * from scope.
 */
public abstract class ServiceBase extends Service {

    public final n1_2 scope = a5.b_2.f();
    public final pf.c_2 coroutineScope = d_2.e(j0_2.b.plus(scope));
    public final je.b_2<Lifecycle> lifecycleEvents = new je.b_2<>();
    public final HashSet<ServiceListener> listeners = new HashSet<>();

    @Override public final void onCreate() {
        super.onCreate();
        lifecycleEvents.e(Lifecycle.CREATE);
    }

    /**
     * DESTROY is emitted before scope.b(null) runs, so subscribers receive it first.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        lifecycleEvents.e(Lifecycle.DESTROY);
        for (ServiceListener l : listeners) {
            // no per-listener work on destroy
        }
        scope.b(null);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        for (ServiceListener l : listeners) {
            // no per-listener work on start
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public enum Lifecycle {CREATE, DESTROY}
}
