/*
 * Wraps the platform FingerprintManager behind static helpers that take Object arguments and cast
 * them, plus conversions between the platform CryptoObject and CryptoHolder. A caller gets a
 * manager from getFingerprintManager, which can return null, and must check that result before
 * passing it to hasEnrolled, isHardwareDetected or authenticate, because those cast it and call it
 * directly. AuthenticationListener is the receiving side for outcomes, and
 * FingerprintCallbackAdapter relays platform callbacks to it after turning the result's crypto
 * object into a CryptoHolder.
 */
package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.appcompat.widget.n;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** Provides appropriate implementation of fingerprint API in a backward-compatible way. */
@Deprecated public final class FingerprintCompat {
  public final Context context;

  public FingerprintCompat(Context context) {
    this.context = context;

  }

  public static final class FingerprintApi {
    /**
     * A null argument throws NullPointerException and a non-FingerprintManager throws
     * ClassCastException, and the same holds for isHardwareDetected and authenticate.
     */
    public static boolean hasEnrolled(Object fingerprintManager) {
      return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
    }

    /**
     * On API 23 the manager is returned without a feature check. Above 23 it is returned only when
     * the package manager reports FEATURE_FINGERPRINT. Below 23 the result is null.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
      if (Build.VERSION.SDK_INT == 23) {
        return (FingerprintManager) n.c(context, FingerprintManager.class);
      } else if ((Build.VERSION.SDK_INT > 23)
          && (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))) {
        return (FingerprintManager) n.c(context, FingerprintManager.class);
      } else {
        return null;
      }
    }

    public static FingerprintManager.CryptoObject getCryptoObject(Object result) {
      return ((FingerprintManager.AuthenticationResult) result).getCryptoObject();
    }

    /**
     * Tries cipher, then signature, then mac. A holder built from a null argument, e.g. new
     * CryptoHolder((Cipher) null), has all three fields null and yields null.
     */
    public static FingerprintManager.CryptoObject toCryptoObject(CryptoHolder holder) {
      if (holder == null) {
        return null;
      }
      if (holder.cipher != null) {
        return new FingerprintManager.CryptoObject(holder.cipher);
      } else if (holder.signature != null) {
        return new FingerprintManager.CryptoObject(holder.signature);
      } else if (holder.mac != null) {
        return new FingerprintManager.CryptoObject(holder.mac);
      } else {
        return null;
      }
    }

    /**
     * The reverse of toCryptoObject, in the same order. Either a null crypto object or one with no
     * cipher, signature or mac gives a null holder, so callers must handle null.
     */
    public static CryptoHolder toCryptoHolder(Object cryptoObject) {
      final FingerprintManager.CryptoObject fpCryptoObj =
          (FingerprintManager.CryptoObject) cryptoObject;
      CryptoHolder holder;
      if (fpCryptoObj == null) {
        holder = null;
      } else {
        if (fpCryptoObj.getCipher() != null) {
          holder = new CryptoHolder(fpCryptoObj.getCipher());
        } else if (fpCryptoObj.getSignature() != null) {
          holder = new CryptoHolder(fpCryptoObj.getSignature());
        } else if (fpCryptoObj.getMac() != null) {
          holder = new CryptoHolder(fpCryptoObj.getMac());
        } else {
          holder = null;
        }
      }
      return holder;
    }

    /**
     * A null crypto casts without error and is passed on as null.
     */
    public static void authenticate(
        Object fingerprintManager,
        Object crypto,
        CancellationSignal signal,
        int flags,
        Object callback,
        Handler handler) {
      ((FingerprintManager) fingerprintManager)
          .authenticate((FingerprintManager.CryptoObject) crypto, signal, flags,
              (FingerprintManager.AuthenticationCallback) callback, handler);
    }

    public static boolean isHardwareDetected(Object fingerprintManager) {
      return ((FingerprintManager) fingerprintManager).isHardwareDetected();
    }
  }

  /**
   * Every callback defaults to doing nothing, so a subclass overrides only the outcomes it
   * handles.
   */
  public abstract static class AuthenticationListener {
    public AuthenticationListener() {
    }

    /** An unrecoverable error: the operation is over. */
    public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
    }

    /** A recoverable problem, e.g. a finger moved too fast; the message can be shown. */
    public void onAuthenticationHelp(CharSequence helpMessage) {
    }

    /** A fingerprint was recognised; the crypto object is the one the operation was given, or null. */
    public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.CryptoObject cryptoObject) {
    }

    /** A fingerprint was read but not recognised. */
    public void onAuthenticationFailed() {
    }
  }

  /**
   * Each constructor sets one primitive and nulls the other two, so at most one field is non-null.
   */
  public static final class CryptoHolder {
    public final Signature signature;
    public final Cipher cipher;
    public final Mac mac;

    public CryptoHolder(Signature signature) {
      this.signature = signature;
      this.cipher = null;
      this.mac = null;
    }

    public CryptoHolder(Cipher cipher) {
      this.cipher = cipher;
      this.signature = null;
      this.mac = null;
    }

    public CryptoHolder(Mac mac) {
      this.mac = mac;
      this.cipher = null;
      this.signature = null;
    }
  }
}
