/*
 * Keeps a rule's selected weekdays as an int array taken from its WeekCondition. The array is
 * replaced on each toggle and handed back by buildWeekCondition.
 */
package app.rule;

import java.util.stream.IntStream;

import com.mirotra.base.util.FlagMatchPredicate;

import app.lifecycle.ActionConsumer2;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.view.BaseActivity;

public final class WeekDaysPage extends ManagedComponent {

    public int[] days;

    public WeekDaysPage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);
        this.days = rule.weekCondition.days;
    }

    /**
     * Returns true when any entry passes FlagMatchPredicate for the day; an empty array gives
     * false.
     */
    public static boolean containsDay(int[] days, int day) {
        return IntStream.of(days).anyMatch(new FlagMatchPredicate(day, 1));
    }

    // Removes the day if present, otherwise adds it; keeps the days sorted and unique
    public final void toggleDay(int day) {
        // Both branches end in distinct and sorted. With days {1, 3}, adding 2 gives {1, 2, 3},
        // and removing 3 gives {1}.
        this.days = (containsDay(this.days, day) ? IntStream.of(this.days).filter(new NotEqualsPredicate(day)) : IntStream.concat(IntStream.of(this.days), IntStream.of(day)))
                .distinct().sorted().toArray();
        notifyPropertyChanged(69);
    }

    public final Rule.WeekCondition buildWeekCondition() {
        Rule.WeekCondition weekCondition = new Rule.WeekCondition();
        // The condition shares this array. toggleDay builds a new array instead of changing it, so
        // later toggles leave an already built condition unchanged.
        weekCondition.days = this.days;
        return weekCondition;
    }

    @Override
    public final int getLayoutId() {
        return 373;
    }

    @Override
    public final void initScope() {
        super.initScope();
        findComponent(RuleEditPage.class).ifPresent(new ActionConsumer2(15, this));
    }

}
