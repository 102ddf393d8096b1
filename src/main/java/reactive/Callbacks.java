package reactive;

/**
 * Holder of the decompiler's name for an rx BiFunction (NotificationTasks implements it beside
 * java.util.function.BiFunction; its apply(Object, Object) serves both).
 */
public final class Callbacks {

    public interface BiMapper extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    }
}
