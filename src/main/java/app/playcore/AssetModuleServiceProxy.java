/*
 * Client side of the asset module binder interface. Each method obtains a Parcel headed by the
 * interface token, writes its arguments in declaration order, sends them with a one-way transact
 * and recycles the Parcel. Each Bundle is preceded by the int 1, the AIDL marker that a non-null
 * parcelable follows, so a null Bundle argument throws NullPointerException here instead of being
 * sent as absent. The transaction codes tie each method to the service's numbering, so changing
 * one sends the call to a different operation.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.oblanex.AssetPackCallbackStub;
import app.oblanex.AssetPackStatesCallback;
import app.oblanex.ChunkFileDescriptorCallback;
import app.oblanex.KeepAliveCallback;
import app.oblanex.RetryNotifyCallback;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {

    public AssetModuleServiceProxy(IBinder iBinder) {
        // The descriptor is written as the interface token at the head of every request this proxy
        // builds.
        super(iBinder, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    }

    @Override
    public final void requestPackStates(String packName, Bundle extraArgs, Bundle clientOptions, AssetPackCallbackStub callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeInt(1);
        clientOptions.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 6; the layout is name, marked extraArgs, marked clientOptions, then the callback
        // binder.
        transactAndRecycle(createRequest, 6);
    }

    @Override
    public final void cancelDownload(String packName, Bundle extraArgs, Bundle clientOptions, AssetPackCallbackStub callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeInt(1);
        clientOptions.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Same layout as requestPackStates but code 9, so only the code tells the two calls apart.
        transactAndRecycle(createRequest, 9);
    }

    @Override
    public final void requestPackInfo(String packName, Bundle extraArgs, KeepAliveCallback callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 10, with a single marked Bundle between the name and the callback.
        transactAndRecycle(createRequest, 10);
    }

    @Override
    public final void notifyChunkTransferred(String packName, Bundle extraArgs, Bundle clientOptions, ChunkFileDescriptorCallback callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeInt(1);
        clientOptions.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 11, with two marked Bundles as in requestPackStates.
        transactAndRecycle(createRequest, 11);
    }

    @Override
    public final void notifySessionFailed(String packName, Bundle extraArgs, Bundle clientOptions, RetryNotifyCallback callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeInt(1);
        clientOptions.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 7, with the same two-Bundle layout.
        transactAndRecycle(createRequest, 7);
    }

    @Override
    public final void removePack(String packName, Bundle extraArgs, AssetPackStatesCallback callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 5, with a single marked Bundle.
        transactAndRecycle(createRequest, 5);
    }

    @Override
    public final void requestPackDownload(String packName, ArrayList packList, Bundle extraArgs, AssetPackCallbackStub callback) {
        Parcel createRequest = createRequest();
        createRequest.writeString(packName);
        // writeTypedList writes the list size first, or -1 for a null list, followed by each
        // element.
        createRequest.writeTypedList(packList);
        int marker = ParcelHelper.marker;
        createRequest.writeInt(1);
        extraArgs.writeToParcel(createRequest, 0);
        createRequest.writeStrongBinder(callback);
        // Code 14; the list precedes the Bundle marker, so the receiving side must read it in that
        // order.
        transactAndRecycle(createRequest, 14);
    }

}
