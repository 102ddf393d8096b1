package app.binding2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Adapters that turn data binding observables into reactive streams.
 */
public final class Observables {

  /**
   * Runs the action now and whenever the given field of the source changes (any field if
   * <code>fieldId</code> is null, or when all fields change), then notifies <code>targetId</code>
   * on the target if it is set.
   */
  public static void observeWithRunnable(BaseObservable source, Integer fieldId,
                                         BaseObservable target, Integer targetId,
                                         Runnable action
  ) {
    // Runs once before subscribing, so the target reflects the current state without waiting for a
    // change.
    action.run();
    // When targetId is null the target is never touched.
    if (targetId != null) {
      target.notifyPropertyChanged(targetId);
    }

    Observable.OnPropertyChangedCallback observer = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int i) {
        // A change id of 0 triggers the action even when fieldId names another field.
        if (fieldId == null || i == fieldId || i == 0) {
          action.run();
          if (targetId != null) {
            target.notifyPropertyChanged(targetId);
          }
        }
      }
    };
    // The observer is not returned, so callers cannot remove it later.
    source.addOnPropertyChangedCallback(observer);
  }

  /**
   * Emits the source whenever the given field changes (any field if <code>field</code> is 0).
   */
  public static ObservableCreate mapToObservable(int field, Observable source) {
    // Kind 0 makes the mapper pass the source itself through, so every emission is the source
    // object.
    ValueMapper mapper = new ValueMapper(0);
    return new ObservableCreate<>(new MappedObserverSubscription(field, source, mapper));
  }

  /**
   * Maps an m_2 to a new observable stream.
   */
  public static ObservableCreate mapToList(ObservableBoolean observable) {
    FieldSubscription subscriber = new FieldSubscription(0, observable);
    return new ObservableCreate<>(subscriber);
  }

  /**
   * Maps a p_2 to a new observable stream.
   */
  public static ObservableCreate mapToOptional(ObservableInt observable) {
    FieldSubscription subscriber = new FieldSubscription(1, observable);
    return new ObservableCreate<>(subscriber);
  }

  /**
   * Observes changes on q_2s.
   */
  public static ObservableCreate mapToChanges(ObservableList list) {
    FieldSubscription subscriber = new FieldSubscription(2, list);
    return new ObservableCreate<>(subscriber);
  }

  /**
   * Observe a StringObservable.
   */
  public static ObservableCreate mapToValues(StringObservable observable) {
    FieldSubscription subscriber = new FieldSubscription(3, observable);
    return new ObservableCreate<>(subscriber);
  }

  // The names below are the ones other callers use for the same adapters.

  public static void bind(BaseObservable source, Integer fieldId, BaseObservable target,
                          Integer targetId, Runnable action) {
    observeWithRunnable(source, fieldId, target, targetId, action);
  }

  public static void observe(BaseObservable source, Integer fieldId, BaseObservable target,
                             Integer targetId, Runnable action) {
    observeWithRunnable(source, fieldId, target, targetId, action);
  }

  public static void onAnyChanged(BaseObservable source, Integer fieldId, BaseObservable target,
                                  Integer targetId, Runnable action) {
    observeWithRunnable(source, fieldId, target, targetId, action);
  }

  public static void onPropertyChanged(BaseObservable source, Integer fieldId,
                                       BaseObservable target, Integer targetId, Runnable action) {
    observeWithRunnable(source, fieldId, target, targetId, action);
  }

  public static ObservableCreate onPropertyChanged(int field, Observable source) {
    return mapToObservable(field, source);
  }

  public static ObservableCreate observeProperty(int field, Observable source) {
    return mapToObservable(field, source);
  }

  public static ObservableCreate propertyChanges(int field, Observable source) {
    return mapToObservable(field, source);
  }

  public static ObservableCreate fromProperty(int field, Observable source) {
    return mapToObservable(field, source);
  }

  public static ObservableCreate fromField(ObservableInt observable) {
    return mapToOptional(observable);
  }

  public static ObservableCreate valueChanges(ObservableInt observable) {
    return mapToOptional(observable);
  }

  public static ObservableCreate fromList(ObservableList list) {
    return mapToChanges(list);
  }

  public static ObservableCreate ofList(ObservableList list) {
    return mapToChanges(list);
  }

  public static ObservableCreate stringChanges(StringObservable observable) {
    return mapToValues(observable);
  }

  public static ObservableCreate toObservable(ObservableBoolean observable) {
    return mapToList(observable);
  }

  public static ObservableCreate ofChanges(ObservableList list) {
    return mapToChanges(list);
  }
  /** The name AppFilterBinding gives toObservable(ObservableBoolean): AppSelectionViewModel.itemChanges. */
  public static ObservableCreate ofChanges(ObservableBoolean observable) {
    return mapToList(observable);
  }

  /** The name MuteStatusPage gives mapToValues(StringObservable) (its pendingStore, as an Optional stream). */
  public static ObservableCreate observeWithRunnable(StringObservable observable) {
    return mapToValues(observable);
  }
}
