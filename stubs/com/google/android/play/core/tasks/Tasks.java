/*
 * Stand-in for Play Core's Tasks (com.google.android.play:core): the stand-in review manager
 * builds its finished tasks here.
 */
package com.google.android.play.core.tasks;

public final class Tasks {
    private Tasks() {
    }

    /**
     * A finished task (library-internal in the real Play Core; used by the review stand-in).
     */
    public static <T> Task<T> forResult(T value) {
        return Task.completed(value, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return Task.completed(null, exception);
    }
}
