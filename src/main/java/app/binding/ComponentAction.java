package app.binding;

/**
 * An rx Consumer RecyclerScreen hooks (kind 14, doOnNext) onto the changes of its mute ids, search
 * text and filter selections, before they join the stream that reloads the history. The
 * site shows nothing of its work beyond passing the change on, so accept() does nothing.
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
        // Kind 14: no work visible from the site.
    }
}
