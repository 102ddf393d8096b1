/*
 * Maps a string to itself or, when enabled is set, to the string placed between two decoded
 * affixes; TemplateUtil.extractPlaceholders runs each match through it.
 */
package app.config;

import app.codec.AppUtils;

import java.util.function.Function;
import java.util.function.Function;

public final class ConditionalWrapper implements Function {
    /**
     * Final and set to false by the only constructor, so apply returns its input unchanged.
     */
    public final boolean enabled;

    public ConditionalWrapper() {
        enabled = false;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        boolean wrap = this.enabled;
        // The input must be a String; any other type throws ClassCastException here.
        String value = (String) obj;
        String result = value;
        if (wrap) {
            result = AppUtils.decode(-4868059174238L) + value + AppUtils.decode(-4876649108830L);
        }
        return result;
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
