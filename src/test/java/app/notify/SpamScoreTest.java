package app.notify;

import android.service.notification.StatusBarNotification;

import androidx.appcompat.widget.SwitchCompat;

import app.notification5.NotificationRecord;
import app.notification5.Rule;

import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** With the spam filter switched on while the listener runs, each notification posted next is scored and spam is filtered. */
@RunWith(RobolectricTestRunner.class)
public class SpamScoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void spamIsScoredAndFilteredByRuleMinus2() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        harness.post(10, "Carol", "See you later");
        ListenerHarness.settle(500);
        // The switch of the spam filter's screen, as the user turns it on while the listener runs.
        E.KA settings = Robolectric.buildActivity(E.KA.class).setup().get();
        SwitchCompat filterSwitch = app.tabs.MainScreenTabs.child(settings.getWindow().getDecorView(), SwitchCompat.class);
        assertFalse(filterSwitch.isChecked());
        filterSwitch.performClick();
        ListenerHarness.settle(300);

        StatusBarNotification spam = harness.post(11, "WIN a FREE prize", "Claim $1000 now!!! http://prize.example");
        StatusBarNotification plain = harness.post(12, "Alice", "Lunch at noon?");
        ListenerHarness.settle(2000);

        NotificationRecord spamRecord = ListenerHarness.timelineRecord(spam.getKey());
        assertTrue("score " + spamRecord.machineLearning.score, spamRecord.machineLearning.score > 0.5F);
        assertTrue(spamRecord.machineLearning.filtered);
        assertTrue(Arrays.stream(spamRecord.filterRuleIds).anyMatch(id -> id == Rule.dismissByMachineLearning.id));
        assertFalse(harness.active(spam.getKey()));
        NotificationRecord plainRecord = ListenerHarness.timelineRecord(plain.getKey());
        float plainScore = plainRecord.machineLearning.score;
        assertTrue("score " + plainScore, plainScore >= 0F && plainScore <= 0.5F);
        assertFalse(plainRecord.machineLearning.filtered);
        assertEquals(0, plainRecord.filterRuleIds.length);
        assertTrue(harness.active(plain.getKey()));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }

}
