package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.s_2;
import androidx.lifecycle.q_2;

/**
 * Relays platform fingerprint callbacks to the listener given at construction. Every callback
 * casts that listener back to a_2 and reaches its a.c.
 */
public final class FingerprintCallbackAdapter extends FingerprintManager.AuthenticationCallback {
  public final FingerprintCompat.AuthenticationListener listener;

  public FingerprintCallbackAdapter(androidx.biometric.a_2 listener) {
    this.listener = listener;
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    FingerprintCompat.CryptoHolder holder =
        FingerprintCompat.FingerprintApi.toCryptoHolder(
            FingerprintCompat.FingerprintApi.getCryptoObject(result));
    androidx.biometric.a_2 provider = (androidx.biometric.a_2) listener;
    BiometricPrompt.CryptoObject cryptoObject = null;
    // Wrap whichever crypto primitive the holder carries, preferring cipher, then signature, then mac.
    if (holder != null) {
      if (holder.cipher != null) {
        cryptoObject = new BiometricPrompt.CryptoObject(holder.cipher);
      } else if (holder.signature != null) {
        cryptoObject = new BiometricPrompt.CryptoObject(holder.signature);
      } else if (holder.mac != null) {
        cryptoObject = new BiometricPrompt.CryptoObject(holder.mac);
      }
    }
    // A null CryptoObject is still reported when the result carries no crypto object, or one
    // holding no primitive.
    provider.a.c.c(new BiometricPrompt.AuthenticationResult(cryptoObject, 2));
  }

  @Override
  public void onAuthenticationFailed() {
    ((androidx.biometric.a_2) listener).a.c.b();
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
    ((androidx.biometric.a_2) listener).a.c.a(errorCode, errorMessage);
  }

  @Override
  public void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
    s_2.a_2 callbackListener = (s_2.a_2) ((androidx.biometric.a_2) listener).a.c;
    // Help messages are dropped when a.get() returns null.
    if (callbackListener.a.get() != null) {
      s_2 viewModel = callbackListener.a.get();
      // u is created on the first help message, so it stays null until help arrives.
      if (viewModel.u == null) {
        viewModel.u = new q_2<>();
      }
      s_2.i(viewModel.u, helpMessage);
    }
  }
}
