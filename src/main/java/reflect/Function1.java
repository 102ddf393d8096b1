/*
 * Adds one argument type parameter to Function2 while sharing its Invoker.
 */
package reflect;

public final class Function1<R, C, T1 extends Throwable, T2 extends Throwable, T3 extends Throwable, A1> extends Function2<R, C, T1, T2, T3> {

    public Function1(final Invoker invoker) {
        super(invoker);
    }


}
