package reflect;

/**
 * Writes one field of a fixed target.
 */
public interface Setter<T> {
    void set(String value);
}
