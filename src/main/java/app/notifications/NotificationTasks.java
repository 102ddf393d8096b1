package app.notifications;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import app.notification5.Rule.Action;
import action.ActionRunner;
import analytics.AppAnalyticsItem;
import apps.AppItem;
import base.BaseViewModel;

import com.mirotra.base.util.SafeRunner;
import com.mirotra.nq.R;

import feed.FeedEntry;
import helpers.AppIcons;
import helpers.AppTexts;
import items.Item;
import labels.Labels;
import model.NotificationGroup;
import picker.AppPickerViewModel;
import reactive.Callbacks;
import text.NotificationTexts;
import timeline.TimedItem;
import timeline.TimelineViewModel;
import notification.history.ScrollTimerItem;
import app.pkg.PackageUser;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多个回调接口的合并实现，run 按 kind 区分行为
 */
public final class NotificationTasks implements

        Callbacks.BiMapper,
        SafeRunner.Task,
        app.events.DelayedActions.ThrowingRunnable,
        io.reactivex.functions.Function,
        java.util.function.BiFunction {

    /**
     * kind selects a branch only in run. Both apply methods ignore it and cast the fields to their
     * own expected types.
     */
    public final int kind;
    public final Object holder;
    public final Object extra;
    public final Object notification;

    public NotificationTasks(int kind, Object holder, Object extra, Object notification) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
        this.notification = notification;
    }

    /**
     * holder is the Pager, extra the largest time seen, notification the previous item time. Items
     * without a time pass alone and leave both counters unchanged.
     */
    @Override
    public Object apply(Object o) {
        TimelineViewModel.Pager pager = (TimelineViewModel.Pager) holder;
        AtomicLong maxTime = (AtomicLong) extra;
        AtomicLong lastTime = (AtomicLong) notification;
        Item item = (Item) o;

        java.util.List result;
        if (!(item instanceof TimedItem)) {
            result = java.util.List.of(item);
        } else {
            long time = ((TimedItem) item).getTime();
            // maxTime only ever grows.
            if (time > maxTime.get()) {
                maxTime.set(time);
            }
            // lastTime is updated before the comparison, so a run of equal times gets one header.
            // Starting from 0, times 5, 5, 7 give a header before the first 5 and before 7.
            if (lastTime.getAndSet(time) == time) {
                result = java.util.List.of(item);
            } else {
                // 时间变化时在条目前插入时间条目
                ScrollTimerItem timestamp = new ScrollTimerItem(pager.getOwner(), time);
                result = java.util.List.of(timestamp, item);
            }
        }
        return result;
    }

    /**
     * holder is the picker view model, extra the title, notification the Context.
     */
    @Override
    public Object apply(Object app, Object key) {

        BaseViewModel viewModel = (AppPickerViewModel) holder;
        String title = (String) extra;
        Context c = (Context) notification;
        ApplicationInfo appInfo = (ApplicationInfo) app;
        String text = (String) key;

        PackageUser uid = new PackageUser(appInfo);
        AppItem rp = new AppItem<>(uid);

        rp.title = title;

        rp.colorLauncher = AppIcons.load(viewModel.context, uid).first;
        rp.colorAlpha = AppIcons.load(viewModel.context, uid).second.floatValue();

        rp.description = AppTexts.describe(c, text, title);
        // The launcher description uses the package name instead of the supplied text.
        rp.descriptionLauncher = AppTexts.describe(c, uid.packageName, title);

        return rp;
    }

    @Override
    public void run() throws JSONException {
        JSONObject holder_;
        java.util.function.Function extra_;
        StatusBarNotification n;

        // Kind 0 writes the title into JSON, kind 1 fills an analytics item, and any other kind
        // runs a feed action.
        switch (kind) {
            case 0:
                holder_ = (JSONObject) holder;
                extra_ = (java.util.function.Function) extra;
                n = (StatusBarNotification) notification;
                // The key comes from the formatter applied to the "{title}" placeholder. A
                // JSONException propagates out of run.
                holder_.put(
                        (String) extra_.apply("{title}"),
                        NotificationTexts.getTitle(n)
                );
                break;
            case 1:
                AppAnalyticsItem object = (AppAnalyticsItem) holder;
                Context context = (Context) extra;
                NotificationGroup groupNh = (NotificationGroup) notification;
                    object.label = Labels.getLabel(context, groupNh.nh);
                    // Each quantity string takes the count twice: once to choose the plural form
                    // and once as the format argument.
                    object.description = context.getString(
                            R.string.description_app_analytics,
                            // x notifications
                            context.getResources().getQuantityString(
                                    R.plurals.x_notifications,
                                    groupNh.nhList.size(),
                                    groupNh.nhList.size()
                            ),
                            // x times
                            context.getResources().getQuantityString(
                                    R.plurals.x_times, groupNh.filteredCount,
                                    groupNh.filteredCount
                            )
                    );

                    // a holds the icon drawable and b its alpha.
                    androidx.core.util.Pair iconAlpha = AppIcons.load(context, groupNh.nh.getEffectiveAppUID());

                    object.icon = (Drawable) iconAlpha.first;
                    object.iconAlpha = (Float) iconAlpha.second;

                // Called only after every field is set, so the refresh sees the complete item.
                object.refresh();
                break;
            default:
                app.filter.FilterCard object1 = (app.filter.FilterCard) holder;
                app.view.BaseActivity action = (app.view.BaseActivity) extra;
                Bundle g = (Bundle) notification;
                    ActionRunner.run(action, object1.rule, false, g);
                break;
        }
    }
}
