package androidx.emoji2.text;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import kotlin.jvm.functions.Function1;

/**
 * R8 merged-lambda holder: Runnables of the app that recompute one observable from another through
 * a mapping function (the same shape as app.binding2.ForwardRunnable). Not Emoji2 code despite the
 * package.
 */
public final class f implements Runnable {
    public final int kind;
    public final Object target;
    public final Function1 mapper;
    public final Object source;

    public f(int kind, Object target, Function1 mapper, Object source) {
        this.kind = kind;
        this.target = target;
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The mapper gets the source list itself and answers a Boolean.
                ((ObservableBoolean) this.target).set((Boolean) this.mapper.invoke(this.source));
                return;
            default:
                // Kind 3: the mapper gets the source's int and answers a number.
                int value = ((ObservableInt) this.source).get();
                ((ObservableInt) this.target).set(((Number) this.mapper.invoke(value)).intValue());
                return;
        }
    }
}
