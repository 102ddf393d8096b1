package com.mirotra.base.util;

import java.util.Collection;

import java.util.HashSet;

public final class CrashReporter {
    public static final HashSet listeners = new HashSet();
    public static final UncaughtHandlerHolder.ExceptionHandler handler = UncaughtHandlerHolder.handler;

    /**
     * Each registered listener receives the throwable. With no listeners registered, it is
     * dropped.
     */
    public static void reportError(Throwable th) {
        listeners.stream().forEach(new ThrowableConsumer(th));
    }

    /** The callers' other name of reportError (app.view.SwitchConsumer kind 6). */
    public static void report(Throwable th) {
        reportError(th);
    }

    /** NotificationActions' name for handler (the coroutine exception handler). */
    public static final UncaughtHandlerHolder.ExceptionHandler defaultHandler = handler;
}
