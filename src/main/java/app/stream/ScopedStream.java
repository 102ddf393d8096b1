package app.stream;

/**
 * A type the history filter model imports for its lifecycle-scoped subscriptions; those are
 * AutoDispose's com.uber.autodispose.ObservableSubscribeProxy. Nothing implements this.
 */
public interface ScopedStream {
}
