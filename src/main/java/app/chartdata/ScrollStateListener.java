/*
 * Moves the rule list's scroll-down Tween in response to scroll events from ScrollStateTracker. A
 * direction change to 8193 sets its progress to 0, and 8194 sets it to 1. Entering tracking state
 * 4097 also sets it to 1.
 */
package app.chartdata;

import app.anim.ProgressTarget;
import app.animation.Tween;
import app.items.ScrollStateTracker;
import com.mirotra.nq.R;

public final class ScrollStateListener extends ScrollStateTracker {
    public final RuleListFragment owner;

    public ScrollStateListener(final RuleListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDirectionChanged(final int n) {
        final Integer id = R.id.a_filter_rules_rv_scroll_down;
        final ProgressTarget target;
        final float progress;
        // Both handled directions read the same Tween under the scroll-down id and differ only in
        // progress; any other direction returns before a Tween is looked up.
        if (n != 8193) {
            if (n != 8194) {
                return;
            }
            final RuleListFragment owner = this.owner;
            target = (Tween) androidx.appcompat.widget.t0_2.b(owner).defaultFactory.get(id);
            progress = 1.0f;
        }
        else {
            final RuleListFragment owner2 = this.owner;
            target = (Tween) androidx.appcompat.widget.t0_2.b(owner2).defaultFactory.get(id);
            progress = 0.0f;
        }
        target.applyProgress(progress);
    }

    @Override
    public final void onTrackingStateChanged(final int n) {
        // Every other tracking state leaves the Tween as it is.
        if (n == 4097) {
            final RuleListFragment owner = this.owner;
            ((Tween) androidx.appcompat.widget.t0_2.b(owner).defaultFactory.get(R.id.a_filter_rules_rv_scroll_down)).applyProgress(1.0f);
        }
    }
}
