/*
 * Holds a quiet-hours rule stored as JSON: an array of times of day and an app filter made of a
 * type code and a package list.
 */
package app.notification5;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;
import app.pkg.PackageUser;

public final class QuietHoursRule {

    /**
     * The default single entry is 20 hours in milliseconds: 20 * 3_600_000 = 72,000,000.
     */
    @JSONField(name = "times")
    public int[] timeOfDays = new int[]{
            20 * 3_600_000,
    };

    @JSONField(name = "app")

    public AppFilter appModel = new AppFilter();

    public final static class AppFilter {
        public static final int TYPE_ALL = 0;
        public static final int TYPE_CONTAINS = 1;
        public static final int TYPE_NOT_CONTAINS = TYPE_CONTAINS + 1;

        @JSONField(name = "type")
        public int type = TYPE_ALL;
        @JSONField(name = "apps")
        public List<PackageUser> apps = (List<PackageUser>) (List) kotlin.collections.CollectionsKt.emptyList();
    }

}
