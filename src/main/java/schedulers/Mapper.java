package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's scheduler holder under the name NotificationHistoryLoader uses
 * (schedulers.Mapper.background = Schedulers.io()). A facade.
 */
public final class Mapper {
    public static final Scheduler background = Schedulers.io();
}
