/*
 * Routes one accepted value into one of sixteen fixed actions, chosen by the integer kind given at
 * construction, using the captured target as the second party. Each branch casts both the target
 * and the argument to the types it needs, so a kind paired with the wrong target or argument type
 * fails with ClassCastException when accept runs. The branches cover lifecycle dispatch, tween
 * state callbacks, data-binding variable updates, notification building, rule edits, collection
 * updates, theme refresh and menu setup. No state is kept between calls beyond the two final
 * fields.
 */
package app.lifecycle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.animation.ChoreographerTween;
import app.animation.Tween;
import app.binding2.Observables;
import app.chartdata.ClickHandler;
import app.chartdata.FabMenuPresenter;
import app.chartdata.MuteStatusPage;
import app.chartdata.RuleListFragment;
import app.items.ScrollUpdateListener;
import app.menu.ActionItem;
import app.lormevia.DetailSheet;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify.hint.ActionUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.preview.ImagePreview;
import app.rule.RuleEditPage;
import app.rule.TextConditionPage;
import app.rule.WeekDaysPage;
import app.ui.BindingListAdapter;
import app.ui.ItemViewHolder;
import app.util.NullChecks;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;
import java.util.function.Consumer;
import java.util.function.Consumer;
import androidx.core.app.NotificationCompat;
import notification.history.NotificationHistoryItem;
import palette.ColorScheme2;
import reflect.FieldRef;
import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.List;

public final class ActionConsumer2 implements Consumer {

    /**
     * Selects the branch in accept; values 0 to 14 have their own case and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;

    /**
     * Captured receiver whose expected type depends on kind, such as a host, tween, binding,
     * builder, list or page.
     */
    public final Object target;

