/*
 * Handles clicks on the notification detail screen, with the int given at construction choosing
 * the case, so one class serves several buttons. Each case reads state from the owning
 * NotificationDetailPresenter. The cases show an intro dialog, confirm ignoring the app, load data
 * for the record's key through NotificationUnsnoozeHelper, or warn that the notification was
 * canceled and offer to run the row action.
 */
package app.lormevia;

import android.content.Context;
import android.view.View;


import com.mirotra.nq.R;

import app.oblanex.AppLabelUtils;
import app.binding.ThrowableConsumer;
import app.lifecycle.LifecycleEvent;
import app.notifications.NotificationUnsnoozeHelper;
import app.widget.BlurDialogBuilder;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final NotificationDetailPresenter owner;

    public ActionClickListener(NotificationDetailPresenter owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 2 are fixed; every other value, negatives included, falls to default.
        switch (this.actionType) {
            case 0: {
                androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(owner.context);
                builder.setTitle(R.string.title_preview_intro);
                builder.setMessage(R.string.message_preview_intro);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
            case 1: {
                NotificationDetailPresenter presenter = owner;
                Context context = presenter.context;
                androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(context);
                builder.setTitle(context.getString(R.string.title_ignore_specific_app,
                        AppLabelUtils.getLabel(context, presenter.getStatusInfo())));
                builder.setMessage(context.getString(R.string.message_extra_ignore_app));
                // OK goes to DialogActionListener case 0, which casts the passed context to
                // BaseActivity, so presenter.context must be one; cancel only dismisses.
                builder.setPositiveButton(android.R.string.ok, new DialogActionListener(presenter, context, 0));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            case 2: {
                // Results arrive on the main thread and the subscription ends when the presenter
                // reaches Destroy; StatusChangeConsumer case 0 gets success and
                // ThrowableConsumer(17) gets errors.
                NotificationDetailPresenter presenter = owner;
                ((com.uber.autodispose.SingleSubscribeProxy) NotificationUnsnoozeHelper.load(presenter.context, presenter.record.key)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .as(presenter.untilState(LifecycleEvent.Destroy)))
                        .subscribe(new StatusChangeConsumer(presenter, 0), new ThrowableConsumer(17));
                return;
            }
            default: {
                NotificationDetailPresenter presenter = owner;
                androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(presenter.context);
                builder.setTitle(R.string.title_notification_canceled);
                builder.setMessage(R.string.message_notification_canceled);
                // The positive button uses the presenter's action label and, through
                // ButtonClickListener case 0, replays the row menu click on the clicked view v.
                String label = presenter.actionLabel;
                ButtonClickListener listener = new ButtonClickListener(0, presenter, v);
                builder.setPositiveButton(label, listener);
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
        }
    }
}
