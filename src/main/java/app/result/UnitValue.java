package app.result;

import kotlin.Unit;

/**
 * What the app's Kotlin lambdas return when they have no result: kotlin.Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
