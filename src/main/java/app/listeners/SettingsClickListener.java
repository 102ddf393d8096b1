/*
 * Dispatches clicks for twenty-one numbered cases picked by the constructor id, each casting store
 * to the object it works on; id 21 and every other id do nothing. Cases flip observable flags,
 * show menus and pickers, finish activities, open links and store pages, and redeem a code through
 * the billing singleton. Others offer an in-app review once per item, confirm rule deletion, pick
 * the start or end of a time range, and launch a text-to-speech demo on a coroutine. A store of
 * the wrong class for its id throws ClassCastException when the view is clicked.
 */
package app.listeners;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;
import androidx.compose.ui.platform.p_2;
import androidx.compose.ui.platform.q_2;
import androidx.databinding.ObservableBoolean;

import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.TimeUtil;
import com.uber.autodispose.SingleSubscribeProxy;
import com.mirotra.design.view.OverflowMenu;
import com.mirotra.nq.R;

import app.billing.ActivityReviewFlow;
import app.billing2.BillingManager;
import app.billing2.BillingPrefs;
import app.billing2.LinkHandler;
import app.callback.ActionHandler;
import app.callback.CallbackAdapter;
import app.chartdata.MainPresenter;
import app.chartdata.BackupScreen;
import app.chartdata.HomeScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.ThemeFragment;
import app.codec.AppUtils;
import app.coroutines.CoreUtils;
import app.events.RxUtils;
import app.lifecycle.ManagedComponent;
import app.util.MiscUtils;
import app.motion.MotionAnimator;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.lormevia.EmptyDialogListener;
import app.notifications.ShareHelper;
import app.notifications.DeferredAction;
import app.notifications.TtsEngine;
import app.notifications.ProcessRunner;
import app.notifications.ErrorHandler;
import app.notifications.CoroutineContext;
import app.splash.ToggleFragment;
import app.rule.RuleEditPage;
import app.rule.RangeStartConsumer;
import app.rule.RangeEndConsumer;
import app.rule.TimeSetListener;
import app.rule.TimeRangePage;
import app.rule.effect.LaterTimeEffect;
import app.rule.effect.PrefTextBinding;
import app.rule.effect.ContentModel;
import app.rule.effect.TtsDemoCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.screens.RegexRuleScreen;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;
import notification.history.NotificationHistoryItem;
import notification.history.ParallaxRateItem;
import notification.history.ErrorDialogCallback;
import notification.history.NoOpCallback;

