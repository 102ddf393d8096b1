/*
 * Adapts a Method to the Invoker interface, calling it on the target with the given arguments; a
 * static method takes a null target.
 */
package reflect;

import java.lang.reflect.Method;

public final class MethodInvoker<C> implements Invoker<C> {
    public final Method method;

    public MethodInvoker(final Method method) {
        this.method = method;
    }

    private static <T2 extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T2 {
        throw (T2) throwable;
    }

    @Override
    public final Object invoke(final C target, final Object[] args) {
        try {
            Method method = this.method;
            // Exceptions thrown by the method arrive wrapped in InvocationTargetException, and
            // sneakyThrow rethrows them unchanged and undeclared.
            return method.invoke(target, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return this.method.toString();
    }
}
