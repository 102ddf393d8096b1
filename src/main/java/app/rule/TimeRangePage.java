/*
 * Holds a rule's daily time window as start and end values in milliseconds since midnight. The
 * values are copied from the rule's TimeCondition at construction and packed back by
 * buildTimeCondition. refreshLabels turns the two values into display texts plus an extra label,
 * and it must be called after either value changes.
 */
package app.rule;

import app.lifecycle.ManagedComponent;
import app.listeners.SettingsClickListener;
import app.notification5.Rule;
import app.view.ActionConsumer;
import app.view.BaseActivity;

import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;

public final class TimeRangePage extends ManagedComponent {

    /**
     * Written directly by RangeStartConsumer, as rangeEnd is by RangeEndConsumer; the labels stay
     * stale until refreshLabels runs.
     */
    public int rangeStart;

    public int rangeEnd;
    public CharSequence allDayLabel;
    public String startText;
    public String endText;

    public TimeRangePage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);
        Rule.TimeCondition timeCondition = rule.timeCondition;
        this.rangeStart = timeCondition.rangeStart;
        this.rangeEnd = timeCondition.rangeEnd;
    }

    public final Rule.TimeCondition buildTimeCondition() {
        Rule.TimeCondition timeCondition = new Rule.TimeCondition();
        timeCondition.rangeStart = this.rangeStart;
        timeCondition.rangeEnd = this.rangeEnd;
        return timeCondition;
    }

    public SettingsClickListener startListener = new SettingsClickListener(15, this);


    @Override
    public final int getLayoutId() {
        return 352;
    }
    @Override
    public final void initScope() {
        super.initScope();
        // The three labels are null until this first refresh.
        refreshLabels();
        findComponent(RuleEditPage.class).ifPresent(new ActionConsumer(13, this));
    }

    public final void refreshLabels() {
        this.startText = TimeUtil.formatTimeOfDay(this.context, this.rangeStart);
        this.endText = TimeUtil.formatTimeOfDay(this.context, this.rangeEnd);
        // Equal ends mean the whole day. A start after the end means the window crosses midnight;
        // for example, 22:00 to 06:00 is 79,200,000 against 21,600,000. Otherwise there is no
        // extra label.
        if (this.rangeStart == this.rangeEnd) {
            this.allDayLabel = this.context.getText(R.string.label_filter_rule_extra_all_day);
        } else if (this.rangeStart > this.rangeEnd) {
            this.allDayLabel = this.context.getText(R.string.label_filter_rule_extra_cross_day);
        } else {
            this.allDayLabel = null;
        }
        notifyPropertyChanged(355);
        notifyPropertyChanged(354);
        notifyPropertyChanged(105);
    }



}
