package app.notifications;

import a0.s2_2;

import android.speech.tts.TextToSpeech;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * TTS 初始化回调
 */
@SuppressWarnings("WeakerAccess")
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Ref.ObjectRef<TextToSpeech> ttsRef;
    public final Continuation<TextToSpeech> future;
    public final Ref.BooleanRef flag;

    public TtsInitListener(
        Ref.ObjectRef<TextToSpeech> ttsRef,
        Continuation<TextToSpeech> future,
            Ref.BooleanRef flag) {
        this.ttsRef = ttsRef;
        this.future = future;
        this.flag = flag;
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS completes the future with a failure that carries the code.
        if (status == TextToSpeech.SUCCESS) {
            // success
            TextToSpeech t = ttsRef.element;

            // While the reference is still null the future is not completed here. Only flag
            // records that init succeeded.
            if (t == null) {
                // 实例为空时仅做标记
                flag.element = true;
                return;
            }

            future.resumeWith(t);

        } else {
            future.resumeWith(
                s2_2.Z(
                    new RuntimeException("initTts failure with code: " + status)
                )
            );
        }
    }
}
