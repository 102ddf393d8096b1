package app.notify;

import android.content.DialogInterface;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MainPresenter;
import app.chartdata.OverviewFragment;
import app.notification5.PieChartEntry;
import app.tabs.MainScreenTabs;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The analytics tab counts the stored records by app (pie, app list) and by day (bar chart), but
 * those of an ignored app.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void analyticsTabCountsTheStoredRecordsByAppAndByDay() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        // An app ignored from its notification's detail: its record stays stored, but counts in
        // none of the numbers below.
        DetailScreen.install("com.example.ads", "Ads");
        harness.connect();
        StatusBarNotification ad = MainScreenTest.post(harness, "com.example.ads", 9, "Sale", "Half price", System.currentTimeMillis());
        ListenerHarness.settle(1000);
        E.G detail = DetailScreen.open(ListenerHarness.timelineRecord(ad.getKey()));
        detail.findViewById(R.id.nv_info_ignore_app).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListenerHarness.settle(500);

        E.W activity = AnalyticsRecords.openWithRecords(harness);
        MainPresenter presenter = MainScreenTabs.component(activity, MainPresenter.class);
        RecyclerView list = MainScreenTabs.list(activity, presenter.listController);

        // The header's overview: every stored record, and one row per app, most notifications first.
        String shown = texts(list);
        assertTrue(shown, shown.contains("'7 notifications, 0 times'"));
        assertTrue(shown, shown.indexOf("'com.example.mail' '4 notifications, 0 times'") < shown.indexOf("'com.example.chat' '3 notifications, 0 times'"));
        // The total pie has a slice per app, the bar chart a bar per day.
        OverviewFragment overview = MainScreenTabs.component(activity, OverviewFragment.class);
        List<PieEntry> slices = overview.pieTotal.getData().getDataSet().getEntries();
        assertEquals(2, slices.size());
        assertEquals("com.example.mail: 4, 0 accepted", ((PieChartEntry) slices.get(0).getData()).description);
        assertEquals(4f, slices.get(0).getValue(), 0f);
        assertEquals(3f, slices.get(1).getValue(), 0f);
        long today = TimeUtil.getLocalDayNumber(System.currentTimeMillis());
        List<? extends Entry> bars = overview.barChart.getData().getDataSetByIndex(0).getEntries();
        assertEquals(2, bars.size());
        assertEquals(today - 1, (long) bars.get(0).getX());
        assertEquals(1f, bars.get(0).getY(), 0f);
        assertEquals(today, (long) bars.get(1).getX());
        assertEquals(6f, bars.get(1).getY(), 0f);
    }

}
