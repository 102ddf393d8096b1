package app.recorder;

/**
 * The session being recorded (app.lifecycle.FilterPredicate kind 7 keeps every other session).
 */
public class ActiveRecordSession extends RecordSession {
}
