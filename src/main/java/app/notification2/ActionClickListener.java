/*
 * Maps an integer action code to a click response. Code 0 does nothing, and 1 posts a page event
 * for the settings menu. Code 2 emits a home-screen reload tick on the default subject registry.
 * Code 3, or any other code, shows a blurred alert dialog with a plain OK button. The code is
 * fixed at construction, so one listener always does the same thing.
 */
package app.notification2;

import android.view.View;

import com.mirotra.nq.R;

import app.chartdata.HomeScreen;
import app.chartdata.MainTabsPage;
import app.events.SubjectRegistry;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // ReplyAction builds its listener with 0, so clicks on reply actions end here.
            case 0:
                break;
            case 1:
                MainTabsPage.postPageEvent(R.id.menu_settings);
                break;
            case 2: {
                SubjectRegistry registry = SubjectRegistry.getDefault();
                registry.subject.onNext(new HomeScreen.ReloadTick());
                return;
            }
            case 3: {
                BaseActivity activity = BaseActivity.from(v.getContext());
                androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(activity);
                builder.setTitle(R.string.tooltips_ongoing_dismiss);
                builder.setMessage(R.string.description_include_ongoing);
                // A null listener means OK only closes the dialog.
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
            // Same dialog as case 3, so unknown codes behave like 3 instead of failing.
            default: {
                BaseActivity activity = BaseActivity.from(v.getContext());
                androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(activity);
                builder.setTitle(R.string.tooltips_ongoing_dismiss);
                builder.setMessage(R.string.description_include_ongoing);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            }
        }
    }
}
