package app.rxfunctions;

/**
 * The RxJava consumer under the name app.binding.ActionDispatcher implements
 * (app.rxfunctions.ValueHandler = io.reactivex.functions.Consumer).
 */
public interface ValueHandler<T> extends io.reactivex.functions.Consumer<T> {
}
