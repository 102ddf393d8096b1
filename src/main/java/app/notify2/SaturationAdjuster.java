/*
 * A Consumer whose kind 0 edits element 1 of a double array in place and whose other kinds clear
 * the MMKV memory cache of a preferences object.
 */
package app.notify2;

import java.util.function.Consumer;
import app.prefs.MmkvSharedPreferences;

public final class SaturationAdjuster implements Consumer {

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((MmkvSharedPreferences) obj).mmkv.clearMemoryCache();
                return;
            case 0:
                double[] values = (double[]) obj;
                double before = values[1];
                // Values strictly between 50 and 70 rise to 70, then values strictly between 30
                // and 50 drop to 30: 60 gives 70, 40 gives 30, and 50 stays.
                if (before > 50.0d && before < 70.0d) {
                    values[1] = 70.0d;
                }
                double after = values[1];
                if (after <= 30.0d || after >= 50.0d) {
                    return;
                }
                values[1] = 30.0d;
        }
    }

    public final int kind;

    public SaturationAdjuster(int kind) {
        this.kind = kind;
    }
}
