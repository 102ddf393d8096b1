package app.chartdata;

/** Moved out of BiometricAuthenticator: R8's inlined copy of androidx.biometric.BiometricPrompt.PromptInfo.Builder.build() and BiometricPrompt.authenticate(PromptInfo); kept here, out of the build (README). */
final class BiometricAuthenticatorLibraryCopy {
    void copy() {
        // An empty app_name would reject the prompt, so this throws before anything is shown.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!androidx.biometric.d_2.b(requestedAuthenticators)) {
            throw new IllegalArgumentException(
                    "Authenticator combination is unsupported on API "
                            + Build.VERSION.SDK_INT + ": "
                            + "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
            );
        }
        // negativeText is always null. The check below passes only because device credential is
        // allowed in the requested combination; dropping DEVICE_CREDENTIAL would make it throw.
        String negativeText = null;

        boolean deviceCredentialAllowed = androidx.biometric.d_2.a(requestedAuthenticators);
        if (TextUtils.isEmpty(negativeText)) {
            if (!deviceCredentialAllowed) {
                throw new IllegalArgumentException(
                        "Negative text must be set and non-empty."
                );
            }
        }
        if (!TextUtils.isEmpty(null)) {
            if (deviceCredentialAllowed) {
                throw new IllegalArgumentException(
                        "Negative text must not be set if device credential authentication is allowed."
                );
            }
        }

        BiometricPrompt.d_2 dialog =
                new BiometricPrompt.d_2(
                        title,
                        confirmRequired,
                        requestedAuthenticators
                );

        String logTag = "BiometricPromptCompat";
        androidx.fragment.app.x_2 fa = biometricPrompt.a;
        // Start failures are only logged. This method never signals the callback about them.
        if (fa == null) {
            String error =
                    "Unable to start authentication. Client fragment manager was null.";
            Log.e(logTag, error);
        } else if (fa.O()) {
            String error =
                    "Unable to start authentication. Called after onSaveInstanceState().";
            Log.e(logTag, error);
        } else {
            androidx.fragment.app.x_2 fm = biometricPrompt.a;
            androidx.biometric.m_2 fragment = (androidx.biometric.m_2) fm.E(
                    "androidx.biometric.BiometricFragment");

            // Reuses a fragment already registered under the tag so prompts don't stack. A new one
            // is committed and pending transactions executed so it is attached before use.
            if (fragment == null) {
                fragment = new androidx.biometric.m_2();
                androidx.fragment.app.a_2 transaction =
                        new androidx.fragment.app.a_2(fm);
                transaction.d(0, fragment, "androidx.biometric.BiometricFragment", 1);
                transaction.f(true);
                fm.y(true);
                fm.F();
            }

            if (BiometricPrompt.a(fragment) == null) {
                String error =
                        "Not launching prompt. Client context was null.";
                Log.e("BiometricFragment", error);
            } else {
                androidx.biometric.s_2 v =
                        fragment.Z();
                if (v == null) {
                    String error =
                            "Not launching prompt. View model was null.";
                    Log.e("BiometricFragment", error);
                } else {
                    v.f = dialog;
                    int mode = Build.VERSION.SDK_INT;
                    v.g = null;
                    String str = fragment.a0()
                            ? fragment.t(R.string.confirm_device_credential_password)
                            : null;
                    v.k = str;
                    Context context = fragment.m();
                    boolean cannotStart = false;
                    // Only on API 29: the prompt cannot start when c0_2.a is false and both
                    // package-manager feature checks also fail.
                    if (mode == 29) {
                        if (!androidx.biometric.c0_2.a(context)) {
                            boolean hasFeature = mode >= 29 && context != null
                                    && context.getPackageManager() != null
                                    && androidx.biometric.c0_2.b_2.a(context.getPackageManager());
                            if (!hasFeature) {
                                hasFeature = mode >= 29 && context != null
                                        && context.getPackageManager() != null
                                        && androidx.biometric.c0_2.b_2.b(context.getPackageManager());
                                if (!hasFeature) {
                                    cannotStart = true;
                                }
                            }
                        }
                    }

                    if (!cannotStart) {
                        // When a0() is true, a nonzero status from p_2.a() also blocks starting.
                        if (fragment.a0()) {
                            androidx.biometric.p_2 generator = new androidx.biometric.p_2(
                                    new androidx.biometric.p_2.c_2(context));
                            int authStatus = generator.a();

                            if (authStatus != 0)
                                cannotStart = true;
                        }
                    }
                    // A blocked start sets v.n and calls c0(). When v.p is set, the start is
                    // posted 600 ms later; otherwise it starts now.
                    if (cannotStart) {
                        v.n = true;
                        fragment.c0();
                    } else if (v.p) {
                        final long delay = 600L;

                        androidx.biometric.m_2.h_2 handler =
                                new androidx.biometric.m_2.h_2(fragment);
                        fragment.d0.a.postDelayed(handler, delay);
                    } else {
                        fragment.h0();
                    }
                }
            }
        }
    }
}
