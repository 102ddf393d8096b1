package app.notify;

import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lormevia.DetailSheet;
import app.ui.ItemViewHolder;
import app.ui.binding.OverflowMenuBinding;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import notification.history.NotificationHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A click on a notification's row in the main screen's timeline opens its detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class TimelineRowDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void rowClickOpensTheDetailWithAppTitleAndText() throws Exception {
        DetailScreen.install("com.example.chat", "Chat");
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        StatusBarNotification sbn = harness.post(1, "Parcel delivered", "At the front door");
        ListenerHarness.settle(1000);

        ListenerHarness.paid();
        E.W main = Robolectric.buildActivity(E.W.class).setup().get();
        View screen = main.getWindow().getDecorView();
        ItemViewHolder row = null;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; ) {
            DetailScreen.layOut(screen);
            row = historyRow(screen);
        }
        ((OverflowMenuBinding) row.binding).container.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(E.G.class.getName(), started.getComponent().getClassName());

        E.G detail = Robolectric.buildActivity(E.G.class, started).setup().get();
        String shown = DetailScreen.waitForText(detail.getWindow().getDecorView(), "At the front door");
        assertTrue(shown, shown.contains("At the front door\n"));
        assertTrue(shown, shown.startsWith("Chat\n"));
        assertTrue(shown, shown.contains("Parcel delivered\n"));
        // The version card's count badge counts the records the sheet shows: none for one, 2 for two.
        assertFalse(detail.findViewById(R.id.nv_count).isShown());
        // The title reads as clearly as the text line under it.
        assertEquals(((TextView) detail.findViewById(R.id.nv_text)).getCurrentTextColor(), ((TextView) detail.findViewById(R.id.nv_title)).getCurrentTextColor());
        harness.post(1, "Parcel delivered", "Moved to the locker");
        ListenerHarness.settle(1000);
        detail.getBinding().findFirst(DetailSheet.class).get().collapseAndShow(ListenerHarness.timelineRecord(sbn.getKey()));
        DetailScreen.waitForText(detail.getWindow().getDecorView(), "Moved to the locker");
        // Each version card counts both records.
        List<View> badges = new ArrayList<>();
        ListenerHarness.findView(detail.getWindow().getDecorView(), v -> v.getId() == R.id.nv_count && !badges.add(v));
        assertEquals(2, badges.size());
        for (View badge : badges) {
            assertTrue(badge.isShown());
            assertEquals("2", ((TextView) badge).getText().toString());
        }
    }

    private static ItemViewHolder historyRow(View view) {
        View row = ListenerHarness.findView(view, v -> v.getParent() instanceof RecyclerView
                && ((RecyclerView) v.getParent()).getChildViewHolder(v) instanceof ItemViewHolder
                && ((ItemViewHolder) ((RecyclerView) v.getParent()).getChildViewHolder(v)).item instanceof NotificationHistoryItem);
        return row == null ? null : (ItemViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
    }
}
