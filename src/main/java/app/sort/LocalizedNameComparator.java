/*
 * Orders RuleStats by the app names that AppLabelUtils gives for each side's nh, compared with the
 * shared locale-aware collator from SortOrders. App.instance must be a MainApplication, or the
 * cast fails.
 */
package app.sort;

import java.util.Comparator;

import app.oblanex.AppLabelUtils;
import app.notification5.RuleStats;
import app.startup.MainApplication;
import app.view.App;

public final class LocalizedNameComparator implements Comparator<RuleStats> {

    @Override
    public final int compare(RuleStats _this, RuleStats that) {
        return SortOrders.collator.compare(AppLabelUtils.getAppName((MainApplication) App.instance, _this.nh), AppLabelUtils.getAppName((MainApplication) App.instance, that.nh));
    }
}
