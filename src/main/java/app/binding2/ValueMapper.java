package app.binding2;

import androidx.databinding.Observable;

import app.notification5.PieChartEntry;
import java.util.function.Function;

/**
 * Kind 0 passes the observable through, any other kind reads the count of a chart entry.
 *
 * @see Observables#mapToObservable(int, k_2)
 */
public final class ValueMapper implements Function {
  public final int kind;

  public ValueMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object value) {
    // Any non-zero kind assumes a PieChartEntry; any other value type throws ClassCastException
    // here.
    switch (kind) {
      case 0:
        return (Observable) value;
      default:
        return ((PieChartEntry) value).count;
    }
  }
}
