package app.notify2;

/**
 * Shape only: the captured day of NotificationTask kind 5 (no site builds that kind):
 * value is the local day number (a Long) of the CalendarDay it builds.
 */
public final class Timestamped {
    public final Object value;

    public Timestamped(Object value) {
        this.value = value;
    }
}
