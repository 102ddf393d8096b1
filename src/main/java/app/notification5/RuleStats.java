package app.notification5;

import java.util.List;

/**
 * The records of one group (one app) in the statistics: the list, its first record (which names
 * the group), and how many of them a rule filtered.
 */
public class RuleStats {
    public final List<NotificationRecord> nhList;
    public final NotificationRecord nh;
    public final int filteredCount;

    public RuleStats(List<NotificationRecord> nhList) {
        this.nhList = nhList;
        this.nh = nhList.isEmpty() ? null : nhList.get(0);
        int filtered = 0;
        for (NotificationRecord record : nhList) {
            if (record.filterRuleIds != null && record.filterRuleIds.length != 0) {
                filtered++;
            }
        }
        this.filteredCount = filtered;
    }
}
