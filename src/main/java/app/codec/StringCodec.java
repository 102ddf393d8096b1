package app.codec;

/**
 * A hidden-string alias (ScrollBarFragment): the same function as AppUtils.decode. Written by G4a as
 * a delegate.
 */
public final class StringCodec {
    public static String decode(long id) {
        return AppUtils.decode(id);
    }
}
