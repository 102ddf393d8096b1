package functions;

import app.notification5.Rule;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * A stream flatMap step (R8-merged holder of small lambdas), worked out from its two sites:
 * kind 10 (SnoozeTimes.scheduleNextSnooze): a rule to its later actions ("later" = type -1, the
 * snoozes that scheduleNextSnooze times), each as a kotlin.Pair(rule, action); the rule's other
 * actions give null, which the site drops (t0_2.i) (? the actions kept are a guess from the
 * method's name and NotificationPredicate kind 7's test of such pairs);
 * kind 11 (NotificationDebugger.buildDebugJson): a field map to the stream of its entries
 * (NotificationDebugger.entriesStream).
 */
public final class StreamFunction implements Function<Object, Stream<Object>> {
    public final int kind;

    public StreamFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Stream<Object> apply(Object obj) {
        switch (kind) {
            case 10:
                Rule rule = (Rule) obj;
                return Arrays.stream(rule.actions).map(action ->
                        action.type == Rule.Action.ACTION_CODE_LATER ? (Object) new kotlin.Pair<>(rule, action) : null);
            default:
                return (Stream<Object>) app.notifications.NotificationDebugger.entriesStream((Map) obj);
        }
    }
}
