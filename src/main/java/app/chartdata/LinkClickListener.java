/*
 * Click listener for ThemeFragment whose kind picks the action: 0 opens the changelog page, 1 runs
 * a CallbackAdapter on the main thread through DelayedActions, and any other kind looks up a
 * BackupScreen and, when one is found, passes it to a LifecycleConsumer.
 */
package app.chartdata;

import android.view.View;

import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.LocaleUtils;

import app.callback.CallbackAdapter;
import app.events.DelayedActions;
import app.lifecycle.LifecycleConsumer;
import app.view.BaseActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final ThemeFragment owner;
    public final int kind;

    public LinkClickListener(ThemeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                {
                    BaseActivity context = owner.context;
                    // isChineseLanguage picks which page path to open, and the same version query
                    // string is appended to either one.
                    IntentLauncher.openUrl(context,
                            (LocaleUtils.isChineseLanguage(context)
                            ? "https://docs.example/%E6%9B%B4%E6%96%B0%E8%AE%B0%E5%BD%95"
                            : "https://docs.example/changelog")
                            + "?version_name=3.0.0&version_code=102727491", null);
                    return;
                }
            case 1:
                DelayedActions.runOn(new CallbackAdapter(13, owner), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                return;
            default:
                // When findFirst finds no BackupScreen, the consumer is never called and the click
                // does nothing.
                owner.findFirst(BackupScreen.class).ifPresent(new LifecycleConsumer(9));
                return;
        }
    }
}
