package app.license;

/**
 * The annotation names are the stored keys; renaming the Java fields does not change them.
 */
public final class TrialInfo {
    @k4.b_2(name = "init_timestamp")
    public long initTimestamp;
    @k4.b_2(name = "trail_duration")
    public long trialDuration;
    @k4.b_2(name = "in_app_review")
    public boolean allowInAppReview;
}
