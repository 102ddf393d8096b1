package app.notification5;

import java.util.List;

import app.builder.SerializedField;
import app.collection.ListUtils.EmptyLists;
import app.pkg.PackageUser;

public final class QuietHoursRule {

    /**
     * Milliseconds from midnight. The default single entry is 20 * 3,600,000 = 72,000,000, which
     * is 20:00.
     */
    @SerializedField(name = "times")
    public int[] timeOfDays = new int[]{
            20 * 3_600_000,
    };

    @SerializedField(name = "app")

    public AppFilter appModel = new AppFilter();

    public final static class AppFilter {
        public static final int TYPE_ALL = 0;
        public static final int TYPE_CONTAINS = 1;
        public static final int TYPE_NOT_CONTAINS = TYPE_CONTAINS + 1;

        @SerializedField(name = "type")
        public int type = TYPE_ALL;
        @SerializedField(name = "apps")
        public List<PackageUser> apps = (List<PackageUser>) (List) EmptyLists.EMPTY;
    }

}
