/*
 * Queues Runnables on a shared instance and starts a background thread, built around a c_2 given
 * this instance, only while no thread is recorded. The static accessors hand that thread code the
 * queue and let it clear the field.
 */
package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

public final class b_2 {
    private static b_2 a = new b_2();
    private Thread b = null;
    private LinkedList<Runnable> c = new LinkedList();

    public final void a(Runnable r) {
        synchronized (this) {
            // Adding and the thread check share the instance lock, so two callers cannot both
            // start a thread.
            this.c.add(r);
            if (this.b == null) {
                this.b = new Thread(new c_2(this));
                this.b.start();
            }
        }
    }

    public static b_2 a() {
        return a;
    }

    public static LinkedList a(b_2 executor) {
        return executor.c;
    }

    // Clears the worker thread so that the next task starts a new one.
    public static Thread b(b_2 executor) {
        executor.b = null;
        return null;
    }
}
