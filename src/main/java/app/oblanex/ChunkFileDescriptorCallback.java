/*
 * Resolves the callback with the ParcelFileDescriptor stored under "chunk_file_descriptor" after
 * the base class runs its check and log; a bundle without that key yields null.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.common.TaskCompletionSource;

public final class ChunkFileDescriptorCallback extends AssetPackCallbackStub<ParcelFileDescriptor> {

    public ChunkFileDescriptorCallback(AssetPackService service, TaskCompletionSource callback) {
        super(service, callback);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        super.onGetChunkFileDescriptor(bundle, extras);
        this.callback.setResult((ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor"));
    }
}
