package app.notify;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemViewHolder;
import app.ui.binding.OverflowMenuBinding;

import com.mirotra.componenttypes.E;

import notification.history.NotificationHistoryItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        harness.post(1, "Parcel delivered", "At the front door");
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
    }

    private static ItemViewHolder historyRow(View view) {
        View row = ListenerHarness.findView(view, v -> v.getParent() instanceof RecyclerView
                && ((RecyclerView) v.getParent()).getChildViewHolder(v) instanceof ItemViewHolder
                && ((ItemViewHolder) ((RecyclerView) v.getParent()).getChildViewHolder(v)).item instanceof NotificationHistoryItem);
        return row == null ? null : (ItemViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
    }
}
