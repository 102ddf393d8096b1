package app.binding;

import java.util.stream.Stream;

public final class Counted<T> {
    public int count;
    public T value;

    /**
     * Sums the elements' hashCode values, with null counting 0. Empty gives 0 and the sum wraps on
     * int overflow.
     */
    public static int sumCounts(Object[] values) {
        return Stream.of(values).mapToInt(new IntMapper(0)).sum();
    }
}
