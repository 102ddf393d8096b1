package com.mirotra.base.util;

import io.reactivex.functions.Action;

/**
 * R8 merged-lambda holder of the app (not a library class). Kind 1 is the completion action of
 * PurchaseAcknowledger.acknowledgePurchase: once the billing service has accepted the
 * acknowledgement nothing more is to be done (the one site shows no other work).
 */
public final class k0_2 implements Action {
    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
