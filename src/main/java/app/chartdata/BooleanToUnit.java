/*
 * A one-argument function that takes a Boolean argument and always returns UnitValue.INSTANCE, so
 * callers that need a Unit-returning callback can share the single instance in INSTANCE.
 */
package app.chartdata;

import app.function.OneArgFunction;
import app.result.UnitValue;
import app.util.LambdaBase;

public final class BooleanToUnit extends LambdaBase implements OneArgFunction {
    public static final BooleanToUnit INSTANCE;
    
    static {
        INSTANCE = new BooleanToUnit();
    }
    
    public BooleanToUnit() {
        super(1);
    }
    
    @Override
    public final Object call(final Object o) {
        final Boolean b = (Boolean)o;
        return UnitValue.INSTANCE;
    }
}
