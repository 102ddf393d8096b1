/*
 * Binder interface for starting an in-app review flow; the answer arrives through the callback.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;

import review.ReviewFlowCallback;

public interface InAppReviewService extends IInterface {
    void launchReviewFlow(String packageName, Bundle args, ReviewFlowCallback reviewCallbackStub);
}
