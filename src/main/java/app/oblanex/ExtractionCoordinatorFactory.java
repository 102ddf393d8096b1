/*
 * Builds a new ExtractionCoordinator on each get() call from five injected providers. Paths,
 * storage and the session registry are fetched at once. The listener and executor providers are
 * handed over wrapped by DoubleCheckProvider.lazy instead of being resolved here.
 */
package app.oblanex;

import app.playcore.DoubleCheckProvider;
import app.playcore.Provider;

import java.util.concurrent.Executor;

public final class ExtractionCoordinatorFactory implements Provider {

    public final Provider<AssetPackPaths> pathsProvider;
    public final Provider<AssetModuleService> listenerProvider;
    public final Provider<AssetPackStorage> storageProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SessionRegistry> sessionRegistryProvider;

    public ExtractionCoordinatorFactory(
            Provider<AssetPackPaths> pathsProvider,
            Provider<AssetModuleService> listenerProvider,
            Provider<AssetPackStorage> storageProvider,
            Provider<Executor> executorProvider,
            Provider<SessionRegistry> sessionRegistryProvider
    ) {
        this.pathsProvider = pathsProvider;
        this.listenerProvider = listenerProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
        this.sessionRegistryProvider = sessionRegistryProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the ExtractionCoordinator constructor, and the casts fail
        // with ClassCastException if a provider is wired to a different type.
        return new ExtractionCoordinator(
                (AssetPackPaths) this.pathsProvider.get(),
                DoubleCheckProvider.lazy(this.listenerProvider),
                (AssetPackStorage) this.storageProvider.get(),
                DoubleCheckProvider.lazy(this.executorProvider),
                (SessionRegistry) this.sessionRegistryProvider.get()
        );
    }
}
