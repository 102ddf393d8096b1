package app.notifications;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The one text-to-speech engine of the process. Speaking blocks the calling coroutine only while
 * the engine starts.
 */
public final class TtsEngine {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    private static TextToSpeech tts;
    /**
     * Text to the time it was last spoken, for TtsAction.distinctDuration.
     */
    private static final HashMap<String, Long> lastSpoken = new HashMap<>();

    /**
     * Starts the engine on first use and waits for it; throws when it fails to start.
     */
    public static synchronized TextToSpeech getEngine(Context context) throws InterruptedException {
        if (tts != null) {
            return tts;
        }
        final int[] status = {TextToSpeech.ERROR};
        CountDownLatch ready = new CountDownLatch(1);
        TextToSpeech engine = new TextToSpeech(context.getApplicationContext(), code -> {
            status[0] = code;
            ready.countDown();
        });
        if (!ready.await(10L, TimeUnit.SECONDS) || status[0] != TextToSpeech.SUCCESS) {
            engine.shutdown();
            throw new RuntimeException("initTts failure with code: " + status[0]);
        }
        tts = engine;
        return engine;
    }

    /**
     * Queues the text. When the same text was spoken less than distinctDuration ms ago, it is
     * skipped and false is returned.
     */
    public static boolean speak(Context context, String text, long distinctDuration) throws InterruptedException {
        long now = System.currentTimeMillis();
        synchronized (lastSpoken) {
            Long last = lastSpoken.get(text);
            if (last != null && now - last < distinctDuration) {
                return false;
            }
            lastSpoken.put(text, now);
        }
        TextToSpeech engine = getEngine(context);
        engine.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(now));
        return true;
    }

    public static synchronized boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public static synchronized void stop() {
        if (tts != null) {
            tts.stop();
        }
    }
}
