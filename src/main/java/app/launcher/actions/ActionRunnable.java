/*
 * Wraps one deferred call: the activity, tag, code and notification action are fixed in final
 * fields when the object is built. Each run passes exactly those values to the static helper on
 * ActionHandlerActivity, so the call can be handed to any handler or scheduler without further
 * state.
 */
package app.launcher.actions;

import android.app.Notification;

/**
 * Runs {@code ActionHandlerActivity.ActionHelper.copyCaptchaAndRestore} with the captured arguments.
 */
public final class ActionRunnable implements Runnable {

    public final ActionHandlerActivity owner;
    public final String tag;
    public final int code;
    public final Notification.Action action;

    public ActionRunnable(ActionHandlerActivity owner,
                          String tag, int code, Notification.Action action) {
        this.owner = owner;
        this.tag = tag;
        this.code = code;
        this.action = action;
    }

    @Override
    public final void run() {
        ActionHandlerActivity owner = this.owner;
        String tag = this.tag;
        int code = this.code;
        Notification.Action action = this.action;
        ActionHandlerActivity.ActionHelper.copyCaptchaAndRestore(owner, tag, code, action);
    }
}
