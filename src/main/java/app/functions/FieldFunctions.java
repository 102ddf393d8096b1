package app.functions;

import app.notification5.Rule;

/**
 * Merged java.util.function.Function of the rule merge (ConfirmClickListener2). Kind 14: a rule's
 * third keyword list (textCondition.strArray2). Worked out from that site.
 */
public final class FieldFunctions implements java.util.function.Function {
    public final int kind;

    public FieldFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Rule) obj).textCondition.strArray2;
    }
}
