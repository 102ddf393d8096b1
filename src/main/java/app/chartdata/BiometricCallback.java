package app.chartdata;

import androidx.biometric.BiometricPrompt;

/**
 * An error becomes NoBiometricException, b() becomes false and c() becomes true.
 */
public final class BiometricCallback extends BiometricPrompt.a_2 {
    public final ld.t_2 delegate;

    public BiometricCallback(zd.a_2.a_3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(int errorCode, CharSequence errString) {
        // Each callback emits only while delegate.a() is false. The error code and text are
        // dropped.
        if (!((zd.a_2.a_3) delegate).a()) {
            ((zd.a_2.a_3) delegate).c(new AuthCheckFragment.NoBiometricException());
        }
    }

    @Override
    public final void b() {
        if (!((zd.a_2.a_3) delegate).a()) {
            ((zd.a_2.a_3) delegate).d(Boolean.FALSE);
        }
    }

    @Override
    public final void c() {
        if (!((zd.a_2.a_3) delegate).a()) {
            ((zd.a_2.a_3) delegate).d(Boolean.TRUE);
        }
    }
}
