/*
 * Int sort key chosen by kind. Kind 0 gives a Rule's negated id, so an ascending sort lists rules
 * from the highest id down; any other kind gives a PieChartEntry's count. RuleManager.getRules
 * sorts with kind 0.
 */
package app.notification;

import app.notification5.PieChartEntry;
import app.notification5.Rule;

import java.util.function.ToIntFunction;

public final class RuleSortKey implements ToIntFunction {
    public final int kind;
    @Override
    public int applyAsInt(Object object) {
        switch (kind) {
            case 0:
                Rule rule = (Rule) object;
                {
                    return -rule.id;
                }
            default:
                PieChartEntry pieChartEntry = (PieChartEntry) object;
                {
                    int count = pieChartEntry.count;
                    return count;
                }
        }
    }

    public RuleSortKey(int i) {
        this.kind = i;
    }
}
