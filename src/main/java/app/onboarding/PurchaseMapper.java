package app.onboarding;

import java.util.List;

/**
 * The map step of the purchase restore (app.listeners.ActionClickListener kind 4, HomeScreen's
 * restore button): the "inapp" purchase query's answer becomes the list whose purchases
 * notification.history.ItemFilter(6) then emits one by one. The query (KeyedTask "inapp" ->
 * NotificationActionHandler kind 11) already answers with the purchase list, so kind 1 hands it
 * on as it is (?: no site shows more of this holder).
 */
public final class PurchaseMapper implements io.reactivex.functions.Function {
    public final int kind;

    public PurchaseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
