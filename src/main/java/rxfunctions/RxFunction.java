package rxfunctions;

/**
 * An RxJava function (io.reactivex.functions.Function) under the name the analytics page's pie
 * builder takes (OverviewFragment.buildPieData, ToIntMapper kind 0).
 */
public interface RxFunction<A, B> extends io.reactivex.functions.Function<A, B> {
}
