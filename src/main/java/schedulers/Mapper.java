package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's scheduler holder under the name NotificationHistoryLoader uses (G8's line:
 * schedulers.Mapper.background = Schedulers.io()). Written by G5e as a facade.
 */
public final class Mapper {
    public static final Scheduler background = Schedulers.io();
}
