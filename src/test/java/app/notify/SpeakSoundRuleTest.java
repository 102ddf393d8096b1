package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.service.notification.StatusBarNotification;

import app.dnd.NotificationMuter;
import app.notification5.Rule;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A speak rule reads the matching notification aloud; a change-sound rule plays the rule's sound. */
@RunWith(RobolectricTestRunner.class)
public class SpeakSoundRuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void speakRuleSpeaksAndChangeSoundRulePlaysItsSound() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        Rule.Action speak = new Rule.Action();
        speak.type = Rule.Action.ACTION_CODE_TTS;
        speak.ttsAction.template = "A message about lunch";
        Rule speakRule = ListenerHarness.saveRule("On lunch", "lunch", speak);
        // A phone whose ringer is on.
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo(800, 0));
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Rule.Action changeSound = new Rule.Action();
        changeSound.type = Rule.Action.ACTION_CODE_CHANGE_SOUND;
        changeSound.soundUri = sound.toString();
        Rule soundRule = ListenerHarness.saveRule("On tomorrow", "tomorrow", changeSound);
        ListenerHarness.settle(300);
        harness.connect();

        StatusBarNotification lunch = harness.post(9, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);
        // The engine starts; the platform answers that it is ready.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListenerHarness.settle(1000);
        assertEquals("A message about lunch", shadowOf(tts).getLastSpokenText());
        Notification speaking = shadowOf(nm).getNotification(R.id.n_tts);
        assertNotNull(speaking);
        // Its stop button stops the speech and takes the notice away.
        Intent stop = shadowOf(speaking.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildService(E.F.class, stop).create().startCommand(0, 1);
        assertTrue(shadowOf(tts).isStopped());
        assertNull(shadowOf(nm).getNotification(R.id.n_tts));

        StatusBarNotification tomorrow = harness.post(8, "Bob", "See you tomorrow");
        ListenerHarness.settle(1500);
        // The notification is silenced and the rule's sound plays instead.
        assertTrue(NotificationMuter.handledKeys.contains(tomorrow.getKey()));
        DataSource played = DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound);
        assertTrue(players.stream().anyMatch(p -> played.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED));

        assertArrayEquals(new int[]{speakRule.id}, ListenerHarness.timelineRecord(lunch.getKey()).filterRuleIds);
        assertArrayEquals(new int[]{soundRule.id}, ListenerHarness.timelineRecord(tomorrow.getKey()).filterRuleIds);
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
