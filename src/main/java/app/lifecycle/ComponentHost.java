package app.lifecycle;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * Implemented by the activity-level host and by components, which forward most calls to their own
 * host.
 */
public interface ComponentHost {
    ld.l_2<LifecycleEvent> getLifecycleStates();

    <T> Optional<T> findFirst(Class<T> type);

    <T> Stream<T> findAll(Class<T> type);

    <T> hd.i_2<T> untilState(LifecycleEvent state);

    <T> T find(Class<T> type);

    <B extends ViewDataBinding> B getBinding();

    Context getContext();

    ContentBinder getLifecycleProvider();

    /**
     * Both implementations pass DestroyView to the same helper.
     */
    yd.n untilDestroyView();

    <B extends ViewDataBinding> B getBindingAs(Class<B> type);
}
