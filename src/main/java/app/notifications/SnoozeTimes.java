package app.notifications;

import android.util.Pair;

import com.mirotra.base.util.DateUtil;
import com.mirotra.nq.R;

import config.RuleRepository;
import functions.MapFunction;
import functions.ResultConsumer;
import functions.StreamFunction;
import helpers.RuleFilter;
import helpers.TimesFunction;
import app.notification5.Rule;
import reactive.LifecycleTransformers;
import scope.AppScope;
import tasks.ErrorConsumer;

import java.util.Collection;
import java.util.stream.IntStream;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SnoozeTimes {

    /**
     * Returns the milliseconds from now until each weekday of the rule starts, this week and next,
     * keeping only future ones.
     */
    public static long[] matchingDays(Pair input) {
        Rule rule = (Rule) input.first;
        Rule.Action aim = (Rule.Action) input.second;

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK); // 1 to 7

        // the milliseconds of now
        long now = System.currentTimeMillis();

        int today_mm = DateUtil.millisOfDay(now);
        return IntStream.of(rule.weekCondition.days)
            .flatMap(new DayOffsets(today))
            .mapToLong(new DayToMillis())
            .map(new WeekOffsetOperator(today_mm, rule))
            .filter(new PositiveLong())
            .toArray();
    }

    /**
     * Returns this week's offset and the same weekday next week. The first may be zero or
     * negative, and PositiveLong drops those later. For example, today 5 and day 2 give -3 and 4.
     */
    public static IntStream daysBetween(int today, int dayOfWeek) {
        int offset = dayOfWeek - today;

        int next = offset + 7;

        return IntStream.of(offset, next);
    }

    /**
     * Schedules one timer for the nearest future time across all rules. An empty stream yields -1,
     * and then nothing is scheduled.
     */
    public static void scheduleNextSnooze() {
        // 取所有规则中最近的一个时间点
        long duration = androidx.appcompat.widget.t0_2.i(7,
                        RuleRepository.INSTANCE.getRules().stream()
                                .filter(new RuleFilter(2))
                                .flatMap(new StreamFunction(10)))
                .map(new MapFunction(4))
                .flatMapToLong(new TimesFunction(7))
                .filter(new FutureFilter())
                .min()
                .orElse(-1L);

        if (duration < 0) {
            // nothing to do
            return;
        }

        ((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.timer(duration, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                .as(
                        LifecycleTransformers.bind(
                                R.id.func_cycle_later,
                                AppScope.get(),
                                true
                        )
                ))
                .subscribe(
                        new ResultConsumer(2),
                        new ErrorConsumer(5)
                );
    }

}
