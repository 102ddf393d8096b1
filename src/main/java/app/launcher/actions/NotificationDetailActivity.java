/*
 * Displays one notification record. onCreate binds the detail layout and attaches five components,
 * then reads the record as JSON from the launch intent and hands it to every SpamListener
 * component. A missing intent, a missing extra, or JSON that cannot be read finishes the activity.
 * An extra flag also opens the detail sheet expanded.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.consumers.BoundConsumer;
import app.lifecycle.BindingLifecycleHost;
import app.lormevia.MessageListViewModel;
import app.lormevia.LormeViaPresenter;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;
import app.lormevia.DetailSheet;
import app.lormevia.SpamListener;
import app.notification5.NotificationRecord;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

/**
 * Shows the notification passed in the launch intent; finishes when none can be read.
 */
@SuppressLint("Registered")
public class NotificationDetailActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    private static final String KEY_NOTIFICATION = "23#J9D";
    private static final String KEY_EXPAND_HISTORY = "22#J9D";

    /**
     * Pairs with onCreate: the record is stored as JSON under the key onCreate reads, and the flag
     * under the key it checks for expansion.
     */
    public static final Intent createIntent(app.view.BaseActivity ctx, NotificationRecord n,
                                            boolean expandHistory) {
        Intent intent = new Intent(ctx, com.mirotra.componenttypes.E.G.class)
                .putExtra(KEY_NOTIFICATION, JsonSerializer.serialize(n))
                .putExtra(KEY_EXPAND_HISTORY, expandHistory);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingLifecycleHost binding = this.binding;
        binding.bindLayout(R.layout.activity_notification_detail);
        // Components are attached before the intent is checked, so the finish paths below run with
        // the layout already bound.
        binding.attachComponents(
                new DetailSheet(this),
                new NotificationDetailPresenter(this),
                new MessageListViewModel(this),
                new NotificationViewModel(this),
                new LormeViaPresenter(this));

        Intent intent = getIntent();
        if (intent == null) { finish(); return; }
        String nJson = intent.getStringExtra(KEY_NOTIFICATION);
        if (nJson == null) { finish(); return; }
        NotificationRecord n = (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, nJson);
        if (n == null) { finish(); return; }
        // The same BoundConsumer is applied to each SpamListener found, so every one of them
        // receives the same record.
        binding.findAll(SpamListener.class).forEach(new BoundConsumer(5, n));

        if (getIntent().getBooleanExtra(KEY_EXPAND_HISTORY, false)) {
            // With no DetailSheet attached, the flag has no effect.
            DetailSheet sheet = (DetailSheet) binding.find(DetailSheet.class);
            if (sheet != null) {
                sheet.setExpanded(true);
                // Both expansion fields are set before the property change is raised, so bound
                // views read the new state together.
                sheet.pendingExpand = true;
                sheet.notifyPropertyChanged(0x99);
            }
        }
    }
}
