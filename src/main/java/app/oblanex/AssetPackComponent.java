/*
 * Builds the object graph for asset pack handling by creating providers in dependency order, each
 * passed through DoubleCheckProvider.wrap. The Android context comes from AppModule through
 * ContextProvider. Two DelegateFactory placeholders, sessionStore and pendingCallbacks, are handed
 * to consumers before their real providers exist and are bound near the end, which lets providers
 * depend on each other in a cycle. The constructor only assembles providers and never calls get on
 * any of them, so those late bindings are in place before anything resolves through the
 * placeholders.
 */
package app.oblanex;

import app.playcore.DelegateFactory;
import app.playcore.DoubleCheckProvider;
import app.playcore.Provider;
import common.CoreUtils;
import drawable.DrawableFactory;
import drawable.DrawableHelper;
import files.FileSource;
import app.util.MiscUtils;
import support.CompletionSource;
import support.TaskFactory;
import tracking.TrackerFactory;
import ui.TimeChipBridge;

import java.util.concurrent.Executor;

public final class AssetPackComponent {
    public final AppModule appModule;
    public ContextProvider contextProvider;
    public Provider<PackageVersionCache> storageProvider;
    public Provider<PackFileStore> serviceFactory;
    public Provider<SessionRegistry> executorProvider;
    public Provider<AssetPackService> packManagerProvider;
    public Provider<String> packNameProvider;
    public DelegateFactory sessionStore;
    public Provider<Executor> executorHolder;
    public Provider<ExtractionState> extractorProvider;
    public DelegateFactory pendingCallbacks;
    public Provider<PackStateHandler> packStateProvider;
    public Provider<PackStateStore> stateProvider;
    public Provider<ChunkProcessor> chunkProvider;
    public Provider<ChunkTaskRunner> chunkTaskProvider;
    public Provider<SessionNotifier> notifierProvider;
    public Provider<DownloadDispatcher> downloadProvider;
    public Provider<PackJobQueue> jobProvider;
    public Provider<FileSource> fileProvider;
    public Provider<ExtractionService> extractionProvider;

