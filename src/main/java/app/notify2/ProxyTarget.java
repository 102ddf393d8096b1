package app.notify2;

/**
 * Shape only: the receiver of NotificationTask kind 1 (a proxy invocation handler whose
 * Path-annotated methods become DNS-config lookups; no site builds kind 1). Holds the endpoint
 * whose name follows the Path value in the looked-up name.
 */
public class ProxyTarget {
    public final Endpoint endpoint;

    public ProxyTarget(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public static final class Endpoint {
        public final String name;

        public Endpoint(String name) {
            this.name = name;
        }
    }
}
