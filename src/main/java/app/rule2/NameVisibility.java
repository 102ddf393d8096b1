/*
 * Always-true visibility supplier: RuleEditModel pairs the shared INSTANCE with the rule name
 * layout, so that row appears whenever the rule section is built.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NameVisibility extends Lambda implements Function0 {
    public static final NameVisibility INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new NameVisibility();
    }

    public NameVisibility() {
        super(0);
    }
}
