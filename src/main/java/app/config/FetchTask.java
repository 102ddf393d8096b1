/*
 * Sends one OkHttp request synchronously on the shared TemplateUtil client when run as an Rx
 * Action, and closes the response without reading it.
 */
package app.config;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FetchTask implements io.reactivex.functions.Action {
    public final Request task;
    @Override
    public final void run() throws java.io.IOException {
        Request source = this.task;
        OkHttpClient client = TemplateUtil.client;
        Call fetch = client.newCall(source);
        // execute blocks the calling thread, and an IOException propagates out of run.
        fetch.execute().close();
    }
    public FetchTask(Request source) {
        this.task = source;
    }
}
