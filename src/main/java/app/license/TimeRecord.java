/*
 * Holds one long value that fastjson maps to the JSON key "time".
 */
package app.license;

public final class TimeRecord {
    @com.alibaba.fastjson.annotation.JSONField(name = "time")
    public long time;
}
