package app.funcs;

import io.reactivex.functions.Predicate;

/**
 * Merged-lambda holder: an rx Predicate, one test per kind. Kind 11 (MessageListViewModel) keeps
 * the message list's loading states that say loading is over (false), so that the detail's
 * first-enter animation starts once the messages are there (a guess from the site: the value is
 * the adapter's loading flag and only the first passing one is used).
 */
public final class MappingFunction implements Predicate<Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 11:
            default:
                return !((Boolean) value);
        }
    }
}
