package com.mirotra.base.util;

/**
 * The merged RxJava function ConfigDispatcher under the name MainTabsPage uses (kind 14: a
 * MainTabsPage.PageEvent to its page id).
 */
public final class CommonFunctions implements io.reactivex.functions.Function<Object, Object> {
    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return new ConfigDispatcher(kind).apply(obj);
    }
}