// Click listener that dispatches on the case id given at construction.

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick.
     */
    public final int id;
    /**
     * Object the selected branch casts and acts on; for id 20 it is the link String itself.
     */
    public final Object store;

    public SettingsClickListener(int i, Object obj) {
        this.id = i;
        this.store = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        switch (this.id) {
            case 0:
                AppPickerViewModel mergedActiveAndHistoryNotificationIds = (AppPickerViewModel) this.store;
                ((MotionAnimator) t0_2.b(mergedActiveAndHistoryNotificationIds).byId.get(R.id.a_app_filter_open)).toggle();
                return;
            case 1:
                Activity activity = (Activity) this.store;
                activity.finish();
                return;
            case 2:
                OverflowMenu.showPopup((OverflowMenu) this.store, view);
                return;
            case 3:
                ObservableBoolean observableBoolean = ((DetailSheet) this.store).stateTracker;
                // Reads and then writes the same flag, so each click flips the sheet's state.
                observableBoolean.set(!observableBoolean.get());
                return;
            case 4:
                NotificationViewModel aVar2 = (NotificationViewModel) this.store;
                // Counterpart of MenuClickListener id 2, except that this branch switches
                // listening off with no big-view check.
                aVar2.setListening(false);
                return;
            case 5:
                ((MainPresenter) this.store).setSortMode(2);
                return;
            case 6:
                ManagedComponent iCheckbox = (BackupScreen) this.store;
                PopupMenu aVar3 = new PopupMenu(iCheckbox.context, view);
                // Resource ids are reused as item ids, so the ActionHandler can tell clipboard
                // import from file import.
                aVar3.getMenu().add(0, R.string.btn_import_clip, 0, R.string.btn_import_clip);
                aVar3.getMenu().add(0, R.string.btn_import_file, 0, R.string.btn_import_file);
                aVar3.setOnMenuItemClickListener(new ActionHandler(14, iCheckbox));
                aVar3.show();
                return;
            case 7:
                HomeScreen aVar4 = (HomeScreen) this.store;
                // An empty appVersion skips the billing call and only posts a runnable to the
                // clicked view.
                if (StringUtils.isEmpty(aVar4.appVersion)) {
                    view.post(new q_2(5, view));
                } else {
                    BillingManager aVar5 = BillingManager.INSTANCE;
                    // Status is reset to 0 before the redeem call; the helper is then dismissed
                    // and polling is switched on.
                    aVar5.setStatus(0);
                    aVar5.redeem(aVar4.appVersion);
                    aVar4.helper.dismiss();
                    aVar4.setPolling(true);
                }
                return;
            case 8:
                Context context2 = ((ThemeFragment) this.store).context;
                IntentLauncher.openUrl(context2, context2.getString(R.string.link_faq), null);
                return;
            case 9:
                ((ScrollBarFragment) this.store).showSortMenu(view);
                return;
            case 10:
                ManagedComponent regexRuleScreen = (RegexRuleScreen) this.store;
                IntentLauncher.openMarket(regexRuleScreen.context, "com.mirotra.clipsync");
                return;
            case 11:
                RegexRuleScreen.UnavailableItem nSWrapperData = (RegexRuleScreen.UnavailableItem) this.store;
                ObservableBoolean observableBoolean2 = nSWrapperData.expanded;
                // Same flip pattern as id 3, applied here to the item's expanded flag.
                observableBoolean2.set(!observableBoolean2.get());
                return;
            case 12:
                NotificationHistoryItem iResourceHelper = (NotificationHistoryItem) this.store;
                // The share is anchored on the parent view, and the item is dismissed afterward.
                ShareHelper.share((View) view.getParent(), iResourceHelper.text, iResourceHelper.subject);
                iResourceHelper.dismiss();
                return;
            case 13:
                ParallaxRateItem iAccountRepo = (ParallaxRateItem) this.store;
                // The review flow runs at most once per item instance, and only while the stored
                // preference (default true) allows it. After it has been shown, or when the
                // preference is false, clicks open this app's own store page instead.
                if (!iAccountRepo.reviewShown && BillingPrefs.INSTANCE.prefs.getBoolean(MiscUtils.decode(-2636312220009L), true)) {
                    iAccountRepo.reviewShown = true;
                    Activity O = AppUtils.getActivity(view);
                    ActivityReviewFlow reviewFlow = new ActivityReviewFlow(O);
                    // The review Single is observed on the main thread and bound to the item's
                    // lifecycle, with ErrorDialogCallback and NoOpCallback as its handlers.
                    RxUtils.subscribeMaybe((SingleSubscribeProxy) Single.create(reviewFlow).observeOn(AndroidSchedulers.mainThread()).as(iAccountRepo.bindToLifecycle()), new ErrorDialogCallback(iAccountRepo), NoOpCallback.INSTANCE);
                } else {
                    IntentLauncher.openMarket(view.getContext(), view.getContext().getPackageName());
                }
                return;
            case 14:
                RuleEditPage r1 = (RuleEditPage) this.store;
                // A new rule with no changes has nothing to delete and just goes back; in every
                // other case deletion needs confirmation, and the delete button hands its work to
                // DeferredAction.
                if (r1.isNew && !r1.changed) {
                    r1.context.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    AlertDialog.Builder aVar7 = new BlurDialogBuilder(r1.context);
                    aVar7.setTitle(R.string.dialog_message_delete_rule);
                    aVar7.setPositiveButton(R.string.btn_delete, new DeferredAction(4, r1));
                    aVar7.setNegativeButton(android.R.string.cancel, new EmptyDialogListener(1));
                    aVar7.show();
                }
                return;
            case 15:
                TimeRangePage aVar8 = (TimeRangePage) this.store;
                int id2 = view.getId();
                // One listener serves both time fields, so the clicked view's id picks start or
                // end; any other view throws IllegalStateException.
                if (id2 == R.id.time_start) {
                    TimeSetListener fVar2 = new TimeSetListener(0, aVar8, new RangeStartConsumer(aVar8));
                    // TimeUtil splits the stored range value into hour and minute to seed the
                    // picker, which runs in 12-hour mode (is24HourView is false).
                    int hourOfDay = TimeUtil.getHourOfDay(aVar8.rangeStart);
                    int minuteOfHour = TimeUtil.getMinuteOfHour(aVar8.rangeStart);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(aVar8.context, fVar2, hourOfDay, minuteOfHour, false);
                    timePickerDialog.setTitle(R.string.title_dialog_choose_start_time);
                    timePickerDialog.show();
                    return;
                } else if (id2 == R.id.time_end) {
                    // Same as the start branch, but seeded from rangeEnd and writing through
                    // RangeEndConsumer.
                    TimeSetListener fVar3 = new TimeSetListener(0, aVar8, new RangeEndConsumer(aVar8));
                    int hourOfDay2 = TimeUtil.getHourOfDay(aVar8.rangeEnd);
                    int minuteOfHour2 = TimeUtil.getMinuteOfHour(aVar8.rangeEnd);
                    TimePickerDialog timePickerDialog2 = new TimePickerDialog(aVar8.context, fVar3, hourOfDay2, minuteOfHour2, false);
                    timePickerDialog2.setTitle(R.string.title_dialog_choose_end_time);
                    timePickerDialog2.show();
                    return;
                } else {
                    throw new IllegalStateException();
                }
            case 16:
                ((LaterTimeEffect) this.store).pickTime(null);
                return;
            case 17:
                PrefTextBinding aVar9 = (PrefTextBinding) this.store;
                ProcessRunner.open(t0_2.a(aVar9), ProcessRunner.buildIntent(t0_2.a(aVar9)));
                return;
            case 18:
                ContentModel bVar = (ContentModel) this.store;
                Context context3 = view.getContext();
                String string = view.getContext().getString(R.string.tts_demo);
                TtsDemoCallback cVar = new TtsDemoCallback(bVar);
                ErrorHandler errorHandler = new ErrorHandler(cVar);
                // The context and the localized tts_demo string are handed to a coroutine launched
                // in TtsEngine.scope, with an ErrorHandler built around TtsDemoCallback passed
                // alongside.
                CoreUtils.launch(TtsEngine.scope, errorHandler, 0, new CoroutineContext(context3, string, null), 2);
                return;
            case 19:
                ToggleFragment bVar2 = (ToggleFragment) this.store;
                // Flips the checked state and marks it as a user change awaiting save. The
                // CallbackAdapter runs 600 ms later, while properties 102, 103 and 104 are
                // announced at once.
                bVar2.checked ^= true;
                bVar2.userChanged = true;
                bVar2.pendingSave = true;
                CallbackAdapter callbackAdapter = new CallbackAdapter(20, bVar2);
                bVar2.getBinding().getRoot().postDelayed(new p_2(5, callbackAdapter), 600L);
                bVar2.notifyPropertiesChanged(102, 103, 104);
                return;
            case 20:
                String link = (String) this.store;
                LinkHandler.open(BaseActivity.from(view.getContext()), link);
                return;
            case 21:
                // Id 21 returns without doing anything, like any unknown id.
                return;
            default:
                return;
        }
    }
}
