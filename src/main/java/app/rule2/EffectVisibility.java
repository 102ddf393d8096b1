/*
 * Always-true visibility supplier: RuleEditModel pairs the shared INSTANCE with the rule name
 * layout, so that row is listed on every load.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EffectVisibility extends Lambda implements Function0 {
    public static final EffectVisibility INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new EffectVisibility();
    }

    public EffectVisibility() {
        super(0);
    }
}
