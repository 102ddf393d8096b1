/*
 * Extends Function2 without extra type parameters, keeping only its Invoker.
 */
package reflect;

public final class Function0<R, C, T1 extends Throwable, T2 extends Throwable, T3 extends Throwable> extends Function2<R, C, T1, T2, T3> {

    public Function0(final Invoker invoker) {
        super(invoker);
    }


}
