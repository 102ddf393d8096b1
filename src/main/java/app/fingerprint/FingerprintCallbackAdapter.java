package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;

/**
 * Relays platform fingerprint callbacks to the listener given at construction.
 */
public final class FingerprintCallbackAdapter extends FingerprintManager.AuthenticationCallback {
  public final FingerprintCompat.AuthenticationListener listener;

  public FingerprintCallbackAdapter(FingerprintCompat.AuthenticationListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    FingerprintCompat.CryptoHolder holder =
        FingerprintCompat.FingerprintApi.toCryptoHolder(
            FingerprintCompat.FingerprintApi.getCryptoObject(result));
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
    listener.onAuthenticationSucceeded(cryptoObject);
  }

  @Override
  public void onAuthenticationFailed() {
    listener.onAuthenticationFailed();
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
    listener.onAuthenticationError(errorCode, errorMessage);
  }

  @Override
  public void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
    // The help code is not passed on, only the message.
    listener.onAuthenticationHelp(helpMessage);
  }
}
