package app.notify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import app.codec.AppUtils;
import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import app.rule.AppConditionPage;
import app.rule.TextConditionPage;
import app.tabs.MainScreenTabs;
import app.ui.binding.NotificationItemBinding2;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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

/** The detail sheet's buttons for a notification of the history (create a rule, share) and its version card's picture. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailButtonsTest {
    private final NotificationRecord record = new NotificationRecord();

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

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

    /** With rules saved, the button offers them in a menu: the picked rule opens with the notification's app and words added. */
    @Test
    public void createRuleWithRulesSavedAddsItToThePickedRule() throws Exception {
        ListenerHarness.saveRule("Deliveries", "courier", ListenerHarness.action(0));
        E.G detail = DetailScreen.open(record);
        detail.findViewById(R.id.nv_info_create_rule).performClick();
        MainScreenTabs.pickFromPopup(1);

        E.A editor = Robolectric.buildActivity(E.A.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AppConditionPage apps = editor.getBinding().findFirst(AppConditionPage.class).get();
        assertEquals("com.example.chat", apps.rule.appCondition.appUIDs[0].packageName);
        TextConditionPage texts = editor.getBinding().findFirst(TextConditionPage.class).get();
        assertEquals(Arrays.asList("courier", "Parcel delivered", "At the front door"), Arrays.asList(texts.rule.textCondition.strArray));
    }

    /**
     * A posted notification's big picture shows on its version card in the detail; a long click
     * shares it as a copy in the share folder, through the app's file provider.
     */
    @Test
    public void pictureShowsOnTheVersionCardAndALongClickSharesIt() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        StatusBarNotification sbn = harness.post(1, ListenerHarness.builder("Parcel delivered", "At the front door")
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture)).build());
        ListenerHarness.settle(1000);

        E.G detail = DetailScreen.open(ListenerHarness.timelineRecord(sbn.getKey()));
        View card = ListenerHarness.findView(detail.getWindow().getDecorView(), v -> v.getTag(R.id.dataBinding) instanceof NotificationItemBinding2);
        ImageView shown = ((NotificationItemBinding2) card.getTag(R.id.dataBinding)).avatarView;
        assertTrue(shown.isShown());
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(4, 4));

        shown.performLongClick();
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; ) {
            ListenerHarness.settle(100);
            chooser = shadowOf(detail).getNextStartedActivity();
        }
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(detail.getPackageName() + ".file", shared.getAuthority());
        File copy = new File(new File(detail.getCacheDir(), "share_file"), shared.getLastPathSegment());
        assertEquals(Color.RED, BitmapFactory.decodeFile(copy.getPath()).getPixel(4, 4));
        assertTrue(new File(new File(detail.getCacheDir(), "share_img"), copy.getName()).exists());
    }
}
