package app.binding2;

import androidx.databinding.a_2;
import androidx.databinding.k_2;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.databinding.q_2;

import app.functions.CallbackLambda;
import app.functions.SourceLambda;
import app.functions.TextLambda;
import yd.d_2;

/**
 * Adapters that turn data binding observables into reactive streams.
 */
public final class Observables {

  /**
   * Runs the action now and whenever the given field of the source changes (any field if
   * <code>fieldId</code> is null, or when all fields change), then notifies <code>targetId</code>
   * on the target if it is set.
   */
  public static void observeWithRunnable(a_2 source, Integer fieldId,
                                         a_2 target, Integer targetId,
                                         Runnable action
  ) {
    // Runs once before subscribing, so the target reflects the current state without waiting for a
    // change.
    action.run();
    // When targetId is null the target is never touched.
    if (targetId != null) {
      target.l0(targetId);
    }

    k_2.a_2 observer = new k_2.a_2() {
      @Override
      public void c(int i, k_2 sender) {
        // A change id of 0 triggers the action even when fieldId names another field.
        if (fieldId == null || i == fieldId || i == 0) {
          action.run();
          if (targetId != null) {
            target.l0(targetId);
          }
        }
      }
    };
    // The observer is not returned, so callers cannot remove it later.
    source.e(observer);
  }

  /**
   * Emits the source whenever the given field changes (any field if <code>field</code> is 0).
   */
  public static d_2 mapToObservable(int field, k_2 source) {
    // Kind 0 makes the mapper pass the source itself through, so every emission is the source
    // object.
    ValueMapper mapper = new ValueMapper(0);
    return new d_2<>(new MappedObserverSubscription(field, source, mapper));
  }

  /**
   * Maps an m_2 to a new observable stream.
   */
  public static d_2 mapToList(m_2 observable) {
    SourceLambda subscriber = new SourceLambda(3, observable);
    return new d_2<>(subscriber);
  }

  /**
   * Maps a p_2 to a new observable stream.
   */
  public static d_2 mapToOptional(p_2 observable) {
    SourceLambda subscriber = new SourceLambda(4, observable);
    return new d_2<>(subscriber);
  }

  /**
   * Observes changes on q_2s.
   */
  public static d_2 mapToChanges(q_2 list) {
    CallbackLambda subscriber = new CallbackLambda(1, list);
    return new d_2<>(subscriber);
  }

  /**
   * Observe a StringObservable.
   */
  public static d_2 mapToValues(StringObservable observable) {
    TextLambda subscriber = new TextLambda(3, observable);
    return new d_2<>(subscriber);
  }
}
