/*
 * Fires a notification action's PendingIntent when run, and skips silently when the action or its
 * intent is null. run may throw PendingIntent.CanceledException, which reaches the DelayedActions
 * caller through the ThrowingRunnable signature.
 */
package app.launcher.actions;

import android.app.Notification;
import android.app.PendingIntent;

import app.events.DelayedActions;

/**
 * Sends the action's {@link PendingIntent} if the action and its intent are present.
 */
public final class PendingIntentRunnable implements DelayedActions.ThrowingRunnable {

    public final int mode;
    public final Notification.Action action;

    public PendingIntentRunnable(Notification.Action action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() throws PendingIntent.CanceledException {
        switch (mode) {
            case 0: {
                Notification.Action pendingAction = action;
                if (pendingAction != null) {
                    PendingIntent actionIntent = pendingAction.actionIntent;
                    if (actionIntent != null) {
                        // send throws CanceledException when the PendingIntent has been cancelled
                        // and can no longer be sent.
                        actionIntent.send();
                    }
                }
                return;
            }
            default: {
                Notification.Action pendingAction = action;
                if (pendingAction != null) {
                    PendingIntent actionIntent = pendingAction.actionIntent;
                    if (actionIntent != null) {
                        actionIntent.send();
                    }
                }
                return;
            }
        }
    }
}
