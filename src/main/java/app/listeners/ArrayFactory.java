/*
 * Supplies typed array constructors for Stream.toArray, chosen by caseIndex; AppPickerViewModel
 * uses case 0 to build its String[] result.
 */
package app.listeners;

import android.service.notification.StatusBarNotification;

import app.notification3.CaptchaNotifier;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import app.status.StatusBarTracker;

import java.util.function.IntFunction;

import java.util.HashMap;

/**
 * Creates arrays of the element type selected by {@link #caseIndex}.
 */
public final class ArrayFactory implements IntFunction {
    public final int caseIndex;

    public ArrayFactory(int i) {
        this.caseIndex = i;
    }

    @Override // j$.util.function.IntFunction
    public final Object apply(int i) {
        // Cases 1 and 6 both give CharSequence[], cases 2 and 7 both give PackageUser[], and any
        // index below 0 or above 7 gives Observable[]. Cases 1 and 4 read a static field first,
        // which initializes CaptchaNotifier or StatusBarTracker if that has not happened yet.
        switch (caseIndex) {
            case 0:
                return new String[i];
            case 1:
                String[] keywords = CaptchaNotifier.keywords;
                return new CharSequence[i];
            case 2:
                return new PackageUser[i];
            case 3:
                return new Rule.Action[i];
            case 4:
                HashMap notifications = StatusBarTracker.notifications;
                return new StatusBarNotification[i];
            case 5:
                return new NotificationRecord[i];
            case 6:
                return new CharSequence[i];
            case 7:
                return new PackageUser[i];
            default:
                return new io.reactivex.Observable[i];
        }
    }
}
