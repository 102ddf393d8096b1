package app.listeners;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import app.binding2.Observables;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;

/**
 * java.util.function.Consumer chosen by kind; target is the captured value. Kind 4 adds each
 * Target to the captured Palette.Builder; kind 13 hands the captured AppConditionPage's change
 * streams (its type, property 366, and its app list) to the RuleEditPage, which checks for edits
 * on each of them.
 */
public final class Consumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public Consumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                ((Palette.Builder) this.target).addTarget((Target) obj);
                return;
            default:
                AppConditionPage page = (AppConditionPage) this.target;
                ((RuleEditPage) obj).subscribeAll(Observables.mapToObservable(366, page), Observables.mapToChanges(page.apps));
                return;
        }
    }
}
