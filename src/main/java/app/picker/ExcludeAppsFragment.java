/*
 * Keeps an editable list of excluded apps as ListItem rows, each wrapping a PackageUser, in an
 * observable list. initScope fills the rows from PackageListStore and subscribes to changes in
 * them until Destroy. disposeScope writes the rows back to the store as PackageUsers.
 * openAppPicker launches the app picker with the current rows preselected and passes its result to
 * ResultDispatcher. Static helpers match app lists against rule keys and against the current rows.
 */
package app.picker;

import androidx.databinding.ObservableArrayList;

import app.view.BaseActivity;
import app.view.SwitchFunction;
import app.notify2.AppInfoCache;
import app.notify2.BoundPredicate;
import app.notify2.ThemeCache;
import appinfo.ValueExtractor;
import binding.ResultDispatcher;
import app.binding.ThrowableConsumer;
import app.callback.ActionDispatcher;
import app.callback.CallbackConsumer;
import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher;
import app.callback.FunctionDispatcher2;
import app.callback.ItemPredicate;
import app.chips.ListItem;
import app.notification3.KeywordPredicate;
import app.lifecycle.CastFunction;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.lifecycle.TypeCastFunction;
import app.notification.PackageListStore;
import app.notification.RuleMap;
import app.binding2.Observables;
import app.pkg.PackageUser;

import com.mirotra.app_picker.AppPickerActivity;

import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Pair;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ExcludeAppsFragment
    extends ManagedComponent {
  public int count;
  /**
   * The rows shown by the layout. Changes here reach PackageListStore only when disposeScope runs.
   */
  public final ObservableArrayList items = new ObservableArrayList();

  public ExcludeAppsFragment(BaseActivity activity) {
    super(activity);
  }

  /**
   * All elements are converted before clear runs, so an exception during mapping leaves the old
   * rows in place.
   */
  public static void replaceItems(ExcludeAppsFragment fragment, List newItems) {
    Stream mapped =
        newItems.stream()
            .map(new SwitchFunction(4, fragment));
    List converted = (List) mapped.collect(Collectors.toList());
    fragment.items.clear();
    fragment.items.addAll(converted);
  }

  /**
   * True when any element of the set matches the app under ItemPredicate kind 9. An empty set
   * gives false.
   */
  public static boolean containsApp(Set packages, ApplicationInfo info) {
    return packages.stream()
        .anyMatch(new ItemPredicate(9, info));
  }

  /**
   * Rebuilds the rule map on every call. Only its keys are used, to filter the cached app list
   * through BoundPredicate kind 6.
   */
  public static List loadFilteredApps(Context context) {
    Set ruleKeys = RuleMap.INSTANCE.buildRules().keySet();
    return (List)
        (AppInfoCache.getCachedAppList(context)).stream()
            .filter(new BoundPredicate(6, ruleKeys))
            .collect(Collectors.toList());
  }

  /**
   * True when no row's package name matches the app's package name through KeywordPredicate. With
   * no rows, the result is true. A null package name throws a NullPointerException here instead of
   * reaching the predicate.
   */
  public static boolean isAllowed(ExcludeAppsFragment fragment, ApplicationInfo info) {
    Stream selected =
        fragment.items.stream()
            .map(new ValueExtractor(26))
            .map(new CastFunction(PackageUser.class, 2))
            .map(new ExtractorFunction(19));
    String packageName = info.packageName;
    Objects.requireNonNull(packageName);
    return selected.noneMatch(new KeywordPredicate(packageName, 4));
  }

  /**
   * The value must be a PackageUser. The icon comes from the first element of the scaled-icon
   * pair, and the label is the app's display name.
   */
  public final ListItem toItem(Object value) {
    PackageUser packageUser = (PackageUser) value;
    ListItem item = new ListItem(packageUser);
    item.icon = ThemeCache.createScaledIcon(this.context, packageUser).first;
    item.label = AppInfoCache.getAppDisplayName(this.context, packageUser);
    return item;
  }

  /**
   * The given layout becomes the shared element named "card" for the transition. The picker result
   * is bound until Destroy, so a result that arrives after the component is destroyed is not
   * delivered to ResultDispatcher.
   */
  public final void openAppPicker(LinearLayout layout) {
    Bundle options =
        ActivityOptions.makeSceneTransitionAnimation(
                this.context, Pair.create(layout, "card"))
            .toBundle();
    List selected =
        (List)
            this.items.stream()
                .map(new ValueExtractor(25))
                .map(new CastFunction(PackageUser.class, 1))
                .collect(Collectors.toList());
    MaybeSubscribeProxy picker =
        (MaybeSubscribeProxy)
            (AppPickerActivity.startPicker(this.context, selected, options)
                .as(this.bindUntilEvent(LifecycleEvent.Destroy)));
    ResultDispatcher onResult = new ResultDispatcher(8, this);
    ThrowableConsumer onError = new ThrowableConsumer(20);
    picker.subscribe(onResult, onError);
  }

  @Override
  public final void initScope() {
    // The base scope is set up before the rows are loaded and the subscription is made.
    super.initScope();
    Stream stored =
        PackageListStore.INSTANCE.getList().stream()
            .map(new MappingFunction(0, this));
    List converted = (List) stored.collect(Collectors.toList());
    this.items.clear();
    this.items.addAll(converted);
    // The rows are filled before this subscription. Merging just(0) gives ActionDispatcher one
    // immediate call for that initial state, in addition to one call per later change.
    ObservableSubscribeProxy changes =
        (ObservableSubscribeProxy)
            (Observables.mapToChanges(this.items)
                .map(new FunctionDispatcher(9))
                .mergeWith(io.reactivex.Observable.just(0))
                .as(this.untilState(LifecycleEvent.Destroy)));
    ActionDispatcher onChange = new ActionDispatcher(8, this);
    CallbackConsumer onError = new CallbackConsumer(12);
    changes.subscribe(onChange, onError);
  }

  @Override
  public final void disposeScope() {
    super.disposeScope();
    // Turns each row back into its PackageUser, then saves the list through the application
    // context.
    Stream values =
        this.items.stream()
            .map(new FunctionDispatcher2(26))
            .map(new TypeCastFunction(PackageUser.class, 1));
    List packages = (List) values.collect(Collectors.toList());
    Context appContext = this.getContext().getApplicationContext();
    PackageListStore.INSTANCE.setList(appContext, packages);
  }

  @Override
  public final int getLayoutId() {
    return 124;
  }
}
