/*
 * Error sink for RxJava subscriptions: most kinds send the received Throwable to CrashReporter,
 * and the kind number only tells the subscribing sites apart.
 */
package app.binding;

import com.mirotra.base.util.CrashReporter;

import app.notification.PackageListStore;
import app.notification5.DismissRecord;
import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

  /**
   * Set once in the constructor; it picks the branch in accept.
   */
  public final int kind;

  public ThrowableConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object object) {
    // Kinds 0 to 9, 11 to 14 and 16 to 28, plus every other value through default, report a
    // Throwable; the value must be a Throwable, or the cast throws ClassCastException.
    switch (this.kind) {
      case 0:
        // Kind 0 is the error handler IconLoader passes for failed icon loads.
        CrashReporter.reportError((Throwable)object);
        return;
      case 1:
        CrashReporter.reportError((Throwable)object);
        return;
      case 2:
        CrashReporter.reportError((Throwable)object);
        return;
      case 3:
        CrashReporter.reportError((Throwable)object);
        return;
      case 4:
        CrashReporter.reportError((Throwable)object);
        return;
      case 5:
        CrashReporter.reportError((Throwable)object);
        return;
      case 6:
        CrashReporter.reportError((Throwable)object);
        return;
      case 7:
        CrashReporter.reportError((Throwable)object);
        return;
      case 8:
        CrashReporter.reportError((Throwable)object);
        return;
      case 9:
        CrashReporter.reportError((Throwable)object);
        return;
      case 10:
        // Kind 10 expects a DismissRecord rather than an error and returns without reporting; any
        // other type fails the cast.
        DismissRecord record = (DismissRecord)object;
        return;
      case 11:
        CrashReporter.reportError((Throwable)object);
        return;
      case 12:
        CrashReporter.reportError((Throwable)object);
        return;
      case 13:
        CrashReporter.reportError((Throwable)object);
        return;
      case 14:
        CrashReporter.reportError((Throwable)object);
        return;
      case 15:
        // Kind 15 expects an Integer and only reads PackageListStore.INSTANCE; nothing is
        // reported.
        Integer value = (Integer)object;
        PackageListStore listRecord = PackageListStore.INSTANCE;
        return;
      case 16:
        CrashReporter.reportError((Throwable)object);
        return;
            case 17:
                CrashReporter.reportError((Throwable)object);
                return;
            case 18:
                CrashReporter.reportError((Throwable)object);
                return;
            case 19:
                CrashReporter.reportError((Throwable)object);
                return;
            case 20:
                CrashReporter.reportError((Throwable)object);
                return;
            case 21:
                CrashReporter.reportError((Throwable)object);
                return;
            case 22:
                CrashReporter.reportError((Throwable)object);
                return;
            case 23:
                CrashReporter.reportError((Throwable)object);
                return;
            case 24:
                CrashReporter.reportError((Throwable)object);
                return;
            case 25:
                CrashReporter.reportError((Throwable)object);
                return;
            case 26:
                CrashReporter.reportError((Throwable)object);
                return;
            case 27:
                CrashReporter.reportError((Throwable)object);
                return;
            case 28:
                CrashReporter.reportError((Throwable)object);
                return;
        default:
        // Negative kinds and kinds from 29 up land here, with the same reporting as the numbered
        // cases.
        CrashReporter.reportError((Throwable)object);
        return;
    }
  }
}
