/*
 * Receives the review service's reply under the callback descriptor. Transaction 2 carries a
 * Bundle whose confirmation intent completes the pending task.
 */
package app.playcore;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;

import review.ReviewFlowCallback;
import review.ReviewFlowInfo;

public abstract class ReviewCallbackStub extends BinderStub {

    public ReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int transaction) {
        switch (transaction) {
            case 2:
                Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                // The cast requires the concrete object to be a ReviewFlowCallback. The connection
                // is released before the result is set, so the binding is already freed when the
                // task completes.
                ReviewFlowCallback callback = (ReviewFlowCallback) this;
                callback.owner.connection.release();
                callback.logger.log(4, "onGetLaunchReviewFlowInfo", new Object[0]);
                PendingIntent confirmationIntent = (PendingIntent) bundle.get("confirmation_intent");
                callback.taskSource.setResult(new ReviewFlowInfo(confirmationIntent));
                return true;
            default:
                // Unknown codes return false, so Binder reports them as unhandled.
                return false;
        }
    }
}
