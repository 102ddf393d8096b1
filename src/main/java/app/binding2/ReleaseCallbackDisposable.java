package app.binding2;

import android.app.Application;

import androidx.databinding.k_2;
import androidx.databinding.n;
import androidx.databinding.o_2;
import androidx.databinding.r_2;

import listeners.ActivityCallback;
import pd.d_2;

/**
 * Removes a property callback or an activity lifecycle callback, depending on <code>kind</code>.
 */
public final class ReleaseCallbackDisposable implements d_2 {
  public final Object target;
  public final Object listener;

  public final int kind;

  public ReleaseCallbackDisposable(int kind, Object target, Object listener) {
    this.kind = kind;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public void cancel() {
    // Kind 0 expects an n, 1 an o_2 and 2 an r_2; a mismatched pairing throws ClassCastException.
    switch (kind) {
      case 0: {
        ((n) target).h0((k_2.a_2) listener);
      }
      break;
      case 1: {
        ((o_2) target).h0((k_2.a_2) listener);
      }
      break;
      case 2: {
        ((r_2) target).h0((k_2.a_2) listener);
      }
      break;
      // Every kind above 2 lands here, so a new kind needs its own case first.
      default: {
        ((Application) target).unregisterActivityLifecycleCallbacks((ActivityCallback) listener);
      }
      break;
    }
  }
}
