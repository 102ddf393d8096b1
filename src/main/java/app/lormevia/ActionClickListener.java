package app.lormevia;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.mirotra.nq.R;

import app.oblanex.AppLabelUtils;
import app.binding.ThrowableConsumer;
import app.lifecycle.LifecycleEvent;
import app.notifications.NotificationUnsnoozeHelper;
import app.widget.BlurDialogBuilder;

/**
 * One class serves several buttons, and actionType picks the behaviour. Any value other than 0, 1
 * or 2 opens the canceled-notification dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final NotificationDetailPresenter owner;

    public ActionClickListener(NotificationDetailPresenter owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                androidx.appcompat.app.g_2.a_2 builder = new BlurDialogBuilder(owner.activity);
                builder.g(R.string.title_preview_intro);
                builder.c(R.string.message_preview_intro);
                builder.f(android.R.string.ok, null);
                builder.h();
                return;
            }
            case 1: {
                NotificationDetailPresenter presenter = owner;
                Context context = presenter.activity;
                androidx.appcompat.app.g_2.a_2 builder = new BlurDialogBuilder(context);
                // Title and message go straight into the builder params so the title can include
                // the app label.
                builder.a.d = context.getString(R.string.title_ignore_specific_app,
                        AppLabelUtils.getLabel(context, presenter.targetApp));
                builder.a.f = context.getString(R.string.message_extra_ignore_app);
                // OK triggers DialogActionListener type 0, which merges the rules and closes the
                // activity.
                builder.f(android.R.string.ok, new DialogActionListener(presenter, context, 0));
                builder.d(android.R.string.cancel, null);
                builder.h();
                return;
            }
            case 2: {
                // Loads by notification key and stops at Destroy. The result goes to
                // DetailConsumer type 0 and errors go to ThrowableConsumer 17.
                NotificationDetailPresenter presenter = owner;
                ((hd.u_2) NotificationUnsnoozeHelper.load(presenter.activity, presenter.notificationKey)
                        .l(md.a_2.a())
                        .d(presenter.bindUntil(LifecycleEvent.Destroy)))
                        .a(new DetailConsumer(presenter, 0), new ThrowableConsumer(17));
                return;
            }
            default: {
                NotificationDetailPresenter presenter = owner;
                androidx.appcompat.app.g_2.a_2 builder = new BlurDialogBuilder(presenter.activity);
                builder.g(R.string.title_notification_canceled);
                builder.c(R.string.message_notification_canceled);
                // The positive button uses the presenter's action label. Through
                // ButtonClickListener type 0, it replays the row menu click on this same view v.
                String label = presenter.actionLabel;
                ButtonClickListener listener = new ButtonClickListener(0, presenter, v);
                AlertController.b_2 params = builder.a;
                params.g = label;
                params.h = listener;
                builder.d(android.R.string.cancel, null);
                builder.h();
                return;
            }
        }
    }
}
