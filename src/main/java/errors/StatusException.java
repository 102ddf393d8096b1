package errors;

/**
 * A failure reported with a status code (the asset-pack service's chunk transfers).
 */
public class StatusException extends RuntimeException {
    public final int code;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
    }
}
