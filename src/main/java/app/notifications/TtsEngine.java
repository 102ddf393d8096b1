package app.notifications;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import a0.s2_2;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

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
        Ref.ObjectRef<TextToSpeech> engine = new Ref.ObjectRef<>();
        Ref.BooleanRef initialized = new Ref.BooleanRef();
        InitResult result = new InitResult();
        engine.element = new TextToSpeech(context.getApplicationContext(), new TtsInitListener(engine, result, initialized));
        // An engine that reported success before its constructor returned is ready now.
        if (initialized.element) {
            result.resumeWith(engine.element);
        }
        if (!result.ready.await(10L, TimeUnit.SECONDS)) {
            engine.element.shutdown();
            throw new RuntimeException("initTts failure: no answer");
        }
        try {
            s2_2.X0(result.value);
        } catch (RuntimeException e) {
            engine.element.shutdown();
            throw e;
        }
        tts = engine.element;
        return tts;
    }

    /**
     * Where TtsInitListener hands the started engine or the failure.
     */
    private static final class InitResult implements Continuation<TextToSpeech> {
        final CountDownLatch ready = new CountDownLatch(1);
        volatile Object value;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            value = result;
            ready.countDown();
        }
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
