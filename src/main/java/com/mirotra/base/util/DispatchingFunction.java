/*
 * Stands in for several RxJava and java.util.function callbacks in one class, with the
 * constructor's kind choosing the behavior inside apply and get. Every kind except 5 makes the
 * one-argument apply turn a List into an Observable of its elements. Kind 5 emits a notification
 * record followed by the rule list cached for its key. test negates a Boolean, and get yields
 * either a fresh Bundle or the primary tag from SettingsReader.
 */
package com.mirotra.base.util;

import android.os.Bundle;

import app.util.NullChecks;
import app.notification5.NotificationRecord;
import app.notification.NotificationRuleStore;
import app.notification.SettingsReader;
import app.rule2.RuleEditModel;

import java.util.List;

public final class DispatchingFunction implements java.util.function.Supplier, io.reactivex.functions.Predicate, io.reactivex.functions.Function, java.util.function.Function, io.reactivex.functions.BiFunction {

    /**
     * Fixed at construction; kinds 0, 1, 3 and any unlisted value behave the same in apply.
     */
    public final int kind;

    public DispatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return io.reactivex.Observable.fromIterable((List) input);
            case 1:
                return io.reactivex.Observable.fromIterable((List) input);
            case 3:
                return io.reactivex.Observable.fromIterable((List) input);
            case 5:
                NotificationRecord notification = (NotificationRecord) input;

                // Fails fast with the label nh before the record's key is read.
                NullChecks.checkNotNull("nh", notification);
                io.reactivex.Observable single = io.reactivex.Observable.just(notification);
                NotificationRuleStore.RuleCache cache = NotificationRuleStore.INSTANCE.getCache();
                // The record itself is emitted first, then the list stored in the cache's pending
                // map under the record's key; through computeIfAbsent, loadList runs only when
                // that key has no entry yet, so later records with the same key reuse the stored
                // list.
                return single.concatWith(io.reactivex.Observable.fromIterable((List) cache.pending.computeIfAbsent(notification.key, cache::loadList)));
            default:
                return io.reactivex.Observable.fromIterable((List) input);
        }
    }

    @Override
    public boolean test(Object input) {
        // Unboxing makes a null input throw NullPointerException; true maps to false and false to
        // true.
        return !((Boolean) input);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Each call returns a new, empty Bundle; every other kind reads the primary tag.
            case 1:
                return new Bundle();
            default:
                return SettingsReader.getPrimaryTag();
        }
    }

    @Override
    public Object apply(Object input, Object input2) {
        return 0;
    }
}
