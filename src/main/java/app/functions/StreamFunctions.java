package app.functions;

import java.util.Arrays;

import app.notification5.Rule;

/**
 * Merged java.util.function.Function of the rule merge (ConfirmClickListener2). Kind 10: a rule's
 * keyword list (textCondition.strArray); kinds 9 and 11: an array as a stream (the flatMap of the
 * app list and of the second keyword list). Worked out from that site.
 */
public final class StreamFunctions implements java.util.function.Function {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                return ((Rule) obj).textCondition.strArray;
            default:
                return Arrays.stream((Object[]) obj);
        }
    }
}
