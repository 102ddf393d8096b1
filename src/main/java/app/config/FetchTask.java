package app.config;

import vf.v_2;
import vf.x_2;
import vf.y_2;

import yf.i_2;

public final class FetchTask implements pd.a_2 {
    public final y_2 task;
    @Override
    public final void run() {
        y_2 source = this.task;
        v_2 client = TemplateUtil.client;
        x_2 fetch = new x_2(client, source, false);
        // The callback is attached before a() starts the fetch on the shared client.
        fetch.b = new i_2(client, fetch);
        fetch.a();
    }
    public FetchTask(y_2 source) {
        this.task = source;
    }
}
