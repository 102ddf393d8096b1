package app.functions;

import java.util.Arrays;

import app.notification5.Rule;

/**
 * Merged java.util.function.Function of the rule merge (ConfirmClickListener2). Kind 4: a rule's apps
 * (appCondition.appUIDs); kind 5: its second keyword list (textCondition.strArray1); kind 6: an array
 * as a stream (the flatMap of the third keyword list). Worked out from that site.
 */
public final class ValueFunctions implements java.util.function.Function {
    public final int kind;

    public ValueFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return ((Rule) obj).appCondition.appUIDs;
            case 5:
                return ((Rule) obj).textCondition.strArray1;
            default:
                return Arrays.stream((Object[]) obj);
        }
    }
}
