package app.launcher.actions;

import android.os.Looper;
import android.widget.TextView;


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
import org.robolectric.RuntimeEnvironment;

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

    /** A record of a notification of this app, as the history stores it. */
    static NotificationRecord record(int id, String title, String text) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        NotificationRecord record = new NotificationRecord();
        record.appUID = new PackageUser(pkg, 0);
        record.key = "0|" + pkg + "|" + id + "|null|10000";
        record.title = title;
        record.text = text;
        record.postTime = System.currentTimeMillis();
        return record;
    }

    /** The detail sheet of the record, opened from another screen of the app as its callers do. */
    static E.G openDetail(NotificationRecord record) {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        return Robolectric.buildActivity(E.G.class, NotificationDetailActivity.createIntent(from, record, true)).setup().get();
    }

    @Test
    public void recordShowsInTheSheet() {
        E.G detail = openDetail(record(1, "Parcel delivered", "At the front door"));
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
