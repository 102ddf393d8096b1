package worker;

import java.util.HashSet;

import notify.NotifyCache;

/**
 * The listener's pending scoring keys under the name app.callback.ActionHandler kind 9 reads
 * (only to load the class): notify.NotifyCache.pendingKeys.
 */
public final class TaskRunner {
    public static final HashSet<String> runningTasks = NotifyCache.pendingKeys;

    private TaskRunner() {
    }
}
