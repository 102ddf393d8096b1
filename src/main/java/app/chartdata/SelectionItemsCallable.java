package app.chartdata;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.notification.RuleManager;

/**
 * The rows of SelectionFragment's rule list: a copy of the stored rules (RuleManager.getRules(),
 * highest id first), which FilterRuleItemFetcher turns into FilterRuleItems.
 */
public final class SelectionItemsCallable implements Callable<Object> {

    @Override
    public final Object call() {
        return new ArrayList<>(RuleManager.INSTANCE.getRules());
    }
}
