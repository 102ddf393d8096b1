package notification.history;

import android.os.Looper;

import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.RuleListFragment;
import app.chartdata.SearchPresenter;
import app.codec.AppUtils;
import app.filter.FilterCard;
import app.filter.FilterViewModel;
import app.notification.RuleManager;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import app.ui.BaseListItem;

import callbacks.SessionTransformer;

import com.mirotra.componenttypes.E;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timeline's filter step (BaseDrawerBinding kind 14) over the search text and the filter model
 * of the main screen, and the rules tab's chips that set them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineSearchFilterTest {
    E.W activity;
    SearchPresenter search;
    NotificationFilterViewModel filter;
    NotificationHistoryLoader loader;
    final List<NotificationRecord> records = new ArrayList<>();

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        app.notify.ListenerHarness.startServer();
    }

    @Before
    public void openMainScreen() throws Exception {
        app.notify.ListenerHarness.paid();
        activity = Robolectric.buildActivity(E.W.class).setup().get();
        search = activity.getBinding().findComponent(SearchPresenter.class).get();
        filter = activity.getBinding().findComponent(NotificationFilterViewModel.class).get();
        loader = activity.getBinding().findComponent(RecyclerScreen.class).get().adapter;
    }

    NotificationRecord record(String key, String pkg, String title, String text) {
        NotificationRecord r = new NotificationRecord();
        r.key = key;
        r.appUID = new PackageUser(pkg, 0);
        r.title = title;
        r.text = text;
        records.add(r);
        return r;
    }

    /** The keys of the records that the session's kind 3 step lets through. */
    List<String> shown() {
        NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) loader.createItemsStream();
        List<BaseListItem> items = new ArrayList<>();
        for (NotificationRecord r : records) items.add(new NotificationHistoryItem(loader, r));
        List<String> keys = new ArrayList<>();
        Observable<BaseListItem> passed = Observable.wrap(new SessionTransformer(session, 3).apply(Observable.fromIterable(items)));
        for (BaseListItem item : passed.toList().blockingGet()) {
            keys.add(((NotificationHistoryItem) item).notification.key);
        }
        return keys;
    }

    @Test
    public void searchWordsAndPickedAppsFilterTheRows() {
        record("a", "com.example.chat", "Anna", "Lunch at noon?");
        record("b", "com.example.mail", "Invoice", "Your receipt");
        record("c", "com.example.chat", "Ben", "see you");
        List<String> all = Arrays.asList("a", "b", "c");
        assertEquals(all, shown());

        search.searchText.set("LUNCH");
        assertEquals(Arrays.asList("a"), shown());
        // Any of the words, in the title or the text.
        search.searchText.set(" receipt anna ");
        assertEquals(Arrays.asList("a", "b"), shown());

        search.searchText.set(null);
        filter.addUid(new PackageUser("com.example.chat", 0));
        assertEquals(Arrays.asList("a", "c"), shown());
        // Both hold: the words and the picked app.
        search.searchText.set("receipt");
        assertEquals(Arrays.asList(), shown());

        search.searchText.set(null);
        filter.clearFilters();
        assertEquals(all, shown());
        search.searchText.set("   ");
        assertEquals(all, shown());
    }

    @Test
    public void filterModelRulesReasonsAndTypes() {
        NotificationRecord swiped = record("swiped", "p", "t", "x");
        swiped.dismissReason = 3;
        swiped.filterRuleIds = new int[]{7};
        NotificationRecord media = record("media", "p", "t", "x");
        media.dismissReason = 1;
        media.type = NotificationRecord.TYPE_MEDIA;

        // ALL_RULE: the rows some rule caught.
        filter.selectedRules.add(NotificationFilterViewModel.RuleFilterKey.ALL_RULE);
        assertEquals(Arrays.asList("swiped"), shown());
        filter.clearFilters();
        Rule rule = new Rule();
        rule.id = 7;
        filter.addRule(rule);
        assertEquals(Arrays.asList("swiped"), shown());
        filter.clearFilters();

        // Dismiss reasons by group: 8 is a swipe (2, 3, 7, 12), 4 a click (1).
        filter.actionFilter.selectedIndexField.set(8);
        assertEquals(Arrays.asList("swiped"), shown());
        filter.actionFilter.selectedIndexField.set(4);
        assertEquals(Arrays.asList("media"), shown());
        filter.clearFilters();

        filter.typeFilter.selectedIndexField.set(NotificationRecord.TYPE_MEDIA);
        assertEquals(Arrays.asList("media"), shown());
    }

    @Test
    public void rulesTabChipsSetTheSearch() throws Exception {
        Rule rule = RuleManager.INSTANCE.createRule();
        rule.textCondition.type = Rule.TextCondition.TYPE_KEYWORDS_CONTAIN_ANY;
        rule.textCondition.strArray = new String[]{"lunch"};
        rule.appCondition.type = Rule.AppCondition.MATCH_MODE_CONTAINS;
        rule.appCondition.appUIDs = new PackageUser[]{new PackageUser("com.example.chat", 0)};
        RuleManager.INSTANCE.save(rule, true);
        FilterViewModel rulesTab = activity.getBinding().findComponent(RuleListFragment.class).get().viewModel;
        rulesTab.refresh();
        for (int i = 0; i < 40 && rulesTab.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        FilterCard card = (FilterCard) rulesTab.getItem(0);

        // The rule's app chip picks its app, its keyword chip searches for the word.
        card.appChips.get(0).clickListener.onClick(null);
        assertEquals(Arrays.asList(new PackageUser("com.example.chat", 0)), filter.selectedUids);
        card.textChips.get(0).clickListener.onClick(null);
        assertEquals("lunch", search.searchText.get());
    }
}
