/*
 * Stand-in for Play Core's RuntimeExecutionException (com.google.android.play:core): what
 * Task.getResult() throws for a failed task.
 */
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
