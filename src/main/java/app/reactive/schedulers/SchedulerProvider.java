package app.reactive.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The callers' name for RxJava's schedulers (app.lormevia.NotificationDetailPresenter):
 * IO = Schedulers.io(), main() = AndroidSchedulers.mainThread().
 */
public final class SchedulerProvider {
    public static final Scheduler IO = Schedulers.io();

    private SchedulerProvider() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
