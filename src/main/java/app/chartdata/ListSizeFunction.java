package app.chartdata;

import java.util.List;

/**
 * Shared stateless function that maps a List to its size, boxed as an Integer.
 */
public final class ListSizeFunction extends af.k_2 implements ze.l_2 {

    public static final ListSizeFunction INSTANCE = new ListSizeFunction();

    @Override
    public Object x(Object obj) {
        return ((List) obj).size();
    }

    public ListSizeFunction() {
        super(1);
    }
}
