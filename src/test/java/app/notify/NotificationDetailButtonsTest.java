package app.notify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.codec.AppUtils;
import app.notification2.LongClickHandler;
import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import app.rule.AppConditionPage;
import app.rule.TextConditionPage;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail sheet's buttons for a notification of the history: create a rule, share. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailButtonsTest {
    private final NotificationRecord record = new NotificationRecord();

    @Before
    public void chatPostedANotification() {
        DetailScreen.install("com.example.chat", "Chat");
        record.appUID = new PackageUser("com.example.chat", 0);
        record.key = "0|com.example.chat|1|null|10123";
        record.title = "Parcel delivered";
        record.text = "At the front door";
        record.postTime = System.currentTimeMillis();
    }

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @Test
    public void createRuleOpensTheEditorFilledFromIt() throws Exception {
        E.G detail = DetailScreen.open(record);
        detail.findViewById(R.id.nv_info_create_rule).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(E.A.class.getName(), started.getComponent().getClassName());
        assertTrue(detail.isFinishing());

        E.A editor = Robolectric.buildActivity(E.A.class, started).setup().get();
        assertFalse(editor.isFinishing());
        AppConditionPage apps = editor.getBinding().findFirst(AppConditionPage.class).get();
        assertEquals("com.example.chat", apps.rule.appCondition.appUIDs[0].packageName);
        TextConditionPage texts = editor.getBinding().findFirst(TextConditionPage.class).get();
        assertEquals(Arrays.asList("Parcel delivered", "At the front door"), Arrays.asList(texts.rule.textCondition.strArray));
    }

    @Test
    public void shareOffersTheNotificationText() throws Exception {
        E.G detail = DetailScreen.open(record);
        detail.findViewById(R.id.nv_info_share).performClick();
        Intent chooser = shadowOf(detail.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Parcel delivered\nAt the front door", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Chat", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A shared picture goes out as a copy in the share folder, through the app's file provider. */
    @Test
    public void sharedPictureIsCopiedIntoTheShareFolder() throws Exception {
        E.G detail = DetailScreen.open(record);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new LongClickHandler(1, picture).onLongClick(detail.findViewById(R.id.nv_info_app));
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; ) {
            ListenerHarness.settle(100);
            chooser = shadowOf(detail).getNextStartedActivity();
        }
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(detail.getPackageName() + ".file", shared.getAuthority());
        File copy = new File(new File(detail.getCacheDir(), "share_file"), shared.getLastPathSegment());
        assertTrue(copy.getPath(), copy.length() > 0);
        assertTrue(new File(new File(detail.getCacheDir(), "share_img"), copy.getName()).exists());
    }
}
