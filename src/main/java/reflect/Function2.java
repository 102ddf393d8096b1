/*
 * Base holder for one Invoker, with type parameters for the result, the target and three throwable
 * types.
 */
package reflect;

public class Function2<R, C, T1 extends Throwable, T2 extends Throwable, T3 extends Throwable> {

    public final Invoker invoker;

    public Function2(final Invoker invoker) {
        this.invoker = invoker;
    }


}
