/*
 * Client-side proxy that turns each BillingService call into one binder transaction on the wrapped
 * IBinder. Each method starts from newRequestParcel, which already holds the interface token, and
 * writes its arguments in a fixed order. It sends them through transactAndRead with its own code,
 * then reads the result and recycles the reply. Bundle arguments follow the int 1 that the AIDL
 * parcel layout uses to mark a non-null parcelable. A RemoteException, or an exception reported by
 * the remote side, reaches the caller.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BillingProxy extends BillingRemote implements BillingService {
    public BillingProxy(IBinder remote) {
        super(remote);
    }

    /**
     * The leading int is fixed at 3 rather than taken as a parameter; the three strings follow in
     * argument order.
     */
    @Override
    public final Bundle fetchBundleByThree(String typeOfProducts, String otherString, String otherString1) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(typeOfProducts);
        newRequestParcel.writeString(otherString);
        newRequestParcel.writeString(otherString1);

        Parcel parcel = transactAndRead(newRequestParcel, 4);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        // transactAndRead recycles the request itself but leaves the reply for the caller to
        // recycle.
        parcel.recycle();

        return bundle;
    }

    /**
     * Fixed leading 3 and three strings, then a trailing null string, so the request carries four
     * string slots.
     */
    @Override
    public final Bundle fetchBundleWithTag(String tag, String packageName, String itemType) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(tag);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(itemType);
        newRequestParcel.writeString(null);

        Parcel parcel = transactAndRead(newRequestParcel, 3);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }

    /**
     * Here the caller supplies the leading version int. The result is a bare int read straight
     * from the reply after its exception header.
     */
    @Override
    public final int queryResponseCode(int apiVersion, String packageName, String itemType) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(apiVersion);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(itemType);

        Parcel parcel = transactAndRead(newRequestParcel, 1);
        int responseCode = parcel.readInt();
        parcel.recycle();

        return responseCode;
    }

    /**
     * The caller supplies the leading version int. After the four strings comes a null string,
     * then the marker and extraData.
     */
    @Override
    public final Bundle requestBundleWithVersion(int apiVersion, String packageName, String type, String sku, Bundle extraData) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(apiVersion);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(type);
        newRequestParcel.writeString(sku);
        newRequestParcel.writeString(null);

        int noFlags = ParcelHelper.NO_FLAGS;
        newRequestParcel.writeInt(1);
        // extraData must be non-null because it is written without a check; flag 0 sets no write
        // flags.
        extraData.writeToParcel(newRequestParcel, 0);

        Parcel parcel = transactAndRead(newRequestParcel, 8);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }

    /**
     * Leading int fixed at 9, then three strings, then the marked extraParams Bundle.
     */
    @Override
    public final Bundle sendBundleWithExtra(String packageName, String type, String query, Bundle extraParams) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(type);
        newRequestParcel.writeString(query);

        int noFlags = ParcelHelper.NO_FLAGS;
        newRequestParcel.writeInt(1);
        extraParams.writeToParcel(newRequestParcel, 0);

        Parcel parcel = transactAndRead(newRequestParcel, 11);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }

    /**
     * Same layout as sendBundleWithExtra but without the query string: a leading 9, two strings
     * and one marked Bundle.
     */
    @Override
    public final Bundle sendPackageBundle(String packageName, String type, Bundle extraParams) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(type);

        int noFlags = ParcelHelper.NO_FLAGS;
        newRequestParcel.writeInt(1);
        extraParams.writeToParcel(newRequestParcel, 0);

        Parcel parcel = transactAndRead(newRequestParcel, 902);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }

    /**
     * Leading int fixed at 10, then two strings and two Bundles, each preceded by its own marker;
     * both Bundles must be non-null.
     */
    @Override
    public final Bundle sendTwoBundles(String packageName, String type, Bundle extraParams, Bundle secondary) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(10);
        newRequestParcel.writeString(packageName);
        newRequestParcel.writeString(type);

        int noFlags = ParcelHelper.NO_FLAGS;
        newRequestParcel.writeInt(1);
        extraParams.writeToParcel(newRequestParcel, 0);
        newRequestParcel.writeInt(1);
        secondary.writeToParcel(newRequestParcel, 0);

        Parcel parcel = transactAndRead(newRequestParcel, 901);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }

    /**
     * Leading 3, then two strings and one marked Bundle that must be non-null.
     */
    @Override
    public final Bundle sendTypedBundle(String apiKey, String inAppBillingVersion, Bundle requestBundle) throws RemoteException {
        Parcel newRequestParcel = BillingRemote.newRequestParcel();

        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(apiKey);
        newRequestParcel.writeString(inAppBillingVersion);

        int noFlags = ParcelHelper.NO_FLAGS;
        newRequestParcel.writeInt(1);
        requestBundle.writeToParcel(newRequestParcel, 0);

        Parcel parcel = transactAndRead(newRequestParcel, 2);
        Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        parcel.recycle();

        return bundle;
    }
}
