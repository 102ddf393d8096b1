/*
 * Adapts one of six lookups to java.util.function.Function, choosing by an integer type code and a
 * captured target whose class depends on that code. Each call to apply casts both the target and
 * the argument for its branch, so a mismatched pair fails with a ClassCastException. andThen and
 * compose defer to the interface defaults for every code.
 */
package app.notify2;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import app.entries.RuleEntry;
import app.notification.NotificationTracker;
import app.pkg.PackageUser;
import app.rule.AppConditionPage;
import app.applist.AppListModel;
import app.rulelist.RuleViewHolder;
import app.screens.SmartSshScreen;
import java.util.function.Function;
import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final int type;
    public final Object target;

    public FunctionAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // A null package name asks LauncherApps for the launchable activities of every
                // package for the given user.
                return ((LauncherApps) this.target).getActivityList((String) null, (UserHandle) obj);
            case 1:
                // Looks the argument up as a key in the tracker's primary store; a missing key
                // yields the null default.
                return ((NotificationTracker.PostedNotifications) this.target).tracker.primaryStore.getString((String) obj, (String) null);
            case 2:
                return AppInfoCache.getAppShortDisplayName(((SmartSshScreen) this.target).context, (PackageUser) obj);
            case 3:
                // Equality test against the captured PackageUser, boxed so it fits the Object
                // return type.
                return Boolean.valueOf(((PackageUser) this.target).equals((PackageUser) obj));
            case 4:
                AppListModel appListModel = (AppListModel) this.target;
                RuleEntry ruleEntry = (RuleEntry) obj;
                return new RuleViewHolder(appListModel, ruleEntry);
            // Any code outside 0 to 4 reaches this branch, so the target must then be an
            // AppConditionPage.
            default:
                return ((AppConditionPage) this.target).toChip((PackageUser) obj);
        }
    }
}
