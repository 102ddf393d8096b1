/*
 * Client proxy that sends launchReviewFlow as one-way transaction 2, carrying the package name, a
 * marked Bundle and the callback binder.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import review.ReviewFlowCallback;

public final class InAppReviewServiceProxy extends BinderProxy implements InAppReviewService {

    public InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle args, ReviewFlowCallback callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packageName);
        int marker = ParcelHelper.marker;
        // The 1 marks a non-null Bundle, so a null args throws NullPointerException at
        // writeToParcel.
        createRequest.writeInt(1);
        args.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        transactAndRecycle(createRequest, 2);
    }
}
