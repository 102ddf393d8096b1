/*
 * Base NotificationListenerService that publishes its create and destroy events on an RxJava
 * PublishSubject, keeps a set of ServiceListeners, and owns a Kotlin SupervisorJob that is
 * cancelled when the service is destroyed. onCreate and onStartCommand are final, while subclasses
 * can override onDestroy.
 */
package service;

import android.content.Intent;
import android.service.notification.NotificationListenerService;

import java.util.HashSet;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import m5.d_2;

public abstract class NotificationListenerBase extends NotificationListenerService {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, and cancelling it in
     * onDestroy ends all of its children.
     */
    public final Job scope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * A PublishSubject only delivers to current subscribers, so a subscriber added after onCreate
     * never sees CREATE.
     */
    public final io.reactivex.subjects.PublishSubject<Lifecycle> lifecycleEvents = io.reactivex.subjects.PublishSubject.create();
    public final HashSet<ServiceListener> listeners = new HashSet<>();

    public NotificationListenerBase() {
        // the scope built here is not kept
        d_2.e(Dispatchers.getIO().plus(scope));
    }

    @Override public final void onCreate() {
        super.onCreate();
        lifecycleEvents.onNext(Lifecycle.CREATE);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // DESTROY is emitted after the platform's onDestroy and before the job is cancelled.
        lifecycleEvents.onNext(Lifecycle.DESTROY);
        for (ServiceListener l : listeners) {
            // no per-listener work on destroy
        }
        scope.cancel(null);
    }

    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        for (ServiceListener l : listeners) {
            // no per-listener work on start
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public enum Lifecycle {CREATE, DESTROY}
}
