package app.collections;

import java.util.Collection;

/**
 * Kotlin's collection helpers under the app's name (app.widget2.AlbumWidgetProvider):
 * addAll(elements, destination) = kotlin.collections.CollectionsKt.toCollection (the elements are
 * appended to the destination, which is returned).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T, C extends Collection<? super T>> C addAll(Iterable<? extends T> elements, C destination) {
        return kotlin.collections.CollectionsKt.toCollection(elements, destination);
    }
}
