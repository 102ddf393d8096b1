package service;

/**
 * A listener that a service base keeps in its listeners set (they get no calls yet).
 */
public interface ServiceListener {
}
