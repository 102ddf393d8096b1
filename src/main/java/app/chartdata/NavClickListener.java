/*
 * Click listener for ThemeFragment whose kind picks a navigation: 0 starts an Intent for E.H, 1
 * opens the licenses page, and any other kind starts an Intent for E.T with a scale-up transition.
 */
package app.chartdata;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mirotra.base.util.IntentLauncher;
import com.mirotra.componenttypes.E;

import app.launcher.actions.ExcludeSettingsActivity;
import app.launcher.actions.PrivacyPolicyActivity;

public final class NavClickListener implements View.OnClickListener {
    public final ThemeFragment owner;
    public final int kind;

    public NavClickListener(ThemeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                {

                    Context context = owner.context;
                    // The fragment's activity is used as the context, so the Intent starts in the
                    // current task without a new-task flag.
                    context.startActivity(new Intent(context, E.H.class));
                    return;
                }
            case 1:
                IntentLauncher.openUrl(owner.context, "https://docs.example/licenses", null);
                return;
            default:
                {
                    // The scale-up starts from the clicked view's own bounds (0,0 to its width and
                    // height), so the new screen appears to grow out of the tapped item.
                    androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.getWidth(), it.getHeight());
                    Context context = owner.context;

                    context.startActivity(new Intent(context, E.T.class), options.toBundle());
                    return;
                }
        }
    }
}
