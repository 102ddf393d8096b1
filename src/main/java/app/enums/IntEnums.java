package app.enums;

/**
 * R8's helper for enums compiled to ints (an unboxed enum's constant is its ordinal + 1):
 * values() of such an enum.
 */
public final class IntEnums {

    private IntEnums() {
    }

    /**
     * The constants of an unboxed enum of the given size: 1, 2, ..., count.
     */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
