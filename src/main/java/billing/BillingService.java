/*
 * Contract of eight blocking calls on the billing service, each of which may throw
 * RemoteException. BillingProxy marshals each call to a remote binder, and the parameter order
 * fixes the parcel write order.
 */
package billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {
    Bundle requestBundleWithVersion(int apiVersion, String packageName, String type, String sku, Bundle extraData) throws RemoteException;
    Bundle sendPackageBundle(String packageName, String type, Bundle extraParams) throws RemoteException;
    Bundle sendTypedBundle(String apiKey, String inAppBillingVersion, Bundle requestBundle) throws RemoteException;
    /**
     * The only call that returns a plain int rather than a Bundle; the proxy reads it directly
     * from the reply.
     */
    int queryResponseCode(int apiVersion, String packageName, String itemType) throws RemoteException;
    Bundle fetchBundleByThree(String typeOfProducts, String otherString, String otherString1) throws RemoteException;
    Bundle sendTwoBundles(String packageName, String type, Bundle extraParams, Bundle secondary) throws RemoteException;
    Bundle fetchBundleWithTag(String tag, String packageName, String itemType) throws RemoteException;
    Bundle sendBundleWithExtra(String packageName, String type, String query, Bundle extraParams) throws RemoteException;
}
