package app.chartdata;

import android.util.Log;

import androidx.biometric.BiometricPrompt;

/**
 * Cancels the prompt's authentication through its fragment.
 */
public final class BiometricCanceller implements io.reactivex.functions.Cancellable {
    public final BiometricPrompt prompt;

    public BiometricCanceller(BiometricPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void cancel() {
        // Without the client fragment manager nothing can be looked up, so it only logs and
        // returns.
        if (prompt.a == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }

        androidx.biometric.m_2 biometricFragment = (androidx.biometric.m_2) com.mirotra.componenttypes.E("androidx.biometric.BiometricFragment");
        // A missing fragment is only logged; nothing is thrown.
        if (biometricFragment == null) {
            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
        } else {
            biometricFragment.W(3);
        }
    }
}
