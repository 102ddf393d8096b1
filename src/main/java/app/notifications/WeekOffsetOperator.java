package app.notifications;

import java.util.function.LongUnaryOperator;
import java.util.function.LongUnaryOperator;

import app.notification5.Rule;

/**
 * 将相对天数的毫秒值换算为偏移，并加上规则的开始时间。
 */
public final class WeekOffsetOperator implements LongUnaryOperator {

    /**
     * Subtracted from the day offset. SnoozeTimes passes the milliseconds already elapsed today.
     */
    public final int dayOfWeek;
    public final Rule condition;

    public WeekOffsetOperator(int dayOfWeek, Rule condition) {
        this.dayOfWeek = dayOfWeek;
        this.condition = condition;
    }

    @Override
    public LongUnaryOperator andThen(LongUnaryOperator operator) {
        return LongUnaryOperator.super.andThen(operator);
    }

    @Override
    public long applyAsLong(long selectedDay) {
        // 判断是否为全天规则
        boolean allDay = condition.timeCondition.rangeStart == condition.timeCondition.rangeEnd;
        // 全天规则的开始时间是本日 00:00，非全天则使用开始时间的时分
        int startTime = allDay ? 0 : condition.timeCondition.rangeStart;
        // Gives the time from now until the rule starts on that day. For example, one day ahead at
        // 10:00 with an all-day rule: 86400000 - 36000000 = 50400000 (14 h).
        return selectedDay - dayOfWeek + startTime;
    }

    @Override
    public LongUnaryOperator compose(LongUnaryOperator operator) {
        return LongUnaryOperator.super.compose(operator);
    }
}
