package errors;

/**
 * A task failure that carries only an error code (BindServiceTask: 1 when the service can't be
 * bound).
 */
public class ErrorCodeException extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        super("Error code " + errorCode);
        this.errorCode = errorCode;
    }
}
