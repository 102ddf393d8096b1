package app.recorder;

/**
 * A recording session; its callback is dropped when the session ends (app.lifecycle
 * LifecycleConsumer kind 6, CleanupConsumer kind 2). No code of the app builds one.
 */
public class RecordSession {
    public Object callback;
}
