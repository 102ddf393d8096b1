/*
 * Bundles a Context with an integer type code and serves several callback interfaces from one
 * object, so the code given to the constructor picks the behaviour. createChannel and get branch
 * on the code, while apply and run ignore it. ThemeCache builds one with code 0 as the supplier of
 * its theme colour scheme.
 */
package app.notify2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Vibrator;
import android.util.Pair;

import app.codec.AppUtils;
import androidx.core.content.ContextCompat;
import app.events.DelayedActions.ThrowingRunnable;
import app.notification.SettingsReader;
import app.notifications.ProcessRunner;
import app.util.NullChecks;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.HapticUtil;
import com.mirotra.base.util.PackageUtil;
import com.mirotra.nq.R;
import palette.ColorScheme2;

public final class ContextTask implements CacheFunctionUtil.Supplier, io.reactivex.functions.Function, ProcessRunner.ChannelFactory, ThrowingRunnable {
    /**
     * Selects the branch in createChannel and get; it is never validated, so an unknown value
     * falls to each switch's default.
     */
    public final int type;
    public final Context context;

    public ContextTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager notificationManager) {
        // Code 4 yields the secondary channel; every other code, including 0 and 1, gets the
        // primary one.
        switch (type) {
            case 4:
                return ProcessRunner.createSecondaryChannel(this.context);
            default:
                return ProcessRunner.createPrimaryChannel(this.context);
        }
    }

    @Override
    public final Object apply(Object applicationInfo) {
        Context context = this.context;
        ApplicationInfo applicationInfo2 = (ApplicationInfo) applicationInfo;
        // Pairs the incoming ApplicationInfo with its label so the label travels with the info; an
        // argument of another class fails the cast.
        return Pair.create(applicationInfo2, AppInfoCache.getAppLabel(context, applicationInfo2));
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                Context context = this.context;
                // Code 0 builds a scheme from four theme colours, passed in the order inverse
                // primary text, inverse base, primary text, secondary text.
                return new ColorScheme2(ContextCompat.getColor(context, R.color.typo_primary_text_inverse), ContextCompat.getColor(context, R.color.typo_base_inverse), ContextCompat.getColor(context, R.color.typo_primary_text), ContextCompat.getColor(context, R.color.typo_secondary_text));
            }
            case 1: {
                Context context = this.context;
                // Reading the field makes sure HapticUtil is initialised.
                CacheFunctionUtil.CacheHandle cacheHandle = HapticUtil.cache;
                // Below API 30 the answer is false without asking the vibrator service; a missing
                // Vibrator service also gives false.
                if (BuildUtil.isSdkBelow(30)) {
                    return Boolean.FALSE;
                }
                Vibrator vibrator = (Vibrator) ContextCompat.getSystemService(context, Vibrator.class);
                return vibrator != null ? androidx.compose.ui.platform.i_2.g(vibrator) : Boolean.FALSE;
            }
            default: {
                Context context = this.context;
                // Reading the field makes sure UndoAppCheck is initialised.
                return PackageUtil.hasAppFlag(context.getPackageManager(), "com.mirotra.undo", false);
            }
        }
    }

    @Override
    public final void run() {
        // The context is checked first, so a null context throws before either preference is
        // written.
        NullChecks.checkNotNull("$context", context);
        // Writes two encoded boolean keys, the first set to true and the second to false.
        SettingsReader.getPrefs().putBoolean(AppUtils.decode(-11237495674206L), true);
        SettingsReader.getPrefs().putBoolean(AppUtils.decode(-11130121491806L), false);
    }
}
