/*
 * Always-true visibility supplier: WebhookSection pairs the shared INSTANCE with the webhook debug
 * layout, so that row is always listed with the webhook rows.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WebhookDebugVisibility extends Lambda implements Function0 {
    public static final WebhookDebugVisibility INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new WebhookDebugVisibility();
    }

    public WebhookDebugVisibility() {
        super(0);
    }
}
