/*
 * Maps an action or rule to an int chosen by a fixed kind: kind 0 reads an action's type, kind 1
 * asks the shared RecordStore for the record count of a rule's id, and any other kind returns the
 * rule's id.
 */
package app.notify.hint;

import app.notification.RecordStore;
import app.notification5.Rule;
import app.notification5.Rule.Action;

import java.util.function.ToIntFunction;

public final class ActionIntSelector implements ToIntFunction {

    public final int kind;

    public ActionIntSelector(int i) {
        this.kind = i;
    }

    @Override // j$.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        int i = 0;
        // The argument must match the kind: an Action is needed for kind 0 and a Rule for every
        // other kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Action) obj).type;
            case 1:
                Rule rule = (Rule) obj;
                int ruleId = rule.id;
                RecordStore recordStore = RecordStore.INSTANCE;
                i = recordStore.getRecordCount(ruleId);
                break;
            default:
                i = ((Rule) obj).id;
                break;
        }
        return i;
    }
}
