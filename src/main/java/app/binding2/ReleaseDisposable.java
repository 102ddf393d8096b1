/*
 * Cancellable that reverses one registration when cancelled. Kinds 0 and 1 detach a property
 * callback from an ObservableBoolean or an ObservableInt, and any other kind unregisters a
 * BroadcastReceiver from a Context.
 */
package app.binding2;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import io.reactivex.functions.Cancellable;

/**
 * Removes a property callback or unregisters a receiver, depending on <code>kind</code>.
 */
public final class ReleaseDisposable implements Cancellable {
  public final Object target;
  public final Object listener;

  public final int kind;

  /**
   * The target and listener must be the exact pair registered earlier for this kind.
   */
  public ReleaseDisposable(int kind, Object target, Object listener) {
    this.kind = kind;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public void cancel() {
    switch (kind) {
      case 0: {
        ((ObservableBoolean) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
      }
      break;
      case 1: {
        ((ObservableInt) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
      }
      break;
      // Android throws IllegalArgumentException when unregistering a receiver that is not
      // registered, so this should run once per registration.
      default: {
        ((Context) target).unregisterReceiver((BroadcastReceiver) listener);
      }
      break;
    }
  }
}
