package app.notifications;

import a0.s2_2;

import android.speech.tts.TextToSpeech;

/**
 * TTS 初始化回调
 */
@SuppressWarnings("WeakerAccess")
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final af.x_2<TextToSpeech> ttsRef;
    public final re.d_2<TextToSpeech> future;
    public final af.t_2 flag;

    public TtsInitListener(
        af.x_2<TextToSpeech> ttsRef,
        re.i_2<TextToSpeech> future,
            af.t_2 flag) {
        this.ttsRef = ttsRef;
        this.future = future;
        this.flag = flag;
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS completes the future with a failure that carries the code.
        if (status == TextToSpeech.SUCCESS) {
            // success
            TextToSpeech t = ttsRef.a;

            // While the reference is still null the future is not completed here. Only flag
            // records that init succeeded.
            if (t == null) {
                // 实例为空时仅做标记
                flag.a = true;
                return;
            }

            future.u(t);

        } else {
            future.u(
                s2_2.Z(
                    new RuntimeException("initTts failure with code: " + status)
                )
            );
        }
    }
}
