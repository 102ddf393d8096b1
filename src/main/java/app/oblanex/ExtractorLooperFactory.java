/*
 * Provider that builds one of two objects, chosen by kind, from the same eight provider fields.
 * Kind 0 yields an ExtractorLooper that uses every provider. Any other kind yields an
 * ExtractionService, which reads storageProvider as the source of AssetPackPaths and
 * extractorProvider as the source of a ZipExtractor, so the field names describe only the kind 0
 * wiring.
 */
package app.oblanex;

import app.playcore.DoubleCheckProvider;
import app.playcore.Lazy;
import app.playcore.Provider;

public final class ExtractorLooperFactory implements Provider {

    public final Provider storageProvider;
    public final Provider pickerProvider;
    public final Provider extractorProvider;
    public final Provider verifierProvider;
    public final Provider pathResolverProvider;
    public final Provider coordinatorProvider;
    public final Provider processorProvider;
    public final Provider notifierProvider;
    /**
     * 0 selects ExtractorLooper; any other value selects ExtractionService.
     */
    public final int kind;

    public ExtractorLooperFactory(
            Provider storageProvider,
            Provider pickerProvider,
            Provider extractorProvider,
            Provider verifierProvider,
            Provider pathResolverProvider,
            Provider coordinatorProvider,
            Provider processorProvider,
            Provider notifierProvider,
            int kind) {
        this.kind = kind;
        this.storageProvider = storageProvider;
        this.pickerProvider = pickerProvider;
        this.extractorProvider = extractorProvider;
        this.verifierProvider = verifierProvider;
        this.pathResolverProvider = pathResolverProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.processorProvider = processorProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {

            case 0:
                // Each call builds a new looper. Only pickerProvider is wrapped with
                // DoubleCheckProvider.lazy; the other seven are resolved now, in the constructor's
                // parameter order.
                return new ExtractorLooper(
                            (AssetPackStorage) this.storageProvider.get(),
                        DoubleCheckProvider.lazy(this.pickerProvider),
                            (AssetPackExtractor) this.extractorProvider.get(),
                            (AssetVerifier) this.verifierProvider.get(),
                            (FilePathResolver) this.pathResolverProvider.get(),
                            (ExtractionCoordinator) this.coordinatorProvider.get(),
                            (ExtractionProcessor) this.processorProvider.get(),
                            (ExtractionNotifier) this.notifierProvider.get()
                    );

            default:
                // These casts assume the factory was built with providers for the service's types;
                // a provider wired for the looper fails here with ClassCastException.
                AssetPackPaths paths = (AssetPackPaths) this.storageProvider.get();
                Lazy picker = DoubleCheckProvider.lazy(this.pickerProvider);
                ZipExtractor zipExtractor = (ZipExtractor) this.extractorProvider.get();
                // These providers are still resolved even though the service does not take them.
                this.verifierProvider.get();
                this.pathResolverProvider.get();
                this.coordinatorProvider.get();
                this.processorProvider.get();
                // notifierProvider is passed lazily here, whereas kind 0 resolves it at once.
                return new ExtractionService(
                        paths,
                        picker,
                        zipExtractor,
                        DoubleCheckProvider.lazy(this.notifierProvider)
                );
        }
    }
}
