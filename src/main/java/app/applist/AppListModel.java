package app.applist;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;

import app.apps.AppEntry;
import app.entries.RuleEntry;
import app.items.ItemListModel;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.rulelist.RuleViewHolder;
import app.ui.BaseListItem;
import app.ui.SimpleListItem;
import app.view.BaseActivity;
import footer.FooterInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import updates.AppListUpdate;

/**
 * The main screen's suggested-rules list (the first tab of the rules pager,
 * include_main_suggest_rules; variable 333): a header (rv_suggest_header), one RuleViewHolder card
 * per suggested rule and the footer links (rv_suggest_footer). The list shows the latest
 * AppListUpdate posted to {@link #updates}; until one arrives it is empty and not loaded. Callers
 * name this class under other packages too (apps., applist., lists., rules., app.rulelist.): this
 * is the one class.
 */
public final class AppListModel extends ManagedComponent {
    public static final int VARIABLE_ID = 333;

    /**
     * Where the list's content is posted; the latest one is kept, so a screen opened later shows
     * it too. (Nothing in the app's code posts one: its source is not part of the decompiled
     * code.)
     */
    public static final BehaviorSubject<AppListUpdate> updates = BehaviorSubject.create();

    /** The list's rows. */
    public final ItemListModel adapter;
    /** An update has been shown (property 166). */
    public boolean loaded;
    /** The header's and the footer's content (both property 290). */
    public AppEntry entry;
    public FooterInfo footer;

    public AppListModel(BaseActivity activity) {
        super(activity);
        this.adapter = new ItemListModel(this);
    }

    @Override
    public final void initScope() {
        super.initScope();
        // app.ui.ActionConsumer kind 22 is this consumer under the merged holder's name.
        ((ObservableSubscribeProxy<AppListUpdate>) updates.observeOn(AndroidSchedulers.mainThread())
                .as(this.<AppListUpdate>untilState(LifecycleEvent.Destroy)))
                .subscribe(update -> applyUpdate(this, update), CrashReporter::reportError);
    }

    /**
     * Shows one update: header and footer texts, then the rows (header row when there is a header,
     * a card per suggested rule with a rule, footer row when there is a footer) in place of the
     * earlier ones.
     */
    public static void applyUpdate(AppListModel model, AppListUpdate update) {
        model.entry = update.entry;
        model.footer = update.footer;
        ArrayList<BaseListItem> rows = new ArrayList<>();
        if (update.entry != null) {
            rows.add(new SimpleListItem(model, R.layout.rv_suggest_header));
        }
        if (update.rules != null) {
            for (RuleEntry rule : update.rules) {
                // app.notify2.FunctionAdapter kind 4 builds the same card.
                if (rule != null && rule.rule != null) {
                    rows.add(new RuleViewHolder(model, rule));
                }
            }
        }
        if (update.footer != null) {
            rows.add(new SimpleListItem(model, R.layout.rv_suggest_footer));
        }
        model.adapter.items3.clear();
        model.adapter.addItems(rows.toArray(new BaseListItem[0]));
        model.loaded = true;
        model.notifyChanges(290, 166);
    }

    @Override
    public final int getLayoutId() {
        return VARIABLE_ID;
    }
}
