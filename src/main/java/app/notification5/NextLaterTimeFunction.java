package app.notification5;

import android.text.format.DateUtils;

import com.mirotra.base.util.TimeUtil;

import java.util.function.IntToLongFunction;

/**
 * For one later time of day (milliseconds after local midnight, as Rule.Action.getLaterTimes holds
 * them) gives how long it is from now until that time comes next: today's, or tomorrow's once
 * today's has passed. Rule.Action.getNextLaterTime takes the shortest; ActionMatchPredicate wants
 * it above one minute for a later (snooze) action.
 */
public final class NextLaterTimeFunction implements IntToLongFunction {
    public final Rule.Action action;
    public final long now;

    public NextLaterTimeFunction(Rule.Action action, long now) {
        this.action = action;
        this.now = now;
    }

    @Override
    public final long applyAsLong(int timeOfDay) {
        long time = TimeUtil.toUtcMillisOfDay(TimeUtil.getLocalDayNumber(now)) + timeOfDay;
        if (time <= now) {
            time += DateUtils.DAY_IN_MILLIS;
        }
        return time - now;
    }
}
