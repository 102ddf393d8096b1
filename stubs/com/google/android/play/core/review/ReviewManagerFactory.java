/*
 * Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:review). The review
 * service lives in the Play Store, which this machine does not have: requestReviewFlow fails as
 * the real library does when the Play Store is missing, and launchReviewFlow (which the real
 * library completes whether or not a review was shown) completes at once.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class ReviewManagerFactory {
    private static final String PLAY_STORE = "com.android.vending";

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                try {
                    appContext.getPackageManager().getPackageInfo(PLAY_STORE, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return Tasks.forException(new IllegalStateException("Play Store not found", e));
                }
                // The Play Store is installed but its review service cannot be reached from
                // here: no review can be shown.
                return Tasks.forException(new IllegalStateException("Review service unavailable"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