    public ActionConsumer2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Starts true and is cleared only by the velocity test in case 1; other branches ignore
        // it.
        boolean movingBackward = true;
        switch (i) {
            case 0:
                // Hands the host and the component to the host's static dispatch routine, which
                // decides how the component is brought to the host's state.
                BindingLifecycleHost.dispatchToState((BindingLifecycleHost) this.target, (ManagedComponent) obj);
                return;
            case 1:
                ChoreographerTween choreographerTween = (ChoreographerTween) this.target;
                Tween.TweenListener tweenListener = (Tween.TweenListener) obj;
                // The negated comparison leaves movingBackward true only for strictly negative
                // velocity: -0.5 reports true, while 0.0, 2.0 or NaN report false, because NaN < 0
                // is false.
                if (!(choreographerTween.velocity < 0.0d)) {
                    movingBackward = false;
                }
                tweenListener.onStateChanged(movingBackward);
                return;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                ManagedComponent managedComponent = (ManagedComponent) obj;
                FieldRef fieldRef = BindingListAdapter.SCROLL_LISTENERS_FIELD;
                // Binds the component under the variable id it reports from getLayoutId(), so the
                // holder's binding sees the component itself.
                itemViewHolder.binding.setVariable(managedComponent.getLayoutId(), managedComponent);
                return;
            case 3:
                BindingListAdapter.ScrollUpdater scrollUpdater = (BindingListAdapter.ScrollUpdater) this.target;
                ((ScrollUpdateListener) obj).onScrollUpdate(scrollUpdater.outer.recyclerView);
                return;
            case 4:
                ViewDataBinding viewDataBinding = (ViewDataBinding) this.target;
                ManagedComponent managedComponent2 = (ManagedComponent) obj;
                // Same binding step as case 2, but on a binding captured directly rather than
                // through a view holder.
                viewDataBinding.setVariable(managedComponent2.getLayoutId(), managedComponent2);
                return;
            case 5:
                ((NotificationCompat.Builder) this.target).addAction((NotificationCompat.Action) obj);
                return;
            case 6:
                // Merge rules live in ActionUtils.mergeAction; the captured action is the first
                // argument and the accepted one the second.
                ActionUtils.mergeAction((Rule.Action) this.target, (Rule.Action) obj);
                return;
            case 7:
                ((List) this.target).remove((Rule) obj);
                return;
            case 8:
                NotificationTracker.PostedNotifications posted = (NotificationTracker.PostedNotifications) this.target;
                NotificationRecord notificationRecord = (NotificationRecord) obj;
                // Keyed by the record's key, so a second record with the same key replaces the
                // first in the active map.
                posted.active.put(notificationRecord.key, notificationRecord);
                return;
            case 9:
                ImagePreview imagePreview = (ImagePreview) this.target;
                DetailSheet detailSheet = (DetailSheet) obj;
                // Gets a colour scheme for the preview bitmap through the shared tint cache,
                // passing the current time in milliseconds as a string in the argument array.
                ColorScheme2 colorScheme = (ColorScheme2) ((CacheFunctionUtil.CacheInstance) ThemeCache.tintCache).computeCached(new androidx.biometric.h_2(1, detailSheet.activity, imagePreview.bitmap), new Object[]{System.currentTimeMillis() + ""});
                detailSheet.themeState = colorScheme;
                // Signals the themeState change through the observable so data-bound views can
                // refresh.
                detailSheet.notifyPropertyChanged(57);
                return;
            case 10:
                Rule rule = (Rule) this.target;
                Rule.HideTemplate hideTemplate = ((Rule.Action) obj).hideTemplate;
                // Actions without a hide template are left untouched; otherwise the template takes
                // the captured rule's id.
                if (hideTemplate != null) {
                    hideTemplate.id = rule.id;
                    return;
                }
                return;
            case 11:
                View view = (View) this.target;
                RuleListFragment ruleListFragment = (RuleListFragment) obj;
                ruleListFragment.getClass();
                // The view and the presenter found on the fragment both pass through NullChecks
                // before any menu item is built.
                NullChecks.checkNotNullNamed("v", view);
                FabMenuPresenter fabMenuPresenter = (FabMenuPresenter) ruleListFragment.find(FabMenuPresenter.class);
                NullChecks.checkNotNull(fabMenuPresenter);
                ActionItem[] actionItemArr = new ActionItem[2];
                // Two overflow entries are built, import and add rule, each with a 16-unit
                // drawable and its own click handler bound to this fragment and view.
                actionItemArr[0] = new ActionItem(ruleListFragment.activity.getString(R.string.overflow_btn_import), false, ContextCompat.getDrawable(ruleListFragment.activity, R.drawable.ic_insert_file_16), new app.chips.ClickHandler(1, ruleListFragment, view));
                actionItemArr[1] = new ActionItem(ruleListFragment.activity.getString(R.string.overflow_btn_add_rule), false, ContextCompat.getDrawable(ruleListFragment.activity, R.drawable.ic_create_16), new ClickHandler(view, ruleListFragment));
                // Items are assigned and announced before setExpanded(true) is called, so the
                // presenter holds the new entries when it opens.
                fabMenuPresenter.menuItems = actionItemArr;
                fabMenuPresenter.notifyPropertyChanged(108);
                fabMenuPresenter.setExpanded(true);
                return;
            case 12:
                NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) this.target;
                MuteStatusPage muteStatusPage = (MuteStatusPage) obj;
                String tag = NotificationHistoryItem.TAG;
                notificationHistoryItem.getClass();
                // Submits the history item's notification key to the mute page's pending store.
                muteStatusPage.pendingStore.submit(notificationHistoryItem.notification.key);
                return;
            case 13:
                ((Collection) this.target).add((PackageUser) obj);
                return;
            case 14:
                TextConditionPage textConditionPage = (TextConditionPage) this.target;
                RuleEditPage ruleEditPage = (RuleEditPage) obj;
                textConditionPage.getClass();
                // Subscribes the edit page to six sources from the text condition page: two
                // property-mapped observables, the regex bridge values and change streams for the
                // include, exclude and regex chip lists.
                ruleEditPage.subscribeAll(Observables.mapToObservable(366, textConditionPage), Observables.mapToValues(textConditionPage.regexBridge), Observables.mapToChanges(textConditionPage.includeChips.chips), Observables.mapToChanges(textConditionPage.excludeChips.chips), Observables.mapToChanges(textConditionPage.regexChips.chips), Observables.mapToObservable(9, textConditionPage));
                return;
            default:
                // Any kind outside 0 to 14 lands here and expects a WeekDaysPage target with a
                // RuleEditPage argument.
                WeekDaysPage weekDaysPage = (WeekDaysPage) this.target;
                RuleEditPage ruleEditPage2 = (RuleEditPage) obj;
                weekDaysPage.getClass();
                ruleEditPage2.subscribeAll(Observables.mapToObservable(69, weekDaysPage));
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every branch returns the Consumer default, so the result runs this consumer and then the
        // given one, whatever the kind.
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
