/*
 * Always-true visibility supplier: WebhookSection pairs the shared INSTANCE with the webhook
 * detail layout, so that row leads every webhook block.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WebhookVisibility extends Lambda implements Function0 {
    public static final WebhookVisibility INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new WebhookVisibility();
    }

    public WebhookVisibility() {
        super(0);
    }
}
