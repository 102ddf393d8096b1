/*
 * Declares what a backend for asset pack sessions offers: cancelling work, fetching chunk
 * descriptors, reporting chunk or session failures, syncing packs and cancelling module downloads.
 */
package app.oblanex;

import java.util.HashMap;
import java.util.List;

import tasks.PendingResult;

public interface AssetModuleService {
    void cancelPending();

    void cancelSession(int sessionId);

    void notifyChunkFailed(String packName, int sessionId, int chunkNumber, String sliceId);

    PendingResult getChunkDescriptor(String packName, int sessionId, int chunkNumber, String sliceId);

    void notifySessionFailed(int sessionId, String errMsg);

    PendingResult syncPacks(HashMap packNames);

    void cancelDownloads(List<String> moduleNames);
}
