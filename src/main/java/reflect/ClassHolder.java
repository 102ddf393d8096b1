/*
 * Wraps a Class object so it can be passed around as one value.
 */
package reflect;

public final class ClassHolder<C> {
    public final Class<C> targetClass;

    public ClassHolder(final Class<C> clazz) {
        this.targetClass = clazz;
    }
}
