/*
 * A Consumer whose kind picks the action: 1 reports a Throwable, 2 clears the MMKV memory cache,
 * and 0 caps element 2 of a double array at 14, so 30 becomes 14 and 9 stays. Any other kind saves
 * an Integer to settings.
 */
package app.notify2;

import com.mirotra.base.util.CrashReporter;

import app.codec.AppUtils;
import app.notification.SettingsReader;
import java.util.function.Consumer;
import app.prefs.MmkvSharedPreferences;

public final class TaskConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                CrashReporter.reportError((Throwable) obj);
                return;
            case 2:
                ((MmkvSharedPreferences) obj).mmkv.clearMemoryCache();
                return;
            default:
                int intValue = (Integer) obj;
                // The preference key comes from AppUtils.keyFromId with a fixed id.
                SettingsReader.getPrefs().setInt(intValue, AppUtils.keyFromId(-9412134573406L));
                return;
            case 0:
                double[] values = (double[]) obj;
                values[2] = Math.min(14.0d, values[2]);
                return;

        }
    }

    public final int kind;

    public TaskConsumer(int kind) {
        this.kind = kind;
    }
}
