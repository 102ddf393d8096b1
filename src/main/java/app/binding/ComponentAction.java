package app.binding;

import app.chartdata.RecyclerScreen;

/**
 * An rx Consumer RecyclerScreen hooks (kind 14, doOnNext) onto the changes of its mute ids, search
 * text and filter selections, before they join the stream that reloads the history: the timeline
 * jumps to its top, with no animation and no offset (the body of app.binding.ActionDispatcher kind
 * 14, which takes the same screen), so the narrowed or widened list shows from its first row.
 */
public final class ComponentAction implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ComponentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((RecyclerScreen) this.target).layoutManager.scrollToPositionWithOffset(0, 0);
    }
}
