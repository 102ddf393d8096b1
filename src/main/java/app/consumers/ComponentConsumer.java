package app.consumers;

import app.chartdata.ScrollBarFragment;

/**
 * A merged rx Consumer of the main screen's components (worked out from its site). Kind 14
 * (ScrollBarFragment): each ScrollPosition posted on the shared registry moves the time bar to that
 * time (ScrollBarFragment.scrollToTimestamp). Other kinds: no site builds them.
 */
public final class ComponentConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ComponentConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ScrollBarFragment.scrollToTimestamp((ScrollBarFragment) this.target, (ScrollBarFragment.ScrollPosition) obj);
    }
}
