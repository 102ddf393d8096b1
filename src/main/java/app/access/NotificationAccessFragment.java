package app.access;

import app.lifecycle.BindableBase;

/**
 * The notification-access state that app.binding.ActionDispatcher's default kind stores and
 * announces (properties 60 and 12). No code of the app builds that kind.
 */
public class NotificationAccessFragment extends BindableBase {
    public int accessState;
}
