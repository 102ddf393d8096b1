package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * The history session's second step. Its work is not visible in the decompiled code (it captures
 * nothing); a pass-through step (?).
 */
public final class MergeTransformer implements ObservableTransformer {

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream;
    }
}
