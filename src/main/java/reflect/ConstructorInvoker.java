/*
 * Adapts a Constructor to the Invoker interface: it creates a new instance from the arguments and
 * ignores the target.
 */
package reflect;

import java.lang.reflect.Constructor;

public final class ConstructorInvoker<C> implements Invoker<C> {
    public final Constructor<C> constructor;

    public ConstructorInvoker(final Constructor<C> constructor) {
        this.constructor = constructor;
    }

    /**
     * The unchecked cast to T2 lets any throwable, checked ones included, leave invoke without
     * being declared. It always throws; the return type only lets callers write throw in front of
     * the call.
     */
    private static <T2 extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T2 {
        throw (T2) throwable;
    }

    @Override
    public final Object invoke(final C target, final Object[] args) {
        try {
            return this.constructor.newInstance(args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return this.constructor.toString();
    }
}
