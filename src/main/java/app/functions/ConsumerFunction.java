package app.functions;

/**
 * An RxJava function that hands its input to a wrapped callback (what ObservableFactory.wrapConsumer
 * returns: app.callback.ActionHandler kind 7).
 */
public interface ConsumerFunction extends io.reactivex.functions.Function {
}
