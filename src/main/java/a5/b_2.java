package a5;

import app.codec.AppUtils;

/**
 * R8 merged static holder of the app: R(long) is one more name of the hidden-string lookup,
 * moved out of its callers (ZenModeHelper, NotificationSummaryUpdater).
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * The string stored under this id: AppUtils.decode(id).
     */
    public static String R(long id) {
        return AppUtils.decode(id);
    }
}
