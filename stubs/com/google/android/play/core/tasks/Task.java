/*
 * Stand-in for Play Core's Task (com.google.android.play:core, not served by the registry in the
 * version the app bundles). Same name and public members as the real library: a result that
 * completes once, with listeners run on the executor they were added with.
 */
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class Task<ResultT> {
    private final Object lock = new Object();
    private boolean complete;
    private ResultT result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public Task() {
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final Task<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    /**
     * Completes the task (the library's own completion side; not public API there).
     */
    final void complete(ResultT value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    static <T> Task<T> completed(T value, Exception error) {
        Task<T> task = new Task<T>() {
        };
        task.complete(value, error);
        return task;
    }
}
