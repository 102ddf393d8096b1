/*
 * Kotlin one-argument function that returns a list's size as a boxed Integer; the shared INSTANCE
 * keeps no state.
 */
package app.chartdata;

import java.util.List;

public final class ListSizeFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ListSizeFunction INSTANCE = new ListSizeFunction();

    @Override
    public Object invoke(Object obj) {
        // An empty list gives 0; an argument that is not a List throws ClassCastException.
        return ((List) obj).size();
    }

    public ListSizeFunction() {
        super(1);
    }
}
