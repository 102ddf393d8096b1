package app.notifications;

import android.content.Intent;
import android.net.Uri;

import app.events.DelayedActions;
import app.view.App;

/**
 * Hands a WeChat Pay link to the WeChat app. Fails (to the caller's error handler) when WeChat
 * can't take it.
 */
public final class WechatPayRunnable implements DelayedActions.ThrowingRunnable {
    public final String payUri;

    public WechatPayRunnable(String payUri) {
        this.payUri = payUri;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.payUri))
                .setPackage("com.tencent.mm")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }
}
