/*
 * Carries trial data that fastjson reads: when the trial began, how long it lasts, and whether
 * in-app review is allowed.
 */
package app.license;

public final class TrialInfo {
    @com.alibaba.fastjson.annotation.JSONField(name = "init_timestamp")
    public long initTimestamp;
    /**
     * This field binds to the key trail_duration, spelled exactly as written here.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "trail_duration")
    public long trialDuration;
    @com.alibaba.fastjson.annotation.JSONField(name = "in_app_review")
    public boolean allowInAppReview;
}
