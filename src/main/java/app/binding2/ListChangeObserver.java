/*
 * Turns every kind of ObservableList change into one RxJava emission holding a snapshot of the
 * whole list. All five callbacks take the same path: they check that the emitter is still live,
 * then copy the list into a new ArrayList. Subscribers therefore see the contents at that moment,
 * and later edits to the source do not alter a value already emitted.
 */
package app.binding2;

import java.util.ArrayList;

import androidx.databinding.ObservableList;

import io.reactivex.ObservableEmitter;

/**
 * Emits a copy of the list on every change.
 */
public final class ListChangeObserver extends ObservableList.OnListChangedCallback {
  public final ObservableEmitter emitter;
  public final ObservableList list;

  public ListChangeObserver(ObservableList list, ObservableEmitter p) {
    this.emitter = p;
    this.list = list;
  }

  @Override
  public void onChanged(ObservableList sender) {
    // Copy the source to a new list.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(new ArrayList<>(list));
    }
  }

  /**
   * Positions and counts are not used, so a change to a few items emits the same full copy as any
   * other change.
   */
  @Override
  public void onItemRangeChanged(ObservableList sender, int pos, int count) {
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(new ArrayList<>(list));
    }
  }

  @Override
  public void onItemRangeInserted(ObservableList sender, int pos, int count) {
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(new ArrayList<>(list));
    }
  }

  /**
   * A move emits the whole reordered list, not just the moved range.
   */
  @Override
  public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(new ArrayList<>(list));
    }
  }

  @Override
  public void onItemRangeRemoved(ObservableList sender, int from, int to) {
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(new ArrayList<>(list));
    }
  }
}
