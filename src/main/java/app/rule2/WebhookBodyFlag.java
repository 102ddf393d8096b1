/*
 * Visibility supplier that returns the boolean fixed at construction; WebhookSection creates one
 * on each invoke to show or hide the post-body row.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WebhookBodyFlag extends Lambda implements Function0 {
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
