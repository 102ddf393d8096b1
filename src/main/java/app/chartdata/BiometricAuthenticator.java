/*
 * Wraps an AndroidX BiometricPrompt as an RxJava Single source. Each subscription builds a prompt
 * on the host fragment's context and executor, and BiometricCallback sends the prompt's callbacks
 * to the subscriber's emitter. It then starts authentication titled with the app name and
 * registers a canceller, so disposing the subscription reaches the prompt.
 */
package app.chartdata;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricPrompt;

import com.mirotra.nq.R;

public final class BiometricAuthenticator
        implements io.reactivex.SingleOnSubscribe {
    /**
     * Passed to setConfirmationRequired on every prompt this source builds.
     */
    public final boolean confirmRequired;
    public final AuthCheckFragment host;

    @Override
    public final void subscribe(io.reactivex.SingleEmitter callback) {
        final AuthCheckFragment host = this.host;
        final boolean confirmRequired = this.confirmRequired;

        // A new callback and prompt are built per subscription, so two subscribers get two
        // independent prompts.
        BiometricCallback cb =
                new BiometricCallback(callback);
        BiometricPrompt biometricPrompt =
                new BiometricPrompt(
                        host.context,
                        host.executor,
                        cb
                );

        String title;

        title = host.context.getString(R.string.app_name);
        // BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        int requestedAuthenticators = 33023;
        biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setConfirmationRequired(confirmRequired)
                .setAllowedAuthenticators(requestedAuthenticators)
                .build());

        BiometricCanceller canceller = new BiometricCanceller(
                biometricPrompt);
        // Registered after authenticate has been called, so disposing the Single from here on
        // hands this prompt to BiometricCanceller.
        callback.setCancellable(canceller);
    }

    public BiometricAuthenticator(
            AuthCheckFragment host,
            boolean confirmRequired) {
        this.host = host;
        this.confirmRequired = confirmRequired;
    }

}
