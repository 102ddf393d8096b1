package app.screens;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

import app.lifecycle.ManagedComponent;
import app.ui.binding.ListBinding;
import app.view.BaseActivity;
import app.webhook.WebhookRulesController;
import app.widget.BlurDialogBuilder;

import com.mirotra.nq.R;

public final class WebhookRulesScreen extends ManagedComponent {

    public ObservableInt binding;
    public WebhookRulesController webhookController;
    public AlertDialog dialog;

    @Override
    public final void initScope() {
        super.initScope();
        // Created here rather than in the constructor, so onResume depends on initScope having run
        // first.
        webhookController = new WebhookRulesController(this);
        binding = webhookController.items;

        ListBinding listBinding = (ListBinding) androidx.databinding.DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_webhook_rules, null, false, null);
        listBinding.setListModel(this);
        listBinding.setItem(t0_2.b(this));

        BlurDialogBuilder dialogBuilder = new BlurDialogBuilder(context);
        dialogBuilder.setView(listBinding.getRoot());
        dialog = dialogBuilder.create();

        // The controller gets the dialog only after the list layout has been attached to it.
        webhookController.dialog = dialog;
    }

    @Override public final int getLayoutId() {
        return 372;
    }

    public WebhookRulesScreen(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final void onResume() {
        // Reloads the controller's items each time the screen resumes.
        webhookController.refresh();
    }
}
