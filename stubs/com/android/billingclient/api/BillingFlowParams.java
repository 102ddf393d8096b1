/*
 * Stand-in for Google Play Billing Library 4.0 (com.android.billingclient:billing), a service this
 * build does not rebuild. Same names as the real library; only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

/** The products one purchase flow offers. */
public class BillingFlowParams {
    private ArrayList<SkuDetails> skuDetailsList;

    public static Builder newBuilder() {
        return new Builder();
    }

    ArrayList<SkuDetails> skuDetailsList() {
        return skuDetailsList;
    }

    public static class Builder {
        private final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            skuDetailsList.clear();
            skuDetailsList.add(skuDetails);
            return this;
        }

        /** The library's own checks: at least one product, all of one type and one package. */
        public BillingFlowParams build() {
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (SkuDetails details : skuDetailsList) {
                if (details == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (skuDetailsList.size() > 1) {
                SkuDetails first = skuDetailsList.get(0);
                String type = first.getType();
                for (SkuDetails details : skuDetailsList) {
                    if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                            && !type.equals(details.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = first.packageName();
                for (SkuDetails details : skuDetailsList) {
                    if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                            && !packageName.equals(details.packageName())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetailsList = new ArrayList<>(skuDetailsList);
            return params;
        }
    }
}
