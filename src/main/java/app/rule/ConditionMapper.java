/*
 * Function whose kind picks the mapping: kind 0 turns an effect's edit model into a Rule.Action
 * for RuleEditPage.buildRule, while kind 1 and any other kind unwrap a ListItem to its model.
 * andThen and compose behave the same for every kind.
 */
package app.rule;

import app.chips.ListItem;
import app.notification5.Rule;
import app.rule.effect.EffectDetailModel;

import java.util.function.Function;
import java.util.function.Function;

public final class ConditionMapper implements Function {
    public final int kind;
    @Override // j$.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }


    @Override // j$.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
    public ConditionMapper(int kind2) {
        this.kind = kind2;
    }
    @Override // j$.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                EffectDetailModel effect = (EffectDetailModel) obj;
                Rule.Action action = null;
                // An unchecked effect maps to null, so it yields no action.
                if (effect.checked.get()) {
                    action = new Rule.Action();
                    // The type is set before applyToRule receives the action.
                    action.type = effect.getActionType();
                    effect.applyToRule(action);
                }
                return action;
            case 1:
                return ((ListItem) obj).model;
            default:
                return ((ListItem) obj).model;
        }
    }
}
