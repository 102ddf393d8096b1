package app.branovel;

import app.flow.SubscriptionHost;

/**
 * The callback a SubscriptionHost is built with: it gets the host's value on every change
 * (through app.flow.ActionDispatcher kind 0 and DispatchRelay, as a SubscriptionHost.Listener).
 */
public interface InputActionHandler extends SubscriptionHost.Listener {
}
