/*
 * Handles clicks for fourteen numbered cases chosen by the constructor id, casting store to the
 * object each case needs; any other id does nothing. Cases toggle view-model flags and notify data
 * binding by property id, open popup menus, system settings and store pages, and duplicate a rule
 * into the editor. Others confirm leaving an edited rule and walk the user through
 * notification-listener access. As in the sibling listeners, a store whose class does not match
 * the id throws ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.RandomUtil;
import com.mirotra.nq.R;

import app.lormevia.NotificationViewModel;
import app.chartdata.TimedPresenter;
import app.chartdata.DialogClickListener;
import app.chartdata.ImportExportMenuHandler;
import app.chartdata.BackupScreen;
import app.chartdata.HomeScreen;
import app.chartdata.ScrollBarFragment;
import app.notifications.DeferredAction;
import app.notifications.PermissionHelper;
import app.notifications.NotificationDebugger;
import app.pref.SwitchItem;
import app.screens.RegexRuleScreen;
import app.screens2.NotificationIconScreen;
import app.rule.RuleEditPage;
import app.rule.PageDialogListener;
import app.events.DelayedActions;
import app.callback.ActionDispatcher2;
import app.lifecycle.ManagedComponent;
import app.motion.MotionAnimator;
import app.notification.RuleManager;
import app.notification5.Rule;
import app.launcher.actions.FilterRuleEditActivity;
import app.splash.NotificationAccessFragment;
import app.rulelist.RuleViewHolder;
import app.view.BaseActivity;
import app.codec.AppUtils;
import app.widget.BlurDialogBuilder;
import app.timeline.NotificationFragment;
import app.filter.NotificationFilter;
import androidx.core.app.ActivityOptionsCompat;
import notification.history.NotificationHistoryItem;

// Click listener that dispatches on the case id given at construction.

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids outside 0 to 13 leave the click ignored.
     */
    public final int id;
    /**
     * Object the selected branch casts and acts on.
     */
    public final Object store;

    public MenuClickListener(int i, Object obj) {
        this.id = i;
        this.store = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only case 4 reads this flag; it becomes true when the drawer is fully open.
        boolean z = false;
        switch (this.id) {
            case 0:
                AppPickerViewModel.finishWithSelectedApps((AppPickerViewModel) this.store);
                return;
            case 1:
                SwitchItem.toggle((SwitchItem) this.store);
                return;
            case 2:
                NotificationViewModel aVar2 = (NotificationViewModel) this.store;
                // Listening is switched on only when the model has a big view; otherwise the click
                // has no effect.
                if (aVar2.hasBigView) {
                    aVar2.setListening(true);
                }
                return;
            case 3:
                BackupScreen iCheckbox = (BackupScreen) this.store;
                PopupMenu aVar3 = new PopupMenu(iCheckbox.context, view);
                // The string resource ids double as menu item ids, so ImportExportMenuHandler can
                // tell the two export targets apart by item id.
                aVar3.getMenu().add(0, R.string.btn_export_clip, 0, R.string.btn_export_clip);
                aVar3.getMenu().add(0, R.string.btn_export_file, 0, R.string.btn_export_file);
                aVar3.setOnMenuItemClickListener(new ImportExportMenuHandler(iCheckbox));
                aVar3.show();
                return;
            case 4:
                TimedPresenter mlAutoUploadIntentService = (TimedPresenter) this.store;
                MotionAnimator c = (MotionAnimator) mlAutoUploadIntentService.context.lifecycleHelper.defaultFactory.get(R.id.a_drawer_back_drop_open);
                // Only a progress of exactly 1.0 counts as open. At 1.0 the drawer animates to 0
                // and the back callback is removed; any other value, such as 0.4 mid-animation,
                // animates to 1 and registers the callback.
                if (c.getProgress() == 1.0f) {
                    z = true;
                }
                c.animateTo(z ? 0.0f : 1.0f);
                if (!z) {
                    mlAutoUploadIntentService.context.addBackCallback(mlAutoUploadIntentService);
                } else {
                    mlAutoUploadIntentService.context.removeBackCallback(mlAutoUploadIntentService);
                }
                // drawerOpen mirrors the target state, and property 30 announces it to bound
                // views.
                mlAutoUploadIntentService.drawerOpen = !z;
                mlAutoUploadIntentService.notifyPropertyChanged(30);
                return;
            case 5:
                HomeScreen aVar4 = (HomeScreen) this.store;
                aVar4.paused = true;
                // Property 312 announces the new paused value to bound views.
                aVar4.notifyPropertyChanged(312);
                return;
            case 6:
                ManagedComponent regexRuleScreen = (RegexRuleScreen) this.store;
                IntentLauncher.openMarket(regexRuleScreen.context, "com.mirotra.undo");
                return;
            case 7:
                NotificationHistoryItem iResourceHelper = (NotificationHistoryItem) this.store;
                View view2 = (View) view.getParent();
                // The reveal animation grows from the parent row's own bounds, starting at its
                // top-left corner.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeClipRevealAnimation(view2, 0, 0, view2.getWidth(), view2.getHeight());
                Intent intent;
                String packageName;
                String extraName;
                // API 26 and later read the package from "android.provider.extra.APP_PACKAGE",
                // while older releases use the "app_package" extra; both branches send the same
                // package under different keys.
                if (BuildUtil.isAtLeast(26)) {
                    intent = new Intent(NotificationHistoryItem.SETTINGS_ACTION);
                    packageName = iResourceHelper.getApp().packageName;
                    extraName = "android.provider.extra.APP_PACKAGE";
                } else {
                    intent = new Intent(NotificationHistoryItem.SETTINGS_ACTION);
                    packageName = iResourceHelper.getApp().packageName;
                    extraName = "app_package";
                }
                Intent intent2 = intent.putExtra(extraName, packageName);
                t0_2.a(iResourceHelper).startActivity(intent2, options.toBundle());
                // The item is dismissed only after the settings activity has been launched.
                iResourceHelper.dismiss();
                return;
            case 8:
                NotificationFragment mISkinSupport = (NotificationFragment) this.store;
                int sortType = mISkinSupport.sortType;
                // The sort type is read from the fragment and passed on only if a
                // ScrollBarFragment host exists; with no host, nothing happens.
                mISkinSupport.findHost(ScrollBarFragment.class).ifPresent(new NotificationFilter(sortType));
                return;
            case 9:
                RuleViewHolder bVar = (RuleViewHolder) this.store;
                Rule rule = bVar.item.rule;
                int latestId = RuleManager.INSTANCE.getLatest().id;
                // The id is reassigned on the list item's own rule object before it opens in the
                // editor, offset from the newest rule's id by RandomUtil.between(0, 1000). For
                // example, a newest id of 40 and a draw of 7 give the rule id 47.
                rule.id = RandomUtil.between(0, 1000) + latestId;
                ActivityOptionsCompat options2 = ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                FilterRuleEditActivity.startFilterRuleEdit((BaseActivity) AppUtils.getActivity(view), bVar.item.rule, true, options2.toBundle());
                return;
            case 10:
                NotificationIconScreen bVar2 = (NotificationIconScreen) this.store;
                bVar2.visible = true;
                bVar2.notifyPropertyChanged(308);
                // Shows the view at once and runs the follow-up action 600 ms later.
                DelayedActions.postDelayed(new ActionDispatcher2(19, bVar2), 600L);
                return;
            case 11:
                RuleEditPage r1 = (RuleEditPage) this.store;
                // Without unsaved changes the editor simply goes back; with changes, a dialog
                // offers discard or cancel.
                if (!r1.changed) {
                    r1.context.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    AlertDialog.Builder aVar5 = new BlurDialogBuilder(r1.context);
                    aVar5.setTitle(R.string.dialog_message_dismiss_rule_change);
                    aVar5.setPositiveButton(R.string.btn_discard_edit, new PageDialogListener(r1, 1));
                    aVar5.setNegativeButton(android.R.string.cancel, new DialogClickListener(2));
                    aVar5.show();
                }
                return;
            case 12:
                StatusBarNotification statusBarNotification = (StatusBarNotification) this.store;
                NotificationDebugger.show(view.getContext(), statusBarNotification);
                return;
            case 13:
                NotificationAccessFragment bVar3 = (NotificationAccessFragment) this.store;
                // State 1 skips the whole access flow.
                if (bVar3.state != 1) {
                    BaseActivity activity = bVar3.activity;
                    Intent intent3 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    AlertDialog.Builder aVar6;
                    // When no activity answers the listener-settings intent, an unsupported-device
                    // message is shown instead of opening settings.
                    if (activity.getPackageManager().queryIntentActivities(intent3, 0).size() <= 0) {
                        aVar6 = new BlurDialogBuilder(activity);
                        aVar6.setTitle(R.string.ops);
                        aVar6.setMessage(R.string.permission_notification_system_not_support);
                        aVar6.setPositiveButton(android.R.string.ok, null);
                    } else {
                        // If access is not yet granted, it is requested directly and no dialog
                        // appears; if it is granted, a re-enable dialog runs DeferredAction on OK.
                        if (!PermissionHelper.isEnabled(activity)) {
                            PermissionHelper.request(activity);
                            return;
                        }
                        aVar6 = new BlurDialogBuilder(activity);
                        aVar6.setTitle(R.string.permission_title_notification_reenable);
                        aVar6.setMessage(R.string.permission_notification_reenable);
                        aVar6.setPositiveButton(android.R.string.ok, new DeferredAction(0, activity));
                    }
                    aVar6.show();
                }
                return;
            default:
                return;
        }
    }
}
