package app.filter;

import android.app.Activity;

import java.util.function.IntFunction;

/**
 * FilterCard's name for StringResourceFunction (a string id to its text); it forwards to it.
 */
public final class DayNameFunction implements IntFunction<String> {
    public final StringResourceFunction function;

    public DayNameFunction(Activity activity) {
        this.function = new StringResourceFunction(activity);
    }

    @Override
    public final String apply(int id) {
        return (String) function.apply(id);
    }
}
