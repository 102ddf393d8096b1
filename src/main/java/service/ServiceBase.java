/*
 * Base Service that emits CREATE and DESTROY on an RxJava PublishSubject, holds a set of
 * ServiceListeners, and keeps a coroutineScope field built from the IO dispatcher plus a
 * SupervisorJob. onDestroy cancels that job once DESTROY has been published. onCreate is final,
 * while onDestroy and onStartCommand can be overridden.
 */
package service;

import android.app.Service;
import android.content.Intent;

import java.util.HashSet;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import m5.d_2;

public abstract class ServiceBase extends Service {

    public final Job scope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * The context handed in combines the IO dispatcher with scope, so scope is the parent job for
     * this coroutineScope.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope = d_2.e(Dispatchers.getIO().plus(scope));
    public final io.reactivex.subjects.PublishSubject<Lifecycle> lifecycleEvents = io.reactivex.subjects.PublishSubject.create();
    public final HashSet<ServiceListener> listeners = new HashSet<>();

    @Override public final void onCreate() {
        super.onCreate();
        lifecycleEvents.onNext(Lifecycle.CREATE);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        lifecycleEvents.onNext(Lifecycle.DESTROY);
        for (ServiceListener l : listeners) {
            // no per-listener work on destroy
        }
        // Cancelling the SupervisorJob also cancels any child jobs it is still running.
        scope.cancel(null);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        for (ServiceListener l : listeners) {
            // no per-listener work on start
        }
        // The return value comes straight from Service's default onStartCommand.
        return super.onStartCommand(intent, flags, startId);
    }

    public enum Lifecycle {CREATE, DESTROY}
}
