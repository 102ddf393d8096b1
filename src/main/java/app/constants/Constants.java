package app.constants;

import java.util.Objects;

/**
 * Value helpers app.notification5.Rule reads.
 */
public final class Constants {
    private Constants() {
    }

    /** value, or fallback when value is null. */
    public static <T> T orDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
