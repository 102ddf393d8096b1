package signals;

/**
 * A signal handed to a SignalHub.Subscriber (app.view.ActionConsumer kind 4). No site of the
 * decompiled code builds kind 4 or a signal, so it carries nothing.
 */
public class Signal {
}
