/*
 * Completes one pack session in the storage. It looks up the newest record for the pack name,
 * deletes the session's pack directory if it exists, then sets the record's status to 4 and
 * returns null. A missing record is logged and then raised as IllegalStateException; a record
 * already at status 4, 5 or 6 is logged but still set to 4.
 */
package app.oblanex;

import java.util.Arrays;
import java.util.Map;

public final class PackCompletionTask implements ExtractionTask {

    public final AssetPackStorage storage;
    public final String packName;
    public final int sessionId;
    public final long packVersion;

    public PackCompletionTask(AssetPackStorage storage, String packName, int sessionId, long packVersion) {
        this.storage = storage;
        this.packName = packName;
        this.sessionId = sessionId;
        this.packVersion = packVersion;
    }

    @Override
    public final Object get() {
        AssetPackStorage storage = this.storage;
        String packName = this.packName;
        int sessionId = this.sessionId;
        long packVersion = this.packVersion;

        PackRecord completionStatus = (PackRecord) ((Map)
            storage.runInTransaction(
                new PackStateProvider(0, storage, Arrays.asList(new String[]{packName}))
            )
        ).get(packName);

        if (completionStatus == null ||
            (completionStatus.state.status == 5 || completionStatus.state.status == 6 || completionStatus.state.status == 4)
        ) {
            AssetPackStorage.logger.log(6, String.format("Could not find pack %s while trying to complete it", new Object[]{
                    packName
            }), new Object[0]);
        }
        // Deletion happens before the null check, so the directory for this version, name and
        // session is removed even when the lookup found no record.
        if (storage.paths.packDirectory(packVersion, packName, sessionId).exists()) {
            AssetPackPaths.deleteRecursive(storage.paths.packDirectory(packVersion, packName, sessionId));
        }
        if (completionStatus == null) {
            throw new IllegalStateException(String.format("Could not find pack %s while trying to complete it", packName));
        }
        completionStatus.state.status = 4;
        return null;
    }
}
