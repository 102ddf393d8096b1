/*
 * Takes each integer count it receives and mirrors it onto one ItemStateHolder: the holder is
 * marked selected while the count is positive, and its subtitle shows that count.
 */
package app.chartdata;

import app.function.OneArgFunction;
import itemstate.ItemStateHolder;
import app.result.UnitValue;
import app.util.LambdaBase;
import app.util.NullChecks;

public final class CountObserver extends LambdaBase implements OneArgFunction {
    public final ItemStateHolder searchState;

    public CountObserver(final ItemStateHolder searchState) {
        super(1);
        this.searchState = searchState;
    }

    @Override
    public final Object call(final Object o) {
        final Integer value = (Integer)o;
        final androidx.databinding.ObservableBoolean selected = this.searchState.selected;
        NullChecks.checkExpression("count", value);
        selected.set(value.intValue() > 0);
        // For a count of 3, selected becomes true and the subtitle is "3"; for 0 or any negative
        // count, selected is false and the subtitle is set to null, which hides the number.
        this.searchState.subtitle.set((value.intValue() > 0) ? String.valueOf(value) : null);
        return UnitValue.INSTANCE;
    }
}
