/*
 * Hosts the main screen. onCreate binds the main layout, attaches the full set of tab, list,
 * selection, backup and search components, then checks the launch intent for an open-search
 * request; onNewIntent repeats that check when the running instance gets a new intent. A requested
 * search waits 800 ms, is dropped if the activity pauses first, then switches to the timeline page
 * and turns on the search presenter's searching flag. Because it implements DeepLinkHost, filter
 * change events leave it open, and the home dialog sends back presses only to this activity.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.applist.AppListModel;
import app.binding.ThrowableConsumer;
import app.chartdata.BackupPage;
import app.chartdata.BackupScreen;
import app.chartdata.BlurFragment;
import app.chartdata.AuthCheckFragment;
import app.chartdata.CrossProcessLoadPresenter;
import app.chartdata.FabMenuPresenter;
import app.chartdata.HomeScreen;
import app.chartdata.MainPagerFragment;
import app.chartdata.MainPresenter;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.OverviewFragment;
import app.chartdata.ProviderSyncPresenter;
import app.chartdata.RecyclerScreen;
import app.chartdata.RuleListFragment;
import app.chartdata.RulesFragment;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionFragment;
import app.chartdata.SelectionPresenter;
import app.chartdata.SnackBarPresenter;
import app.chartdata.StatusPollScreen;
import app.chartdata.ThemeFragment;
import app.chartdata.TimedPresenter;
import app.events.EventTracker;
import app.screens.PlanScreen;

import com.mirotra.nq.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Maybe;
import com.uber.autodispose.MaybeSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import stages.ActivityStage;

/**
 * Main screen. Stays open on filter change events; can open the filtered search
 * when launched with {@link #createIntent(Context, boolean)}.
 */
@SuppressLint("Registered")
public class MainActivity extends BaseActivity implements BaseActivity.DeepLinkHost {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /** `Intent` key telling {@link #onCreate(Bundle)} to open the
     *  filtered search after a short delay. */
    private static final String EXTRA_OPEN_SEARCH = "0x4d4ea602";

    /**
     * The target class is com.mirotra.componenttypes.E.W; openSearchIfRequested reads the flag
     * back.
     */
    public static Intent createIntent(Context self, boolean openSearch) {
        return new Intent(self, com.mirotra.componenttypes.E.W.class)
                .putExtra(EXTRA_OPEN_SEARCH, openSearch);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_main);
        binding.attachComponents(
                new MainTabsPage(this),
        new MainPagerFragment(this),
        new RulesFragment(this),
        new MuteStatusPage(this),
        new RecyclerScreen(this),
        new NotificationFilterViewModel(this),
        new ScrollBarFragment(this),
        new SnackBarPresenter(this),
        new BlurFragment(this),
        new ThemeFragment(this),
        new AuthCheckFragment(this),
        new ProviderSyncPresenter(this),
        new CrossProcessLoadPresenter(this),
        new RuleListFragment(this),
        new BackupPage(this),
        new FabMenuPresenter(this),
        new TimedPresenter(this),
        new StatusPollScreen(this),
        new HomeScreen(this),
        new BackupScreen(this),
        new MainPresenter(this),
        new OverviewFragment(this),
        new PlanScreen(this),
        new AppListModel(this),
        new SelectionPresenter(this),
        new SelectionFragment(this),
        new SearchPresenter(this),
                null);

        Intent intent = getIntent();
        // A null intent skips the check entirely.
        if (intent != null) openSearchIfRequested(intent);
    }

    /** Opens the filtered search 800 ms later if the intent asks for it, unless the activity pauses first. */
    public final void openSearchIfRequested(Intent intent) {
        // A missing extra reads as false, so ordinary launches return here.
        if (!intent.getBooleanExtra(EXTRA_OPEN_SEARCH, false)) return;
        // 0x320 is 800 ms. The tracked timer emits once, and the handler runs on the main thread
        // because it touches components and observable fields.
        Maybe delay = Maybe.timer(0x320L, TimeUnit.MILLISECONDS);
        ((MaybeSubscribeProxy) Maybe.wrap(EventTracker
                .trackCompletable(R.id.func_open_filtered_search, this).apply(delay))
                .observeOn(AndroidSchedulers.mainThread())
                .as(observeLifecycle(ActivityStage.PAUSE)))
                .subscribe(
                        v -> { MainTabsPage.postPageEvent(R.id.menu_timeline); binding.findComponent(SearchPresenter.class).ifPresent(p -> p.searching.set(true)); },
                new ThrowableConsumer(4));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed when an existing instance is reused for a new launch, since onCreate does not run
        // again then; the same extra check applies.
        if (intent != null) openSearchIfRequested(intent);
    }

}
