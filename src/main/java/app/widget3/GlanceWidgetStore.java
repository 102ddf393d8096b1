/*
 * Gives a widget component its context, the AppWidgetManager and one process-wide
 * PreferenceDataStore that all instances share. Creating the store goes through two guards: the
 * static dataStore field, read and written under the storeFactory monitor, and the
 * DataStoreSingleton's own instance, created with double-checked locking on its lock. Class
 * initialization prepares that singleton with the store serializer and a coroutine scope, and
 * defines the providers key that ClearStaleReceivers prunes.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.concurrent.BuildVersion;
import app.concurrent.CoroutineScope;
import app.datastore.core.PreferenceDataStore;
import app.datastore.core.Preferences;
import app.datastore.core.PreferencesFactory;
import app.datastore.delegate.DataStoreSingleton;
import app.datastore.delegate.FileProducer;
import app.datastore.delegate.StoreSerializer;
import app.drawable.DrawableHelper;
import app.functions.Function1;
import app.functions.Session;
import app.lang.Lazy;
import app.reflect.KProperty;
import app.runtime.PlaceholderHolder;
import app.rx.DefaultRx;
import app.scope.ScopeHolder;
import app.util.Lambda;
import app.util.NullChecks;
import app.util.PropertyReference1;
import app.util.Reflection;
import app.util.common.CommonUtils;

import datastore.actor.ActorDataStore;
import datastore.actor.InitialState;
import datastore.actor.Migration;

import java.util.List;
import java.util.Set;

public final class GlanceWidgetStore {
    /**
     * Cache for the shared store; the code here reads and writes it only while holding the
     * storeFactory monitor.
     */
    @Deprecated
    public static PreferenceDataStore dataStore;
    /**
     * Also serves as the lock object for the cache above.
     */
    public static final StoreFactory storeFactory = new StoreFactory();
    @Deprecated
    public static final DataStoreSingleton dataStoreSingleton;
    @Deprecated
    public static final Preferences.Key<Set<String>> providersKey;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final Lazy dataStoreLazy;

    static {
        StoreSerializer storeSerializer = StoreSerializer.INSTANCE;
        // Stores created by the singleton receive this scope, which is made when the class loads.
        ScopeHolder scope = DrawableHelper.createScope(
                BuildVersion.dispatcher.plus(DefaultRx.createDefaultSpec())
        );
        dataStoreSingleton = new DataStoreSingleton(storeSerializer, scope);
        // Holds the set of provider names; ClearStaleReceivers compares it against the live
        // receivers.
        providersKey = new Preferences.Key<>("list::Providers");
    }

    public GlanceWidgetStore(
            Context context
    ) {
        NullChecks.checkParameter("context", (Object) context);
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);

        // Resolves the shared data store on first use.
        final class DataStoreProvider extends Lambda implements Session {
            DataStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                GlanceWidgetStore $this = GlanceWidgetStore.this;
                StoreFactory factory = storeFactory;
                PreferenceDataStore preferenceDataStore;
                // The check and the fill happen under one monitor, so concurrent first uses end up
                // with one cached store.
                synchronized (factory) {
                    preferenceDataStore = GlanceWidgetStore.dataStore;
                    if (preferenceDataStore == null) {
                        preferenceDataStore = StoreFactory.getDataStore(factory, $this.context);
                        GlanceWidgetStore.dataStore = preferenceDataStore;
                    }
                }
                return preferenceDataStore;
            }
        }
        this.dataStoreLazy = new Lazy<>(new DataStoreProvider());
    }

    public static final class StoreFactory {
        /**
         * getDataStore reads element 0 only to null-check it.
         */
        public static final KProperty<Object>[] propertyDelegates;

        static {
            KProperty[] kPropertyArr = new KProperty[1];
            PropertyReference1 propertyReference = new PropertyReference1();
            Reflection.factory.getClass();
            kPropertyArr[0] = propertyReference;
            propertyDelegates = kPropertyArr;
        }

        public static final PreferenceDataStore getDataStore(
                StoreFactory storeFactory,
                Context context
        ) {
            DataStoreSingleton singleton = GlanceWidgetStore.dataStoreSingleton;
            KProperty<Object> property = propertyDelegates[0];
            NullChecks.checkParameter("thisRef", (Object) context);
            NullChecks.checkParameter("property", (Object) property);
            // Fast path: once the instance exists, it is returned without taking the lock.
            PreferenceDataStore preferenceDataStore = singleton.instance;
            if (preferenceDataStore == null) {
                synchronized (singleton.lock) {
                    // Checked again under the lock, because another thread may have built the
                    // store between the first read and getting the lock.
                    if (singleton.instance == null) {
                        // The store is built from the application context, so it is tied to the
                        // application rather than to the context passed in, such as an activity.
                        Context applicationContext = context.getApplicationContext();
                        Function1<Context, List<Migration<Preferences>>> produceMigrations = singleton.producer;
                        NullChecks.checkExpressionValue("applicationContext", applicationContext);
                        // The singleton's producer turns that context into the list of migrations
                        // given to the store's initial state.
                        List<Migration<Preferences>> listInvoke = produceMigrations.invoke(applicationContext);
                        CoroutineScope scope = singleton.scope;
                        FileProducer prefsFileProducer = new FileProducer(applicationContext, singleton);
                        NullChecks.checkParameter("migrations", (Object) listInvoke);
                        NullChecks.checkParameter("scope", (Object) scope);
                        PreferencesFactory preferencesFactory = new PreferencesFactory(prefsFileProducer);
                        PlaceholderHolder placeholderHolder = new PlaceholderHolder();
                        List initialStates = CommonUtils.singletonListOf(
                                new InitialState(listInvoke, null)
                        );
                        // The actor store receives the preferences factory built on the
                        // FileProducer, a single initial state that carries the migrations, a
                        // placeholder holder and the shared scope.
                        ActorDataStore actorDataStore = new ActorDataStore<>(
                                preferencesFactory,
                                initialStates,
                                placeholderHolder,
                                scope
                        );
                        singleton.instance = new PreferenceDataStore(actorDataStore);
                    }
                    // Read back under the lock, so the building thread and any waiting thread
                    // return the same published instance.
                    preferenceDataStore = singleton.instance;
                    NullChecks.checkNotNull(preferenceDataStore);
                }
            }
            return preferenceDataStore;
        }
    }
}
