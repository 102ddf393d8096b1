/*
 * Orders RuleStats by trying each comparator in list order and returning the first nonzero result;
 * the list is held exactly as passed.
 */
package app.sort;

import java.util.Comparator;
import java.util.List;

import app.notification5.RuleStats;


public final class ChainedComparator implements Comparator<RuleStats> {

    public final List<Comparator<RuleStats>> _comparators;

    public ChainedComparator(List comparators) {
        _comparators = comparators;
    }

    @Override
    public final int compare(RuleStats obj1, RuleStats obj2) {
        for (Comparator<RuleStats> comparator : _comparators) {
            int result = comparator.compare(obj1, obj2);
            if (result != 0) {
                return result;
            }
        }

        // Every comparator tied, or the list was empty, so the two values count as equal.
        return 0;
    }
}
