/*
 * A checked Throwable for reflection lookups whose text shows the cause when there is one, for
 * example "reflect.ReflectException: java.lang.NoSuchFieldException: x".
 */
package reflect;

public final class ReflectException extends Throwable {

    public ReflectException(final Exception exception) {
        super(exception);

    }

    public ReflectException(final String Message) {
        super(Message);
    }

    public final String toString() {
        return this.getCause() != null ? ReflectException.class.getName() + ": " + this.getCause() : super.toString();
    }

}
