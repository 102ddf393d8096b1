package reflect;

/**
 * Stands for a class that could not be loaded: lookups on it find nothing.
 */
public final class MissingClass {
    private MissingClass() {}
}
