package listeners;

import androidx.databinding.q_2;

/**
 * Every change callback, whatever its range arguments, ends in notifyChanged; override only that,
 * which does nothing by default.
 */
public class ObservableListenerAdapter<T> extends q_2.a_2<q_2<T>> {
    @Override
    public void c(q_2<T> observable) {
        notifyChanged(observable);
    }

    @Override
    public void d(q_2 observable) {
        notifyChanged(observable);
    }

    @Override
    public void e(q_2<T> observable, int i, int i2) {
        notifyChanged(observable);
    }

    @Override
    public void f(q_2 observable) {
        notifyChanged(observable);
    }

    @Override
    public void g(q_2<T> observable, int i, int i2) {
        notifyChanged(observable);
    }

    public void notifyChanged(q_2<T> observable) {
    }
}
