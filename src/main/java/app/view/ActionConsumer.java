/*
 * Performs one small action per call, picked by kind, which joins the target fixed at construction
 * with the element passed to accept. This lets one class serve as the Consumer for forEach and
 * stream callbacks across the app. Each case casts target and the element to the types it needs,
 * so a wrong kind and target pairing fails with ClassCastException only when accept runs. Kinds 0
 * to 12 have their own cases, and any other value runs the default case.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.BaseObservable;

import com.uber.autodispose.ObservableSubscribeProxy;

import app.binding2.Observables;

import app.callbacks.BundleCallbacks;

import app.timeline.DisplayConstants;

import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;


import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;

import handlers.FailureConsumer;

import app.items.ItemListModel;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.HashMap;
import java.util.List;

import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleHost;
import app.lifecycle.ManagedComponent;

import app.ui.BaseListItem;

import app.notification.RuleMap;

import app.pkg.PackageUser;

import popup.PopupMenuHelper;

import app.prefs.MmkvSharedPreferences;

import app.notification5.HourlyBarEntry;
import app.notification5.Rule;

import app.rule.RuleEditPage;
import app.rule.TimeRangePage;

import app.rulelist.RuleViewHolder;

import io.reactivex.Observable;

import signals.Signal;
import signals.SignalHub;


public final class ActionConsumer implements Consumer {
    /**
     * Selects the case in accept. Values 0 to 12 each have a case, and every other value,
     * negatives included, runs the default case.
     */
    public final int kind;
    /**
     * The fixed side of each action, cast differently per kind: a Bundle, list, popup, map, page
     * and so on. Kinds 7 and 9 never read it.
     */
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 hands the fixed bundle to each element's onSaveState, the same call
                    // BaseActivity.onSaveInstanceState makes for every BundleCallbacks component.
                    Bundle bundle = (Bundle) target;
                    ((BundleCallbacks) obj).onSaveState(bundle);
                    return;
                }
            case 1:
                {
                    // Kind 1 moves each host it is given to the one event fixed at construction.
                    LifecycleEvent event = (LifecycleEvent) target;
                    ((LifecycleHost) obj).advanceTo(event);
                    return;
                }
            // Kind 2 appends each element to the target list, so a forEach with this consumer
            // copies a stream into the list in encounter order. The cast rejects anything that is
            // not a BaseListItem.
            case 2:
                ((List) target).add((BaseListItem) obj);
                return;
            case 3:
                {
                    PopupMenu popup = (PopupMenu) target;
                    PopupMenuHelper.PopupMenuItem popupMenuItem = (PopupMenuHelper.PopupMenuItem) obj;
                    // The menu is cast to MenuBuilder because setOptionalIconsVisible exists only
                    // on that type.
                    MenuBuilder menu = (MenuBuilder) popup.getMenu();
                    // Every item uses group 0 and order 0, so items with equal order stay in the
                    // order they were added.
                    menu.add(0, popupMenuItem.itemId, 0, popupMenuItem.title);
                    // findItem returns the first item with this id, so the flag and icon reach the
                    // item just added only while ids in the popup are distinct.
                    MenuItem item = menu.findItem(popupMenuItem.itemId);
                    item.setCheckable(false);
                    Drawable icon = popupMenuItem.icon;
                    if (icon != null) {
                        // Optional icons are a setting of the whole menu, so one item with an icon
                        // makes the popup show icons for all items.
                        menu.setOptionalIconsVisible(true);
                        item.setIcon(icon);
                    }
                    return;
                }
            case 4:
                ((SignalHub.Subscriber) target).onSignal((Signal) obj);
                return;
            case 5:
                // Kind 5 passes each changed key to the listeners of the fixed preferences object.
                MmkvSharedPreferences.notifyListeners((MmkvSharedPreferences) target, (String) obj);
                return;
            case 6:
                {
                    // Kind 6 writes one entry per package user: the key is the user's JSON form
                    // and the value is the JSON of a freshly built RuleEntry.
                    RuleMap ruleMap = (RuleMap) target;
                    PackageUser packageUser = (PackageUser) obj;
                    RuleMap.RuleEntry ruleEntry = new RuleMap.RuleEntry();
                    System.currentTimeMillis();
                    MmkvSharedPreferences prefs = ruleMap.prefs;
                    prefs.putString(JsonSerializer.toJson(packageUser), JsonSerializer.toJson(ruleEntry));
                    return;
                }
            case 7:
                {
                    // Kind 7 focuses the presenter's search input only when it exists; the target
                    // is not read.
                    View searchEditText = ((SearchPresenter) obj).searchInput;
                    if (searchEditText != null) {
                        searchEditText.requestFocus();
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8 tallies actions by type in the target map. Starting from an empty
                    // map, two actions of the same type leave that type at 2.
                    HashMap counts = (HashMap) target;
                    Rule.Action action = (Rule.Action) obj;
                    // getOrDefault supplies 0 for a type not counted yet, so the first action of a
                    // type stores 1.
                    int count = ((Integer) counts.getOrDefault(action.type, 0)).intValue() + 1;
                    counts.put(action.type, count);
                    return;
                }
            case 9:
                {
                    // Kind 9 only fires the property change with id 177 on the screen it is given;
                    // the target is not read.
                    BaseObservable screen = (RecyclerScreen) obj;
                    screen.notifyPropertyChanged(177);
                    return;
                }
            case 10:
                {
                    // Kind 10 builds the text for one hourly bar and stores it in the display
                    // constants' labels map under the bar's hour. A later bar with the same hour
                    // replaces the earlier text.
                    DisplayConstants displayConstants = (DisplayConstants) target;
                    HourlyBarEntry entry = (HourlyBarEntry) obj;
                    HashMap<Long, CharSequence> labels = displayConstants.labels;
                    Long hour = entry.absHour2;
                    Context context = displayConstants.getContext();
                    String string;
                    // A bar whose count is 0 gets the empty hint instead of a date and counts.
                    if (entry.count == 0) {
                        string = context.getString(R.string.hint_empty);
                    } else {
                        // Flags 24 are DateUtils FORMAT_SHOW_DATE plus FORMAT_NO_YEAR, so the date
                        // is shown without a year.
                        String date = DateUtils.formatDateTime(context, TimeUtil.hourToMillis(entry.absHour2), 24);
                        String time = TimeUtil.formatTime(TimeUtil.hourToMillis(entry.absHour2));
                        TimeUtil.formatTime(TimeUtil.hourToMillis(entry.absHour2) + 7200000L);
                        String label = context.getString(R.string.label_scroll_tl_time, date, time);
                        Resources resources = context.getResources();
                        int count = entry.count;
                        // The label has two lines: the date and time, then the plural text chosen
                        // by count and filled with count and the filtered count.
                        string = label + "\n" + (
                                resources.getQuantityString(R.plurals.detail_scroll_bar, count, Integer.valueOf(count),
                                Integer.valueOf(entry.filteredCount)));
                    }
                    labels.put(hour, string);
                    return;
                }
            // Kind 11 hands each view holder to the fixed model's addItems.
            case 11:
                ((ItemListModel) target).addItems((RuleViewHolder) obj);
                return;
            case 12:
                {
                    // Kind 12 subscribes to the observable it is given and calls checkChanged on
                    // each emission until the page reaches Destroy, when AutoDispose disposes it.
                    // Errors go to FailureConsumer kind 28.
                    ManagedComponent page = (RuleEditPage) target;
                    ((ObservableSubscribeProxy) ((Observable) obj).as(page.bindUntil(LifecycleEvent.Destroy)))
                            .subscribe(v -> ((RuleEditPage) page).checkChanged(), new FailureConsumer(28));
                    return;
                }
            default:
                {
                    // Every kind other than 0 to 12 lands here. The rule edit page subscribes to
                    // two property streams of the time range page, with property ids 355 and 354.
                    TimeRangePage page = (TimeRangePage) target;
                    RuleEditPage ruleEditPage = (RuleEditPage) obj;
                    ruleEditPage.subscribeAll(Observables.fromProperty(355, page), Observables.fromProperty(354, page));
                    return;
                }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Delegates to the interface default, which runs this action and then the given one on the
        // same element.
        return Consumer.super.andThen(consumer);
    }
}
