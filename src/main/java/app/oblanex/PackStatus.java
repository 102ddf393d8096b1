/*
 * Abstract view of one pack's state: its name, a numeric status and an error message.
 * UNKNOWN_STATUS is 0.
 */
package app.oblanex;

public abstract class PackStatus {
    public static final int UNKNOWN_STATUS;

    static {
        UNKNOWN_STATUS = 0;
        new PackStatusImpl(1, null, null);
    }

    public abstract String getErrorMessage();

    public abstract int getStatus();

    public abstract String getPackName();
}
