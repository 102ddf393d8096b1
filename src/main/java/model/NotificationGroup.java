package model;

import app.notification5.NotificationRecord;
import app.notification5.RuleStats;

import java.util.List;

/**
 * One app's records in the statistics under the decompiler's name (NotificationTasks kind 1, a
 * kind no site builds): the same thing as app.notification5.RuleStats (nhList, nh,
 * filteredCount).
 */
public class NotificationGroup extends RuleStats {

    public NotificationGroup(List<NotificationRecord> nhList) {
        super(nhList);
    }
}
