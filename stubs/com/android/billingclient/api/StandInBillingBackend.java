/*
 * Part of the stand-in for Google Play Billing Library 4.0 (com.android.billingclient:billing).
 * Not a class of the real library: the store the stand-in client answers from. It starts empty,
 * so the app sees an unpaid user. The app never calls it; only a test may fill it.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInBillingBackend {
    /** Owned purchases by product type. */
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    /** Products on sale, by product id. */
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    /** Purchases that a purchase flow for the product id completes with. */
    private static final Map<String, Purchase> flowResults = new HashMap<>();

    private StandInBillingBackend() {
    }

    /** Test use: the user owns this purchase of the given type ("inapp" or "subs"). */
    public static synchronized void addOwnedPurchase(String skuType, Purchase purchase) {
        owned.computeIfAbsent(skuType, k -> new ArrayList<>()).add(purchase);
    }

    /** Test use: the store lists this product. */
    public static synchronized void addProduct(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    /** Test use: a purchase flow for the product ends with this purchase, which is then owned. */
    public static synchronized void completeFlowWith(String sku, Purchase purchase) {
        flowResults.put(sku, purchase);
    }

    /** Test use: back to the unpaid start. */
    public static synchronized void reset() {
        owned.clear();
        products.clear();
        flowResults.clear();
    }

    static synchronized List<Purchase> ownedPurchases(String skuType) {
        List<Purchase> list = owned.get(skuType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static synchronized List<SkuDetails> products(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(skuType)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized Purchase completeFlow(SkuDetails details) {
        Purchase purchase = flowResults.remove(details.getSku());
        if (purchase != null) {
            owned.computeIfAbsent(details.getType(), k -> new ArrayList<>()).add(purchase);
        }
        return purchase;
    }

    /** Marks the owned purchase with this token acknowledged; false when none has it. */
    static synchronized boolean acknowledge(String token) {
        for (List<Purchase> list : owned.values()) {
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (purchase.getPurchaseToken().equals(token)) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson());
                        json.put("acknowledged", true);
                        list.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
