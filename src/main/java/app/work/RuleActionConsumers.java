package app.work;

import app.notification5.Rule;
import app.notify.hint.ActionUtils;

/**
 * Merged java.util.function.Consumer of the rule merge. Kind 6 (ConfirmClickListener2, target the
 * origin rules): each action of the picked rule takes in the actions of the same type of the origin
 * rules (ActionUtils.mergeAction, which leaves actions of other types alone) (the
 * site's comment: "each of the picked rule's actions is handed the origin rule").
 */
public final class RuleActionConsumers implements java.util.function.Consumer<Object> {
    public final int kind;
    public final Object target;

    public RuleActionConsumers(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Rule.Action action = (Rule.Action) obj;
        for (Rule origin : (Rule[]) this.target) {
            if (origin == null || origin.actions == null) {
                continue;
            }
            for (Rule.Action other : origin.actions) {
                ActionUtils.mergeAction(action, other);
            }
        }
    }
}
