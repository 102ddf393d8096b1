package app.notify;

import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MainPresenter;
import app.chartdata.OverviewFragment;
import app.tabs.MainScreenTabs;

import com.github.mikephil.charting.charts.BarChart;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.tabs.MainScreenTabs.row;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertTrue;

/** The analytics tab's app list and title follow its sort menu, the header's page and the picked day. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsListOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    /** The sort menu orders the rows; the daily page counts the selected day (today) only, and a picked day titles it. */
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
        assertTrue(shown, shown.contains("'Daily: " + day(activity, 0) + "'"));

        // A day picked on the bar chart (yesterday's, the first bar) titles the daily page; the
        // overview card brings the overview's title back.
        BarChart bars = MainScreenTabs.component(activity, OverviewFragment.class).barChart;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bars.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, bars.getPaddingLeft() + 1f, bars.getHeight() / 2f, 0));
        }
        MainScreenTabs.settle(1500);
        list = MainScreenTabs.list(activity, presenter.listController);
        assertTrue(texts(list), texts(list).contains("'Daily: " + day(activity, -1) + "'"));
        ((ViewGroup) MainScreenTabs.child(list.getChildAt(0), LinearLayout.class)).getChildAt(0).performClick();
        MainScreenTabs.settle(1500);
        list = MainScreenTabs.list(activity, presenter.listController);
        assertTrue(texts(list), texts(list).contains("'Overview'"));
    }

    /** The date the daily title shows for today plus the days given. */
    private static String day(E.W activity, int days) {
        long day = TimeUtil.getLocalDayNumber(System.currentTimeMillis()) + days;
        return DateUtils.formatDateTime(activity, TimeUtil.toUtcMillisOfDay(day), DateUtils.FORMAT_SHOW_DATE);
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