    public AssetPackComponent(AppModule appModule) {
        this.appModule = appModule;

        this.contextProvider = new ContextProvider(appModule);

        // Passed to StorageProvider as its PackageVersionCache source. The provider5 built further
        // down is a second, separate provider from the same factory class, built with 1 instead of
        // 0.
        this.storageProvider = DoubleCheckProvider.wrap(new PackageStateCacheFactory(this.contextProvider, 0));

        this.serviceFactory = DoubleCheckProvider.wrap(new TimeChipBridge(3, this.contextProvider, this.storageProvider));

        this.executorProvider = DoubleCheckProvider.wrap(CoreUtils.sessionRegistryFactory);

        this.packManagerProvider = DoubleCheckProvider.wrap(new DrawableFactory(1, this.contextProvider, this.executorProvider));

        this.packNameProvider = DoubleCheckProvider.wrap(new ItemBinding(this.contextProvider, 1));

        // Empty placeholder that is later bound to the TestingPackProvider chain, which yields an
        // AssetModuleService; every provider built before that point receives this placeholder
        // instead.
        this.sessionStore = new DelegateFactory<>();

        this.executorHolder = DoubleCheckProvider.wrap(MiscUtils.defaultHolder);

        this.extractorProvider = DoubleCheckProvider.wrap(new androidx.transition.q_2(
                this.serviceFactory,
                this.sessionStore,
                this.executorProvider,
                this.executorHolder
        ));

        // Empty placeholder that is later bound to the ZipExtractorFactory provider.
        // StorageProvider takes it in its ZipExtractor slot, and PackStateFactory and the
        // extraction ExtractorLooperFactory receive it as well.
        this.pendingCallbacks = new DelegateFactory<>();

        this.packStateProvider = DoubleCheckProvider.wrap(new PackStateFactory(
                this.serviceFactory,
                this.sessionStore,
                this.pendingCallbacks,
                this.executorProvider
        ));

        this.stateProvider = DoubleCheckProvider.wrap(new CompletionSource(this.serviceFactory));

        this.chunkProvider = DoubleCheckProvider.wrap(new ItemBinding(this.serviceFactory, 0));

        this.chunkTaskProvider = DoubleCheckProvider.wrap(new ChunkTaskFactory(
                this.serviceFactory,
                this.sessionStore,
                this.extractorProvider,
                this.executorHolder,
                this.executorProvider
        ));

        this.notifierProvider = DoubleCheckProvider.wrap(new TaskFactory(3,
                this.serviceFactory,
                this.sessionStore
        ));

        // provider1 and provider2 are temporaries: this tracker provider only feeds the next
        // constructor, and both variables are reassigned further down to unrelated providers.
        Provider provider1 = DoubleCheckProvider.wrap(new TrackerFactory(this.sessionStore));
        Provider provider2 = DoubleCheckProvider.wrap(new androidx.fragment.app.e0_2(
                this.extractorProvider,
                this.serviceFactory,
                provider1
        ));

        // Uses the same factory class as extractionProvider, but with a trailing 0 instead of 1
        // and a different set of eight dependencies.
        this.downloadProvider = DoubleCheckProvider.wrap(new ExtractorLooperFactory(
                this.extractorProvider,
                this.sessionStore,
                this.packStateProvider,
                this.stateProvider,
                this.chunkProvider,
                this.chunkTaskProvider,
                this.notifierProvider,
                provider2,
                0
        ));

        this.jobProvider = DoubleCheckProvider.wrap(DrawableHelper.jobFactory);

        this.fileProvider = DoubleCheckProvider.wrap(CoreUtils.fileProviderFactory);

        Provider provider4 = DoubleCheckProvider.wrap(InstanceHolder.instance);

        provider1 = DoubleCheckProvider.wrap(new ZipExtractorFactory(
                this.contextProvider,
                this.extractorProvider,
                this.downloadProvider,
                this.sessionStore,
                this.executorProvider,
                this.jobProvider,
                this.fileProvider,
                this.executorHolder,
                provider4
        ));

        // Close the dependency cycles through the delegate factories.
        if (this.pendingCallbacks.delegate != null) {
            // Refuses a second binding, which would otherwise swap the provider that earlier
            // consumers resolve through.
            throw new IllegalStateException();
        }
        // provider1 now holds the ZipExtractorFactory provider and becomes the real target of
        // pendingCallbacks.
        this.pendingCallbacks.delegate = provider1;

        // Yields a PackStorage rooted in the app's external files directory; its ZipExtractor
        // comes through pendingCallbacks, which is bound just above.
        provider2 = DoubleCheckProvider.wrap(new StorageProvider(
                this.packNameProvider,
                this.pendingCallbacks,
                this.executorProvider,
                this.contextProvider,
                this.storageProvider,
                this.executorHolder
        ));

        // Chooses between packManagerProvider and the PackStorage provider each time its get runs,
        // based on the app's local_testing_dir meta-data.
        Provider provider3 = DoubleCheckProvider.wrap(new TestingPackProvider(
                this.contextProvider,
                this.packManagerProvider,
                provider2
        ));

        if (this.sessionStore.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, every consumer holding sessionStore resolves to the AssetModuleService
        // chosen by TestingPackProvider.
        this.sessionStore.delegate = provider3;

        Provider provider5 = DoubleCheckProvider.wrap(new PackageStateCacheFactory(this.contextProvider, 1));

        // Takes provider5, the second PackageStateCacheFactory variant, rather than
        // storageProvider.
        this.extractionProvider = DoubleCheckProvider.wrap(new ExtractorLooperFactory(
                this.serviceFactory,
                this.sessionStore,
                this.pendingCallbacks,
                provider5,
                this.extractorProvider,
                this.executorProvider,
                this.jobProvider,
                this.executorHolder,
                1
        ));

        DoubleCheckProvider.wrap(new PackStateProvider(1,
                this.extractionProvider,
                this.contextProvider
        ));
    }
}
