/*
 * Holds the collaborators used to extract asset packs and, in the code shown, handles a failed
 * extraction for one pack. handleError sets the pack record's status to 5 while holding the
 * storage lock and then releases the lock. It then runs a StorageSessionTask for that pack through
 * the storage's transaction helper.
 */
package app.oblanex;

import app.common.Logger;
import app.playcore.Lazy;
import app.tasks.StorageSessionTask;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {

    public static final Logger logger = new Logger("ExtractorLooper");

    public final AssetPackStorage storage;
    public final Lazy<AssetModuleService> listenerProvider;
    public final AssetPackExtractor extractor;
    public final AssetVerifier verifier;
    public final FilePathResolver pathResolver;
    public final ExtractionCoordinator coordinator;
    public final ExtractionProcessor processor;
    public final ExtractionNotifier notifier;

    public final AtomicBoolean looping;

    public ExtractorLooper(
            AssetPackStorage storage,
            Lazy<AssetModuleService> listenerProvider,
            AssetPackExtractor extractor,
            AssetVerifier verifier,
            FilePathResolver pathResolver,
            ExtractionCoordinator coordinator,
            ExtractionProcessor processor,
            ExtractionNotifier notifier
    ) {
        this.storage = storage;
        this.listenerProvider = listenerProvider;
        this.extractor = extractor;
        this.verifier = verifier;
        this.pathResolver = pathResolver;
        this.coordinator = coordinator;
        this.processor = processor;
        this.notifier = notifier;

        this.looping = new AtomicBoolean(false);
    }

    public final void handleError(final int packId, Exception exception) {
        try {
            try {
                // The status is written under storage.lock and unlock runs in finally, so the lock
                // is released even if getRecord throws.
                this.storage.lock.lock();
                this.storage.getRecord(packId).state.status = 5;
            } finally {
                this.storage.unlock();
            }

            // Runs only after the lock is released; an ExtractionException it raises is caught
            // below and is not passed to the caller.
            this.storage.runInTransaction(new StorageSessionTask(this.storage, packId));

        } catch (ExtractionException extractionException) {
            // Logged at level 6, the value of Log.ERROR; the message text is taken from the
            // exception passed into handleError.
            logger.log(6, "Error during error handling: %s", new Object[]{
                    exception.getMessage()
            });
        }
    }
}
