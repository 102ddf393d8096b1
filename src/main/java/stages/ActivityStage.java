package stages;

/**
 * The stages of an activity's lifecycle that a subscription can be bound to (for example
 * BaseActivity.observeLifecycle(ActivityStage.DESTROY) ends the subscription at onDestroy).
 */
public enum ActivityStage {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
