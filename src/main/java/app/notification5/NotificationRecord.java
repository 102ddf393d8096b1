/*
 * Stores one posted notification as fastjson-mapped fields: its app, post and update timing,
 * dismissal details, matched filter rule ids, display text, and nested machine-learning and
 * ranking data. The type field combines a base kind with bit flags. An optional originalAppUID can
 * override appUID, and getUid exposes that same effective-app choice to callers. The deprecated
 * extra bundle is excluded from JSON in both directions.
 */
package app.notification5;

import android.app.NotificationManager;
import android.os.PersistableBundle;

import com.alibaba.fastjson.annotation.JSONField;
import app.pkg.PackageUser;
import app.util.DrawableHelper;

public final class NotificationRecord {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_CONVERSATION = 2;
    /**
     * Flags from bit 9 upward are OR-ed onto the base values 0 to 2. For example, TYPE_MEDIA |
     * TYPE_CONTAIN_PIC is 1 | 1024 = 1025.
     */
    public static final int TYPE_CONTAIN_LARGE_ICON = 1 << 9;
    public static final int TYPE_CONTAIN_PIC = 1 << 10;
    public static final int TYPE_CONTAIN_WAS_ONGOING = 1 << 15;

    @Deprecated
    @JSONField(deserialize = false, serialize = false)
    public PersistableBundle extra;

    @JSONField(name = "appUID")
    public PackageUser appUID;

    @JSONField(name = "originalAppUID")
    public PackageUser originalAppUID;

    public PackageUser getEffectiveAppUID() {
        return (PackageUser) DrawableHelper.firstNonNull(originalAppUID, appUID);
    }

    public boolean hasDifferentOriginalAppUID() {
        // True only when an original app is recorded and it differs from appUID; a null
        // originalAppUID always gives false.
        return originalAppUID != null && !originalAppUID.equals(appUID);
    }

    @JSONField(name = "postTime")
    public long postTime;

    /**
     * Defaults to -1, as do dismissReason and dismissTime below, which keeps an unset value apart
     * from any value of 0 or more.
     */
    @JSONField(name = "timestamp")
    public long updateTimestamp = -1;

    @JSONField(name = "updateTimes")
    public int updateTimes = 0;
    @JSONField(name = "dismissReason")
    public int dismissReason = -1;
    @JSONField(name = "dismissTime")
    public long dismissTime = -1;
    /**
     * The empty-array default keeps this field non-null for records with no matched rules.
     */
    @JSONField(name = "filterRuleIds")
    public int[] filterRuleIds = new int[0];
    @JSONField(name = "key")
    public String key;

    @JSONField(name = "type")
    public int type = TYPE_NORMAL;
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "subText")
    public String subText;
    @JSONField(name = "notification_channel")
    public String channel;

    @JSONField(name = "isOnGoing")
    public boolean isOnGoing;
    @JSONField(name = "ml")
    public MachineLearningInfo machineLearning = new MachineLearningInfo();
    @JSONField(name = "ranking")
    public Ranking ranking = new Ranking();
    @JSONField(name = "bigText")
    public String bigText;

    public static final class MachineLearningInfo {
        @JSONField(name = "f")
        public boolean filtered = false;
        @JSONField(name = "s")
        public float score = -1F;
        @JSONField(name = "v")
        public long modelVersion = 0;
    }

    public final static class Ranking {
        @JSONField(name = "importance")
        public int importance = NotificationManager.IMPORTANCE_DEFAULT;
        @JSONField(name = "importance_explanation")
        public String importanceExplanation = null;
        @JSONField(name = "rank")
        public int rank = 0;
        @JSONField(name = "last_alerted")
        public long lastAudiblyAlertedMillis = 0;

        @JSONField(name = "user_sentiment")
        public int userSentiment = 0;

    }



    /** Callers' name for getEffectiveAppUID (app.callback.ActionDispatcher2: the analytics row's "show notifications" filter). */
    @JSONField(serialize = false, deserialize = false)
    public PackageUser getUid() {
        // Serialization is switched off on this getter, so it adds no extra uid key next to appUID
        // and originalAppUID.
        return getEffectiveAppUID();
    }
}
