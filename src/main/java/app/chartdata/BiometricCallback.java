/*
 * Bridges BiometricPrompt callbacks into one RxJava Single emitter: success emits TRUE, a rejected
 * attempt emits FALSE, and an error fails with NoBiometricException. Each callback checks
 * isDisposed first, so nothing is delivered once the subscriber is gone.
 */
package app.chartdata;

import androidx.biometric.BiometricPrompt;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final io.reactivex.SingleEmitter delegate;

    public BiometricCallback(io.reactivex.SingleEmitter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!((io.reactivex.SingleEmitter) delegate).isDisposed()) {
            ((io.reactivex.SingleEmitter) delegate).onError(new AuthCheckFragment.NoBiometricException());
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // The prompt can report several rejected attempts, but the first FALSE ends the Single,
        // and later calls find the emitter disposed.
        if (!((io.reactivex.SingleEmitter) delegate).isDisposed()) {
            ((io.reactivex.SingleEmitter) delegate).onSuccess(Boolean.FALSE);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (!((io.reactivex.SingleEmitter) delegate).isDisposed()) {
            ((io.reactivex.SingleEmitter) delegate).onSuccess(Boolean.TRUE);
        }
    }
}
