package app.chartdata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RuleListFragment's success callback of the ServiceResetAction call in the listener process: the
 * answer is not used.
 */
public enum ServiceResetCallback implements Function1<Object, Unit> {
    INSTANCE;

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
