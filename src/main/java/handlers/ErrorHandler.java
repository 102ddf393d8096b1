package handlers;

/**
 * Something that handles a failure (app.ui.ActionConsumer kind 2 hands it the Throwable it
 * receives). No site builds that kind yet: this is its target type.
 */
public interface ErrorHandler {
    void handle(Throwable throwable);
}
