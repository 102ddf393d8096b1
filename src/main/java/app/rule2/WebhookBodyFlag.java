package app.rule2;

import functions.Session;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the value fixed at construction. WebhookSection builds a new one on each call.
 */
public final class WebhookBodyFlag extends Lambda implements Session {
    public final boolean enabled;

    public WebhookBodyFlag(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return enabled;
    }
}
