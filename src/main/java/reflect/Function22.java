/*
 * Adds two argument type parameters to Function2 and shares its Invoker.
 */
package reflect;

public final class Function22<R, C, T1 extends Throwable, T2 extends Throwable, T3 extends Throwable, A1, A2> extends Function2<R, C, T1, T2, T3> {

    public Function22(final Invoker invoker) {
        super(invoker);
    }


}
