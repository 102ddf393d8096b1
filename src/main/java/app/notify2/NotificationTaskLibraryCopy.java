package app.notify2;

import q5.FlowParams;
import sd.Wrapper;
import wd.Deferred;

/**
 * Moved out of NotificationTask: R8's inlined copies of library code, kept here, out of the build
 * (README). object(): RxJava 2's Single.toObservable() (a FuseToObservable source fuses, any other
 * is wrapped in SingleToObservable); launch(): BillingFlowParams.Builder.setSkuDetails(..).build()
 * (the SKU list checks and the params fields) before BillingClient.launchBillingFlow.
 */
final class NotificationTaskLibraryCopy {
    Object object(Object proxy, Object result) {
                        return proxy instanceof Wrapper ? ((Wrapper) proxy).unwrap() : new Deferred(result);
    }

    void launch() {
                ArrayList<SkuDetails> arrayList = new ArrayList<SkuDetails>();
                arrayList.add(skuDetails);
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    // A null SkuDetails fails here with IllegalArgumentException.
                    if (arrayList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                if (arrayList.size() > 1) {
                    SkuDetails firstDetails = arrayList.get(0);
                    String type = firstDetails.a();
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        SkuDetails details = arrayList.get(i2);
                        // Play Pass subscriptions are exempt from both the same-type and the
                        // same-package rules.
                        if (!(type.equals("play_pass_subs") || details.a().equals("play_pass_subs") || type.equals(details.a()))) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = firstDetails.b.optString("packageName");
                    int size2 = arrayList.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        SkuDetails details = arrayList.get(i3);
                        if (!(type.equals("play_pass_subs") || details.a().equals("play_pass_subs") || packageName.equals(details.b.optString("packageName")))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }


                FlowParams params = new FlowParams();
                // hasPackageName is true only when the first SKU's JSON has a non-empty
                // packageName.
                params.hasPackageName = !arrayList.get(0).b.optString("packageName").isEmpty();
                params.accountId = null;
                params.profileId = null;
                params.oldToken = null;
                // A plain purchase: no account, profile or old token to replace.
                params.replaceMode = 0;
                params.skuDetailsList = arrayList;
                params.personalized = false;
    }
}
