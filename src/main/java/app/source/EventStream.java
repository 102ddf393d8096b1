package app.source;

/**
 * A type the history filter model imports for its property-change stream; that stream is an
 * io.reactivex.Observable (app.binding2.Observables builds it). Nothing implements this.
 */
public interface EventStream {
}
