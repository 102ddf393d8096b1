/*
 * RxJava Cancellable that, when invoked, cancels authentication on the BiometricPrompt it was
 * given.
 */
package app.chartdata;

import android.util.Log;

import androidx.biometric.BiometricPrompt;

public final class BiometricCanceller implements io.reactivex.functions.Cancellable {
    public final BiometricPrompt prompt;

    public BiometricCanceller(BiometricPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void cancel() {
        prompt.cancelAuthentication();
    }
}
