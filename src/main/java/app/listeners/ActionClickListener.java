/*
 * Routes a click to one of eleven numbered handlers or a fallback, chosen by the id passed at
 * construction. The store field holds the single object that handler casts and acts on. The id and
 * the store's class must agree, because each branch casts store without checking, and a mismatch
 * throws ClassCastException only when the view is clicked. Branches range from showing menus and
 * finishing screens to a billing purchase query built as an RxJava chain. Others run a multi-step
 * rule check that either saves the rule or scrolls to the first incomplete field, fill a notice
 * dialog asynchronously, or handle a ringtone-picker result stream.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.biometric.h_2;
import androidx.compose.ui.platform.p_2;

import com.mirotra.base.util.KeyedTask;
import com.mirotra.nq.R;

import app.billing.BillingConnector;
import app.billing2.BillingManager;
import app.billing2.PurchaseHandler;
import app.billing2.ResultHandler;
import app.callback.ActionHandler;
import app.callback.CallbackDispatcher;
import app.chartdata.HomeScreen;
import app.chartdata.MainEvents;
import app.chartdata.MainPresenter;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.codec.AppUtils;
import app.events.ActivityResults;
import app.events.DelayedActions;
import app.events.EventTracker;
import app.events.ObservableFactory;
import app.events.RxUtils;
import app.events.SubjectRegistry;
import app.launcher.actions.MainActivity;
import app.launcher.actions.PrivacyPolicyActivity;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notification.NotificationCache;
import app.notification.RuleManager;
import app.notification.SettingsStore;
import app.notification5.Rule;
import app.splash.NotificationPermissionFragment;
import app.onboarding.PurchaseMapper;
import app.pref.SelectItem;
import app.predicate.ActionPredicate;
import app.rule.AppConditionPage;
import app.rule.LauncherPage;
import app.rule.NoticeTextBinder;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.effect.ChangeSoundEffect;
import app.rule.effect.SoundUriBinder;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableLastMaybe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import app.store.PurchaseConsumer;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

import java.util.regex.Pattern;

import java.util.Arrays;

import notification.history.ItemFilter;
import notification.history.RuleShortcutItem;

// Click listener that dispatches on the case id given at construction.

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 1 to 11 falls to the default, which shows
     * store as a PopupMenu.
     */
    public final int id;
    /**
     * Target object of the chosen branch; its runtime class must match what that branch casts to,
     * for example a RuleEditPage for id 8.
     */
    public final Object store;

    /**
     * Both values are fixed here for the listener's lifetime, so one instance always runs the same
     * branch on the same object.
     */
    public ActionClickListener(int i, Object obj) {
        this.id = i;
        this.store = obj;
    }

    /**
     * Each branch casts store, does its work and returns; the branches share nothing but the
     * clicked view.
     */
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 1:
                ((SelectItem) this.store).popupMenu.show();
                return;
            case 2:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.store;
                privacyPolicyActivity.finish();
                return;
            case 3:
                ((MainPresenter) this.store).setSortMode(0);
                return;
            case 4:
                HomeScreen aVar = (HomeScreen) this.store;
                aVar.helper.dismiss();
                // Builds a cold chain that only the final subscribe runs: it connects billing,
                // runs the KeyedTask for the "inapp" type, maps with PurchaseMapper, expands to an
                // Observable of items through ItemFilter, and hands each item to PurchaseConsumer
                // as it passes.
                BillingManager billingManager = BillingManager.INSTANCE;
                Context context = billingManager.context;
                Single source = BillingConnector.INSTANCE.connect(context);
                KeyedTask keyedTask = new KeyedTask("inapp", 3);
                SingleFlatMap flatMapped = new SingleFlatMap<>(source, keyedTask);
                PurchaseMapper purchaseMapper = new PurchaseMapper(1);
                SingleMap mapped = new SingleMap<>(flatMapped, purchaseMapper);
                ItemFilter itemFilter = new ItemFilter(6);
                SingleFlatMapObservable purchases = new SingleFlatMapObservable<>(mapped, itemFilter);
                PurchaseConsumer purchaseConsumer = new PurchaseConsumer(context, 1);
                io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                // Only the onNext slot does work; the error, complete and after-terminate slots
                // are no-ops, so failures pass through unchanged to the subscriber below.
                ObservableDoOnEach tracked = new ObservableDoOnEach<>(purchases, purchaseConsumer, emptyConsumer, emptyAction, emptyAction);
                ((MaybeSubscribeProxy) new ObservableLastMaybe<>(tracked).as(EventTracker.defaultSingle())).subscribe(new PurchaseHandler(billingManager), new ResultHandler(1, billingManager, true));
                return;
            case 5:
                NotificationFilterViewModel mlActivityViewModel = (NotificationFilterViewModel) this.store;
                // The menu is made visible before the page switch, so the rules page is requested
                // with the menu already on.
                mlActivityViewModel.menuVisible.set(true);
                MainTabsPage.postPageEvent(R.id.menu_rules);
                return;
            case 6:
                RuleShortcutItem ruleItem = (RuleShortcutItem) this.store;
                MainTabsPage.postPageEvent(R.id.menu_rules);
                // The page switch is posted first; the runnable built from the item and the
                // clicked view is then run through DelayedActions on the main-thread scheduler.
                DelayedActions.runOn(new h_2(4, ruleItem, view), AndroidSchedulers.mainThread(), null);
                return;
            case 7:
                AppConditionPage.confirm((AppConditionPage) this.store);
                return;
            case 8:
                RuleEditPage filterEditActivity = (RuleEditPage) this.store;
                // buildRule(false) produces the rule checked below; it is persisted only when
                // every check passes.
                Rule rule = filterEditActivity.buildRule(false);
                Rule.TextCondition textCondition = rule.textCondition;
                // Whether the text condition of the chosen type is filled in
                boolean textValid;
                // Types 1, 2, 6 and 7 need at least one string, type 3 a pattern that compiles,
                // type 4 an advanced filter, and type 5 both word lists; type 0 needs nothing and
                // any unknown type fails.
                switch (textCondition.type) {
                    case 0:
                        textValid = true;
                        break;
                    case 1:
                    case 2:
                    case 6:
                    case 7:
                        textValid = textCondition.strArray.length > 0;
                        break;
                    case 3:
                        // Any Throwable counts as invalid, so both a malformed pattern such as
                        // "a(" and a null regex (NullPointerException from Pattern.compile) are
                        // rejected instead of crashing the click.
                        try {
                            Pattern.compile(textCondition.regex);
                            textValid = true;
                        } catch (Throwable e) {
                            textValid = false;
                        }
                        break;
                    case 4:
                        textValid = textCondition.advancedFilter != null;
                        break;
                    case 5:
                        textValid = textCondition.strArray1.length > 0 && textCondition.strArray2.length > 0;
                        break;
                    default:
                        textValid = false;
                        break;
                }
                // Id of the view to scroll to when the rule is incomplete
                int focusId = 0;
                // Each invalid text type maps to the input view that holds it; once focusId is
                // set, the app and action checks below are skipped.
                if (!textValid) {
                    switch (rule.textCondition.type) {
                        case 1:
                        case 2:
                        case 6:
                        case 7:
                            focusId = R.id.text_con;
                            break;
                        case 3:
                            focusId = R.id.text_regex;
                            break;
                        case 4:
                            focusId = R.id.btn_advanced_build;
                            break;
                        case 5:
                            focusId = R.id.tex_con_and;
                            break;
                        default:
                            break;
                    }
                }
                boolean save = false;
                // Reached only when the text condition passed; the app condition is checked next,
                // then the first matching action.
                if (focusId == 0) {
                    Rule.AppCondition appCondition = rule.appCondition;
                    int appType = appCondition.type;
                    // Types 0 and 1 need at least one app UID, type 2 needs none, and every other
                    // type fails. For example, type 2 takes the right side of the conditional and
                    // gives true, while type 1 with an empty array gives false.
                    boolean appValid = appType != 0 && appType != 1 ? appType == 2 : appCondition.appUIDs.length > 0;
                    if (!appValid) {
                        focusId = R.id.app_con;
                    } else {
                        // Only the first action accepted by ActionPredicate(18) is inspected; if
                        // there is none, the rule is saved directly.
                        Rule.Action action = (Rule.Action) Arrays.stream(rule.actions).filter(new ActionPredicate(18))
                                .findFirst().orElse(null);
                        if (action == null) {
                            save = true;
                        } else {
                            // Action types -1001, -1, 257 and 3 always point to their settings
                            // view. Type 4 saves only while the PollingPage reports polling and
                            // otherwise points to the permission view; every other type saves.
                            switch (action.type) {
                                case -1001:
                                    focusId = R.id.edit_webhook;
                                    break;
                                case -1:
                                    focusId = R.id.later_time_container;
                                    break;
                                case 257:
                                    focusId = R.id.con_check_extra;
                                    break;
                                case 3:
                                    focusId = R.id.set_change_sound;
                                    break;
                                case 4:
                                    if (((PollingPage) filterEditActivity.findFirst(PollingPage.class).get()).polling) {
                                        save = true;
                                    } else {
                                        focusId = R.id.con_notify_popup_permission;
                                    }
                                    break;
                                default:
                                    save = true;
                                    break;
                            }
                        }
                    }
                }
                if (!save) {
                    if (focusId != 0) {
                        // The failing view id is stored and property 99 is announced to bound
                        // views. The posted runnable then runs 100 ms later, after the layout has
                        // had time to update.
                        filterEditActivity.pendingCount = focusId;
                        filterEditActivity.notifyPropertyChanged(99);
                        filterEditActivity.getBinding().getRoot().postDelayed(new p_2(8, filterEditActivity), 100L);
                    } else {
                        save = true;
                    }
                }
                if (save) {
                    // The steps run in order: the rule is saved, the editor returns result -1
                    // (Activity.RESULT_OK) and closes, and only then is the rules page selected
                    // and a Refresh event posted on the default registry bus.
                    RuleManager.INSTANCE.save(rule, true);
                    filterEditActivity.context.setResult(-1);
                    filterEditActivity.context.finish();
                    MainTabsPage.postPageEvent(R.id.menu_rules);
                    SubjectRegistry registry = SubjectRegistry.getDefault();
                    MainEvents.Refresh event = new MainEvents.Refresh(1);
                    registry.bus.post(event);
                }
                return;
            case 9:
                ManagedComponent universalViewHolder = (LauncherPage) this.store;
                BaseActivity res = universalViewHolder.context;
                // The text view starts with the template string and is then passed to
                // NoticeTextBinder, which receives the cache query's result on the main thread.
                TextView textView = new TextView(res);
                textView.setText(textView.getContext().getString(R.string.message_template_notice));
                Context context2 = view.getContext();
                // 32 dp is converted to pixels for the current display, for example 64 px at a
                // density of 2, and applied to all four sides.
                int a = AppUtils.dpToPx(context2, 32.0f);
                textView.setPadding(a, a, a, a);
                textView.setTextIsSelectable(true);
                Context context3 = view.getContext();
                // The query subscription is disposed when the launcher page reaches Pause, so a
                // result that arrives after the page pauses is not delivered.
                RxUtils.subscribeObservable((ObservableSubscribeProxy) NotificationCache.query(context3, 1).observeOn(AndroidSchedulers.mainThread()).as(universalViewHolder.untilState(LifecycleEvent.Pause)), new NoticeTextBinder(textView));
                BaseActivity t = BaseActivity.from(view.getContext());
                // The dialog is shown at once; the OK button has no listener and only dismisses
                // it.
                AlertDialog.Builder aVar4 = new BlurDialogBuilder(t);
                aVar4.setTitle(R.string.title_template_notice);
                aVar4.setView(textView);
                aVar4.setPositiveButton(android.R.string.ok, null);
                aVar4.show();
                return;
            case 10:
                ChangeSoundEffect selectSound = (ChangeSoundEffect) this.store;
                BaseActivity t2 = BaseActivity.from(view.getContext());
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the picker lists notification
                // sounds; the result stream comes back through ActivityResults for this activity.
                Observable results = ActivityResults.startForResult(t2,
                        new Intent("android.intent.action.RINGTONE_PICKER")
                        .putExtra("android.intent.extra.ringtone.TYPE", 2), null);
                ActionHandler resultCheck = ObservableFactory.wrap(new CallbackDispatcher(7));
                // Each result maps to its picked Uri; a cancelled pick throws. Only a single element reaches
                // SoundUriBinder, and the subscription ends when the effect is destroyed.
                io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableMap<>(results, resultCheck);
                // The subscription is tied to Destroy rather than Pause, so it stays alive while
                // the screen is paused for the picker.
                RxUtils.subscribeObservable((MaybeSubscribeProxy) new ObservableSingleMaybe<>(filtered).as(selectSound.untilState(LifecycleEvent.Destroy)), new SoundUriBinder(selectSound));
                return;
            case 11:
                ManagedComponent permissionFragment = (NotificationPermissionFragment) this.store;
                // The flag is written before the activity is left, so the setting is already
                // stored when the main screen starts.
                SettingsStore.getInstance().putBoolean(AppUtils.decodeString(-12392841876830L), true);
                Context context4 = permissionFragment.context;
                context4.startActivity(MainActivity.createIntent(context4, false));
                // Finishing after startActivity removes the permission screen from the back stack.
                permissionFragment.context.finish();
                return;
            default:
                ((PopupMenu) this.store).show();
                return;
        }
    }
}
