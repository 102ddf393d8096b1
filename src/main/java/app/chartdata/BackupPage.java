/*
 * Wires a page component to two background calls tied to its lifecycle. On start, it fetches
 * version data through an API object that StreamHolder builds from a StringCipher, and passes the
 * result to ActionConsumer type 11 on the main thread. When the view is created, it fires a
 * cross-process call through sendBackup and then queues PageFunctions type 12 to run
 * asynchronously. Each subscription is disposed at a lifecycle event, so neither outlives its
 * scope.
 */
package app.chartdata;

import androidx.databinding.ObservableBoolean;

import com.mirotra.base.util.shuttle.CrossProcess;

import app.api.ApiService;
import app.view.BaseActivity;
import app.binding.MappingFunction2;
import app.cache.StreamHolder;
import app.cipher.StringCipher;
import app.connect.ConnectBuilder;
import app.functions.PageFunctions;
import app.functions.SimpleConsumers;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.rxutil.AsyncRunner;
import app.text.StringDecoder;
import app.callback.ActionHandler;
import app.work.FailureConsumers;

public final class BackupPage extends ManagedComponent {
    /**
     * Built once in the constructor and reused by every onStart, so restarts do not create a new
     * API object.
     */
    public final app.config.VersionApi backupApi;
    public final ObservableBoolean loadingFlag;

    public BackupPage(BaseActivity activity) {
        super(activity);
        String key = StringDecoder.decode(-12998432265566L);
        StringCipher stringCipher = new StringCipher(key);
        // StreamHolder.get receives the cipher's key, the interface class and a mapping function
        // built from the same cipher, and the result is cast to VersionApi.
        backupApi = (app.config.VersionApi) StreamHolder.get(stringCipher.key, app.config.VersionApi.class, new MappingFunction2(1, stringCipher));
        loadingFlag = new ObservableBoolean();
    }

    @Override
    public final void onStart() {
        ((com.uber.autodispose.SingleSubscribeProxy) backupApi.fetchVersion().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(untilState(LifecycleEvent.DestroyView)))
                .subscribe(new app.listeners.ActionConsumer(11, this), new FailureConsumers(17));
    }

    @Override
    public final void onCreateView() {
        // The cross-process call is issued before the async page task is queued.
        sendBackup();
        AsyncRunner.runAsync(new PageFunctions(12, this));
    }

    @Override
    public final int getLayoutId() {
        return 367;
    }

    /**
     * Bound to Destroy rather than DestroyView, so the call survives the view being torn down and
     * is dropped only when the component itself is destroyed.
     */
    public final void sendBackup() {
        ((com.uber.autodispose.SingleSubscribeProxy) CrossProcess.on(StringDecoder.decode(-13067151742302L)).with(context).call(new ConnectBuilder(2)).as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new SimpleConsumers(23), new ErrorHandler(6));
    }
}
