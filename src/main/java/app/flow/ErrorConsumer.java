/*
 * Acts as an RxJava Consumer whose type picks how the received value is handled. Most types, and
 * every type outside 0 to 28 through the default branch, cast the value to Throwable and pass it
 * to CrashReporter.reportError; types 3 and 12 to 15 instead cast it to Boolean, DismissRecord or
 * Integer and make no report. MainApplication installs type 4 as the global RxJava error handler,
 * and SubscriptionHost uses type 0 for failures of its source.
 */
package app.flow;

import app.notification.RuleManager;
import app.notification5.DismissRecord;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    /**
     * Fixed at construction, so one instance keeps taking the same branch.
     */
    public final int type;

    public ErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        // Reporting branches cast without a check, so handing one of them a non-Throwable throws
        // ClassCastException inside the consumer.
        switch (type) {
            case 0:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 1:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 2:
                CrashReporter.reportError((Throwable)obj);
                return;
            // The cast still checks the type: anything but a Boolean here throws
            // ClassCastException.
            case 3:
                {
                    Boolean value = (Boolean) obj;
                    return;
                }
            case 4:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 5:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 6:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 7:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 8:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 9:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 10:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 11:
                CrashReporter.reportError((Throwable)obj);
                return;
            // Types 12 to 15 follow the same pattern with their own value types, and each cast
            // fails on a wrong type.
            case 12:
                {
                    DismissRecord record = (DismissRecord) obj;
                    return;
                }
            case 13:
                {
                    Integer value = (Integer) obj;
                    return;
                }
            case 14:
                {
                    Integer value = (Integer) obj;
                    // Reading INSTANCE makes the JVM initialize RuleManager if that has not
                    // happened yet.
                    RuleManager manager = RuleManager.INSTANCE;
                    return;
                }
            case 15:
                {
                    Integer value = (Integer) obj;
                    return;
                }
            case 16:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 17:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 18:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 19:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 20:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 21:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 22:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 23:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 24:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 25:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 26:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 27:
                CrashReporter.reportError((Throwable)obj);
                return;
            case 28:
                CrashReporter.reportError((Throwable)obj);
                return;
            // Negative types and types above 28 end up here and are reported as errors, so a new
            // type number defaults to crash reporting.
            default:
                CrashReporter.reportError((Throwable)obj);
                return;
        }
    }
}
