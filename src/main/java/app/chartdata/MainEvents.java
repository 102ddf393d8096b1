package app.chartdata;

/**
 * Events posted on the default registry's bus for the main screen.
 */
public final class MainEvents {

    /**
     * Asks the main lists to reload; kind tells which list was changed.
     */
    public static final class Refresh {
        public final int kind;

        public Refresh(int kind) {
            this.kind = kind;
        }
    }
}
