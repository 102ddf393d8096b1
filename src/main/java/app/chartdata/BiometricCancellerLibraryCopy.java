package app.chartdata;

/** Moved out of BiometricCanceller: R8's inlined copy of androidx.biometric.BiometricPrompt.cancelAuthentication(); kept here, out of the build (README). */
final class BiometricCancellerLibraryCopy {
    void copy() {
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
