package app.listeners;

import app.notification.RuleManager;
import app.notification5.Rule;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * java.util.function.Consumer chosen by kind. Kind 9 gives a restored rule the next id of the
 * captured counter and saves it, keeping the rule's own modification time.
 */
public final class RuleIdAssigner implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public RuleIdAssigner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Rule rule = (Rule) obj;
        rule.id = ((AtomicInteger) this.target).getAndIncrement();
        RuleManager.INSTANCE.saveRule(rule, false);
    }
}
