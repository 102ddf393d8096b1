/*
 * Calls one reflected member on a target with an argument array.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;

public interface Invoker<C> {
    Object invoke(C target, Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
