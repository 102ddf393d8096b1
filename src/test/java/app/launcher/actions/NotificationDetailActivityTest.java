package app.launcher.actions;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.codec.AppUtils;
import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import app.ui.binding.BottomSheetBinding;

import com.mirotra.componenttypes.E;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A notification of the history shown in the detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @Test
    public void recordShowsInTheSheet() {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        NotificationRecord record = new NotificationRecord();
        record.appUID = new PackageUser(from.getPackageName(), 0);
        record.key = "0|" + from.getPackageName() + "|1|null|10000";
        record.title = "Parcel delivered";
        record.text = "At the front door";
        record.postTime = System.currentTimeMillis();
        Intent intent = NotificationDetailActivity.createIntent(from, record, true);

        E.G detail = Robolectric.buildActivity(E.G.class, intent).setup().get();
        BottomSheetBinding binding = detail.getBinding().getBinding();
        // The history loads on a background scheduler.
        long deadline = System.currentTimeMillis() + 10000;
        while (!texts(binding.recycler).contains("Parcel delivered") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            binding.recycler.measure(0, 0);
            binding.recycler.layout(0, 0, 1080, 1920);
        }
        assertFalse(detail.isFinishing());
        assertTrue(texts(binding.recycler).contains("Parcel delivered"));
    }

    @Test
    public void withoutARecordTheSheetCloses() {
        E.G detail = Robolectric.buildActivity(E.G.class).create().get();
        assertTrue(detail.isFinishing());
    }

    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
