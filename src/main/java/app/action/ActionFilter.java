package app.action;

import android.app.Notification;

import app.notification3.CaptchaNotifier;

/**
 * What keeps a notification's actions: app.notification3.CaptchaNotifier (app.lifecycle
 * FilterPredicate kind 4, built by CaptchaNotifier.findCopyAction).
 */
public interface ActionFilter {
    /** = CaptchaNotifier.isCaptchaAction: the action is the captcha's copy action. */
    static boolean accepts(ActionFilter filter, Notification.Action action) {
        return CaptchaNotifier.isCaptchaAction((CaptchaNotifier) filter, action);
    }
}
