package app.arrays;

import java.util.Objects;

/**
 * Array helpers of app.notification5.Rule's migration.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * The index of the first element equal to the given one, or -1 when there is none.
     */
    public static int indexOf(Object element, Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(element, array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A new array of the same type with the element first, followed by the array's elements.
     */
    public static <T> T[] prepend(T element, T[] array) {
        T[] result = java.util.Arrays.copyOf(array, array.length + 1);
        System.arraycopy(array, 0, result, 1, array.length);
        result[0] = element;
        return result;
    }
}
