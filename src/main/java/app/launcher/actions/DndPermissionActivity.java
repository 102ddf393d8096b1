package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.widget.BlurDialogBuilder;

import com.mirotra.nq.R;

/**
 * Shows a non-cancelable dialog about the Do Not Disturb setting; the positive
 * button launches the app and any dismissal finishes the activity.
 */
@SuppressLint("Registered")
public class DndPermissionActivity extends app.view.BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlurDialogBuilder builder = new BlurDialogBuilder(this);
        builder.setTitle(R.string.title_dnd_setting);
        builder.setMessage(R.string.message_dnd_setting);
        // Cancel has no listener of its own. Dismissing still reaches the dismiss listener, which
        // finishes the activity.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(R.string.btn_settings_dnd_open_app,
                new DialogClickListener(0, this));

        BlurDialogBuilder c = builder;
        // These params are changed after the builder calls and before h(), which must stay last
        // for them to apply.
        c.setCancelable(false);
        c.setOnDismissListener(new DialogDismissListener(this));

        builder.show();
    }
}
