/*
 * Cancellable that undoes one registration when it is cancelled, with kind telling what target and
 * listener are. Kinds 0, 1 and 2 remove a property-change callback from an ObservableField,
 * ObservableFloat or ObservableLong. Any other kind unregisters an activity lifecycle listener
 * from the Application.
 */
package app.binding2;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;

import listeners.ActivityLifecycleAdapter;
import io.reactivex.functions.Cancellable;

/**
 * Removes a property callback or an activity lifecycle callback, depending on <code>kind</code>.
 */
public final class ReleaseCallbackDisposable implements Cancellable {
  public final Object target;
  public final Object listener;

  public final int kind;

  /**
   * The target and listener must be the objects used when registering, and of the types that the
   * kind's casts expect.
   */
  public ReleaseCallbackDisposable(int kind, Object target, Object listener) {
    this.kind = kind;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public void cancel() {
    switch (kind) {
      case 0: {
        ((ObservableField) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
      }
      break;
      case 1: {
        ((ObservableFloat) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
      }
      break;
      case 2: {
        ((ObservableLong) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
      }
      break;
      // Every kind outside 0 to 2 lands here, so a mismatched kind fails with ClassCastException.
      default: {
        ((Application) target).unregisterActivityLifecycleCallbacks((ActivityLifecycleAdapter) listener);
      }
      break;
    }
  }
}
