/*
 * Single java.util.function.Function whose apply is picked by type. Type 0 closes a
 * SearchCallbacks and yields FALSE, and type 1 reads a purchase flag. Type 2 yields a card sort
 * key, type 3 a fragment's sortByPost, type 4 unwraps an Optional rule, and type 5 passes a bar
 * entry through unchanged. Other types trim a string. andThen and compose use the interface
 * defaults for every type, so chaining behaves like any Function.
 */
package app.chartdata;

import app.chart.HourlyBarChartHelper;
import app.filter.FilterCard;
import app.filter.FilterViewModel;
import app.notification5.HourlyBarEntry;
import app.notification5.Rule;
import app.config.StatusEntry;
import notification.history.NotificationHistoryItem;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final int type;

    public FunctionAdapter(int type) {
        this.type = type;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                ((SearchCallbacks) o).onClose();
                return Boolean.FALSE;
            case 1:
                return ((StatusEntry.PurchaseStatus) o).showPlayPurchased;
            case 2:
                {
                    FilterCard card = (FilterCard) o;
                    int sortType = FilterViewModel.sortType;
                    // Ascending order puts higher match counts first, and within a count higher
                    // rule ids first: count 2 id 5 gives -2000005, which sorts before count 1 id 7
                    // at -1000007. This holds while ids stay below 1000000.
                    return -card.matchCount * 1000000 - card.rule.id;
                }
            case 3:
                {
                    ScrollBarFragment fragment = (ScrollBarFragment) o;
                    String key = NotificationHistoryItem.KEY;
                    return fragment.sortByPost;
                }
            case 4:
                // Optional.get throws NoSuchElementException when the Optional is empty, so
                // callers must pass only present values.
                return (Rule) ((Optional) o).get();
            case 5:
                {
                    HourlyBarEntry entry = (HourlyBarEntry) o;
                    int hourCount = HourlyBarChartHelper.hourCount;
                    return entry;
                }
            default:
                // A null string throws NullPointerException here.
                return ((String) o).trim();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
