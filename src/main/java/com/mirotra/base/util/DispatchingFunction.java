package com.mirotra.base.util;

import android.os.Bundle;

import app.util.NullChecks;
import loaders.PendingListFactory;
import model.NotificationEntry;
import app.notification.NotificationRuleStore;
import app.notification.SettingsReader;
import app.rule2.RuleEditModel;

import java.util.List;

/**
 * One instance serves several callback interfaces, and `kind` picks what each method does. Kinds
 * 0, 1, 3 and any unlisted kind all make the same call on the input list.
 */
public final class DispatchingFunction implements suppliers.ValueSupplier, suppliers.Condition, functions.Handler2, transforms.Transformer, functions.ItemFunction, functions.Combiner {

    public final int kind;

    public DispatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return rx.RxUtils.fromList((List) input);
            case 1:
                return rx.RxUtils.fromList((List) input);
            case 3:
                return rx.RxUtils.fromList((List) input);
            case 5:
                // The input must be a non-null NotificationEntry, or the cast or the null check
                // throws. The stream emits the notification first, then its pending list.
                NotificationEntry notification = (NotificationEntry) input;

                int r = RuleEditModel.DEFAULT_N;
                NullChecks.checkNotNull("nh", notification);
                rx.RxUtils single = rx.RxUtils.of(notification);
                NotificationRuleStore.Cache cache = NotificationRuleStore.INSTANCE.getCache();
                // The pending list is looked up in the cache under the notification key and
                // created by PendingListFactory only when absent, so later calls reuse it.
                return single.concatWith(rx.RxUtils.fromList((List) streams.Stream2.getOrCompute(cache.pending, notification.key, new PendingListFactory(3, cache))).map(mapping.Mapper.DEFAULT));
            default:
                return rx.RxUtils.fromList((List) input);
        }
    }

    @Override
    public boolean test(Object input) {
        // A null input throws on unboxing, not false.
        return !((Boolean) input);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return new Bundle();
            default:
                return SettingsReader.getPrimaryTag();
        }
    }

    @Override
    public Object apply(Object input, Object input2) {
        // Every pair of inputs gives 0.
        return 0;
    }
}
