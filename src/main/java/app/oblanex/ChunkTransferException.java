/*
 * Carries a status code and message, plus the session id, file length and slice id of the failed
 * chunk transfer, for callers to inspect.
 */
package app.oblanex;

import errors.StatusException;

public final class ChunkTransferException extends StatusException {
    public final int sessionId;
    public final long fileLength;
    public final String sliceId;

    public ChunkTransferException(int code, String message, int sessionId, long fileLength, String sliceId) {
        super(code, message);
        this.sessionId = sessionId;
        this.fileLength = fileLength;
        this.sliceId = sliceId;
    }
}
