package app.notify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MainPresenter;
import app.tabs.MainScreenTabs;

import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.tabs.MainScreenTabs.row;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertTrue;

/** The analytics tab's app list follows its sort menu and the header's page. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsListOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    /** The sort menu orders the rows; the daily page counts the selected day (today) only. */
    @Test
    public void appListFollowsTheSortMenuAndTheDailyPage() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        E.W activity = AnalyticsRecords.openWithRecords(harness);
        MainPresenter presenter = MainScreenTabs.component(activity, MainPresenter.class);
        RecyclerView list = MainScreenTabs.list(activity, presenter.listController);

        clickText(row(list, "Sort by count"), "Sort by count");
        MainScreenTabs.pickFromPopup(2);
        MainScreenTabs.settle(1500);
        list = MainScreenTabs.list(activity, presenter.listController);
        String shown = texts(list);
        assertTrue(shown, shown.contains("'Sort by name'"));
        assertTrue(shown, shown.indexOf("'com.example.chat'") < shown.indexOf("'com.example.mail'"));

        // The header's second card shows the daily page, whose list counts today's records.
        ((ViewGroup) MainScreenTabs.child(list.getChildAt(0), LinearLayout.class)).getChildAt(1).performClick();
        MainScreenTabs.settle(1500);
        list = MainScreenTabs.list(activity, presenter.listController);
        shown = texts(list);
        assertTrue(shown, shown.contains("'com.example.chat' '2 notifications, 0 times'"));
        assertTrue(shown, shown.contains("'com.example.mail' '4 notifications, 0 times'"));
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
