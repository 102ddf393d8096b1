/*
 * Maps values for Rx and java.util.function pipelines, with the integer kind choosing the
 * conversion: list items to labels, strings stripped of braces, a fragment to its last scroll
 * time, or the input unchanged.
 */
package app.callback;

import io.reactivex.functions.Function;
import app.listeners.AppItemViewModel;
import app.ui.BaseListItem;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchAppFragment;
import app.chartdata.SelectionPresenter;

public final class ValueMapper implements Function, java.util.function.Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                BaseListItem baseListItem = (BaseListItem) obj;
                // Items that are not app rows map to the empty string, so callers always receive a
                // String.
                return baseListItem instanceof AppItemViewModel ? ((AppItemViewModel) baseListItem).label : "";
            case 1:
                // Removes every brace, not just the outer pair: "{a}b{c}" becomes "abc".
                return ((String) obj).replace("{", "").replace("}", "");
            case 2:
                return ((ScrollBarFragment) obj).lastScrollTime;
            case 16:
                // SelectionPresenter's last map: the sorted rows pass on as they are, since its item
                // fetcher (SearchAppItemBinder) takes the row itself.
                return obj;
            default:
                // Any kind not listed above lands here and treats the input as an app row, so
                // other types throw ClassCastException.
                AppItemViewModel appItem = (SearchAppFragment) obj;
                return appItem.label;
        }
    }
}
