/*
 * Edits the app part of a rule. initScope copies the rule's type and app UIDs into chips, the chip
 * input and the app picker change those chips, and buildCondition turns them back into a
 * Rule.AppCondition that RuleEditPage.buildRule reads. Each chip is a ListItem wrapping a
 * PackageUser with its label and icon. SelectionFilter routes suggestion clicks to addApp, which
 * skips duplicates; openPicker hands the current apps to AppPickerActivity, and setApps replaces
 * the whole list.
 */
package app.rule;

import androidx.databinding.ObservableArrayList;

import app.binding2.MappingFunction;
import app.callback.ExtractorFunction;
import app.callback.ValueFunction;
import app.chartdata.TypeCastFunction;
import app.chips.ListItem;
import filter.PackageMatchPredicate;
import app.branovel.ActionDispatcher;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.listeners.Consumer;
import app.listeners.ErrorConsumer;
import app.notification5.Rule;
import app.notify.hint.ArrayAllocator;
import app.notify2.AppInfoCache;
import app.notify2.FunctionAdapter;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.screens.ErrorLogger;
import app.ui.CastFunction;
import app.ui.ActionConsumer;
import app.view.BaseActivity;
import app.view.SwitchFunction;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;


import popup.PopupMenuHelper;

public final class AppConditionPage extends ManagedComponent {
    public final Rule rule;
    /**
     * Index of the chosen entry in options: 0, 1 and 2 carry the contain, not-contain and all hint
     * labels built in initScope.
     */
    public int type;
    public List options;
    public final ActionDispatcher changeListener = new ActionDispatcher(23, this);
    public final ObservableArrayList apps = new ObservableArrayList();
    public final MappingFunction nameLoader = new MappingFunction(4, this);
    public final SelectionFilter chipFilter = new SelectionFilter(this);
    public final ActionClickListener removeListener = new ActionClickListener(7, this);
    public final AppSuggestionListener suggestionListener = new AppSuggestionListener(this);

    public static void openPicker(AppConditionPage res) {
        ((com.uber.autodispose.MaybeSubscribeProxy) AppPickerActivity.startPicker(res.context, (List) res.apps.stream().map(new ExtractorFunction(28)).map(new CastFunction(PackageUser.class, 1)).collect(Collectors.toList()), null).as(res.bindUntil(LifecycleEvent.Destroy))).subscribe(new ActionConsumer(23, res), new ErrorLogger(5));
    }
    public static void setApps(AppConditionPage res, List list) {
        List collect = (List) list.stream().map(new SwitchFunction(7, res)).collect(Collectors.toList());


        // Clear followed by addAll replaces the chips, so apps missing from the new list are
        // dropped; observers see two separate change events.
        res.apps.clear();
        res.apps.addAll(collect);
    }
    public static boolean addApp(AppConditionPage res, Object obj) {
        boolean isApp = obj instanceof PackageUser;
        if (isApp) {
            PackageUser packageUser = (PackageUser) obj;
            // PackageMatchPredicate compares the candidate with the PackageUser of each chip, so
            // addApp never adds an app that already has a chip.
            if (res.apps.stream().map(new ValueFunction(29)).map(new TypeCastFunction(PackageUser.class, 2)).noneMatch(new PackageMatchPredicate(packageUser, 1))) {
                res.apps.add(res.toChip(packageUser));

                return true;
            }
        }
        // Returns true for any PackageUser, whether added or already present, and false for other
        // objects. Example: clicking an app that is already shown adds nothing but still returns
        // true.
        return isApp;
    }

    public final Rule.AppCondition buildCondition() {
        Rule.AppCondition appCondition = new Rule.AppCondition();
        appCondition.type = this.type;
        // The array keeps the chips' order.
        appCondition.appUIDs = (PackageUser[]) this.apps.stream().map(new ExtractorFunction( 29)).map(new CastFunction(PackageUser.class, 2)).toArray(new ArrayAllocator(8));
        return appCondition;
    }
    public final ListItem<PackageUser> toChip(PackageUser packageUser) {
        ListItem<PackageUser> chip = new  ListItem<PackageUser>( packageUser);
        chip.label = AppInfoCache.getAppDisplayName(this.context, packageUser);
        chip.icon = ThemeCache.createScaledIcon(this.context, packageUser).drawable;
        return chip;
    }
    public AppConditionPage(BaseActivity activity, Rule rule2) {
        super(activity);
        this.rule = rule2;
    }
    @Override
    public final void initScope() {
        super.initScope();
        Rule.AppCondition appCondition = this.rule.appCondition;
        this.type = appCondition.type;
        List list = (List) Stream.of(appCondition.appUIDs).map(new FunctionAdapter(5, this)).collect(Collectors.toList());
        this.apps.addAll(list);
        // Entry ids 0, 1 and 2 are the values that type stores.
        this.options = List.of(new PopupMenuHelper.PopupMenuItem(0 , getContext().getText(R.string.hint_type_app_condition_contain)), new PopupMenuHelper.PopupMenuItem(1, getContext().getText(R.string.hint_type_app_condition_not_contain)), new PopupMenuHelper.PopupMenuItem(2 , getContext().getText(R.string.hint_type_app_condition_all)));
        notifyChange();
        ((com.uber.autodispose.ObservableSubscribeProxy) ((io.reactivex.Observable) this.nameLoader.apply("com.test.app_name")).as(this.bindUntil(LifecycleEvent.Destroy))).subscribe(new app.chartdata.ErrorConsumer(11), new ErrorConsumer(23));
        // Runs only when a RuleEditPage is registered, with Consumer kind 13 holding this page.
        this.findComponent(RuleEditPage.class).ifPresent(new Consumer(13, this));
    }
    @Override
    public final int getLayoutId() {
        return 22;
    }

    /** RuleConditionBindingImpl's name for apps (the chips it shows). */
    public final ObservableArrayList chips = apps;
    /*
     * RuleConditionBindingImpl's names (the same objects): the chips' suggestion source, the
     * type menu's listener (ActionDispatcher kind 23 sets type and notifies 366) and the chips'
     * add button (ActionClickListener kind 7).
     */
    public final MappingFunction adapterTransformer = this.nameLoader;
    public final ActionDispatcher typeSelectHandler = this.changeListener;
    public final ActionClickListener addClickDispatcher = this.removeListener;

    /** ActionClickListener kind 7's name (the chips' add button, addClickDispatcher): opens the app picker (?: the page's one picker action). */
    public static void confirm(AppConditionPage page) {
        openPicker(page);
    }
}
