package app.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Kotlin's list helpers under the app's name (app.widget2.AlbumWidgetProvider):
 * sortedCopy = kotlin.collections.CollectionsKt.sortedWith, toIntArray = CollectionsKt.toIntArray.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static int[] toIntArray(Collection<Integer> items) {
        return kotlin.collections.CollectionsKt.toIntArray(items);
    }
}
