package app.rxutil;

/**
 * Runs a task off the main thread (BackupPage): on RxJava's io scheduler.
 */
public final class AsyncRunner {
    public static void runAsync(Runnable task) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(task);
    }
}
