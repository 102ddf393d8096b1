package app.codec;

/**
 * A hidden-string alias (ScrollBarFragment): the same function as AppUtils.decode. As
 * a delegate.
 */
public final class StringCodec {
    public static String decode(long id) {
        return AppUtils.decode(id);
    }
}
