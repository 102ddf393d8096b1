/*
 * Opens the data of one pack chunk as an InputStream. It asks the AssetModuleService held in a
 * Lazy for the chunk's ParcelFileDescriptor, waits for that result and wraps it in a stream. Every
 * failure surfaces as an ExtractionException tagged with the session id.
 */
package app.oblanex;

import android.os.ParcelFileDescriptor;

import app.playcore.Lazy;
import tasks.PendingResult;

import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {
    public final Lazy<AssetModuleService> serviceProvider;

    public ChunkStreamOpener(Lazy<AssetModuleService> serviceLazy) {
        this.serviceProvider = serviceLazy;
    }

    /**
     * Waits through AppLabelUtils.await for the descriptor. The caller owns the returned stream,
     * and closing that stream also closes the ParcelFileDescriptor.
     */
    public final ParcelFileDescriptor.AutoCloseInputStream openChunkStream(String packName, int sessionId, int chunkNumber, String sliceId) {
        AssetModuleService assetModuleService = this.serviceProvider.get();
        PendingResult chunkDescriptor = assetModuleService.getChunkDescriptor(packName, sessionId, chunkNumber, sliceId);
        try {
            if (false) {
                throw new ExecutionException((Throwable) null);
            } else if (false) {
                throw new InterruptedException();
            } else {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) AppLabelUtils.await(chunkDescriptor);
                // A null descriptor, or one with no underlying FileDescriptor, counts as
                // corrupted. The message lists the session, pack, slice and chunk for diagnosis.
                if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                    throw new ExtractionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
                }
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            }
        } catch (ExecutionException e) {
            throw new ExtractionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);
        } catch (InterruptedException e2) {
            throw new ExtractionException("Extractor was interrupted while waiting for chunk file.", e2, sessionId);
        }
    }
}
