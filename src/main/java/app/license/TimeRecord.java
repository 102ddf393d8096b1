package app.license;

/**
 * The value is stored under the key "time"; the Java field name does not affect it.
 */
public final class TimeRecord {
    @k4.b_2(name = "time")
    public long time;
}
