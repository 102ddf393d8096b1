package app.config;

import app.codec.AppUtils;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

/**
 * enabled is final and set only to false, so apply always returns its input string unchanged.
 */
public final class ConditionalWrapper implements Function {
    public final boolean enabled;

    public ConditionalWrapper() {
        enabled = false;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        boolean wrap = this.enabled;
        // Input that is not a String throws ClassCastException.
        String value = (String) obj;
        String result = value;
        if (wrap) {
            result = AppUtils.decode(-4868059174238L) + value + AppUtils.decode(-4876649108830L);
        }
        return result;
    }

    @Override
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
