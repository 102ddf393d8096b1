package app.tasks;

import app.screens2.ExitScreen;

/**
 * R8 merged-lambda holder (Runnable), one kind per caller. Kind 15 is ExitScreen's back press on
 * the priority-notification activity: 1.2 s after the press, the activity closes and its task
 * leaves recents, as the screen's own "service gone" broadcast does (the delay lets the back
 * animation play; guess from the names, the caller only posts it).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((ExitScreen) this.target).context.finishAndRemoveTask();
                return;
        }
    }
}
