/*
 * Always-true visibility supplier: RuleEditModel pairs the shared INSTANCE with the test title
 * layout, so that row is listed on every load.
 */
package app.rule2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TestVisibility extends Lambda implements Function0 {
    public static final TestVisibility INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new TestVisibility();
    }

    public TestVisibility() {
        super(0);
    }
}
