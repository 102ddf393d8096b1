/*
 * Callable that returns RuleManager.INSTANCE's current rules each time it is called.
 */
package app.chartdata;

import app.notification.RuleManager;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Object> {

    @Override
    public Object call() {
        return RuleManager.INSTANCE.getRules();
    }
}
