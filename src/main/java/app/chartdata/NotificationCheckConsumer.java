/*
 * Consumes the cross-process query result for CrossProcessLoadPresenter in two modes chosen by
 * kind. Kind 0 ignores the value and checks whether notifications are enabled: if not, it starts
 * E.U and finishes the activity; if they are and RomUtil.isMiui is true, it runs RomVersionCheck
 * on the io scheduler, filters it with FilterFunction(14) and passes a surviving result to a new
 * kind 1 consumer on the main thread. Kind 1 shows a dialog with one OK button, which uses
 * DialogClickListener kind 0, unless IdStore already holds a decoded key.
 */
package app.chartdata;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.codec.AppUtils;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;
import consumers.LogErrorConsumer;
import app.notification.IdStore;
import app.lifecycle.LifecycleEvent;
import rom.RomUtil;
import rx.FilterFunction;

public final class NotificationCheckConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CrossProcessLoadPresenter owner;

    public NotificationCheckConsumer(final CrossProcessLoadPresenter crossProcessLoadPresenter, final int kind) {
        this.kind = kind;
        this.owner = crossProcessLoadPresenter;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final CrossProcessLoadPresenter owner = this.owner;
                boolean areNotificationsEnabled;
                NotificationManager manager;
                // Notification permission can only be revoked from Android 13 on
                if (Build.VERSION.SDK_INT > 32
                        && (manager = androidx.core.content.ContextCompat.getSystemService(owner.context, NotificationManager.class)) != null) {
                    areNotificationsEnabled = manager.areNotificationsEnabled();
                } else {
                    // Below the API check, or when no NotificationManager is available,
                    // notifications count as enabled, so on those devices this path never closes
                    // the activity.
                    areNotificationsEnabled = true;
                }
                if (areNotificationsEnabled) {
                    if (!RomUtil.isMiui(owner.context)) {
                        // With notifications enabled and RomUtil.isMiui false, nothing more
                        // happens.
                        return;
                    }
                    // fromCallable defers the version check until subscription, so it runs on the
                    // io scheduler chosen below and not on the caller's thread.
                    final io.reactivex.Single versionCheck = io.reactivex.Single.fromCallable(new RomVersionCheck());
                    final FilterFunction filter = new FilterFunction(14);
                    // filter turns the Single into a Maybe that completes empty when the predicate
                    // fails, so kind 1 runs only for a passing result.
                    final io.reactivex.Maybe filtered = versionCheck.filter(filter);
                    final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    ((com.uber.autodispose.MaybeSubscribeProxy) filtered.subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(owner.untilState(LifecycleEvent.Pause)))
                            .subscribe(new NotificationCheckConsumer(owner, 1), new LogErrorConsumer(25));
                    return;
                }
                // Reached only when notifications are reported disabled; the current activity is
                // finished right after E.U is started.
                final Context activity = owner.context;
                activity.startActivity(new Intent(activity, E.U.class));
                owner.context.finish();
                return;
            }
            default: {
                final CrossProcessLoadPresenter owner = this.owner;
                // Only the key's presence is checked, not its value, so any stored entry
                // suppresses the dialog.
                if (!IdStore.getStorage().contains(AppUtils.decodeString(-12461561353566L))) {
                    final androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(owner.context);
                    builder.setTitle(R.string.dialog_title_miui_12);
                    builder.setMessage(R.string.dialog_message_miui_12);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener(0));
                    builder.show();
                }
                return;
            }
        }
    }
}
