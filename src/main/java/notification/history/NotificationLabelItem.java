/*
 * Section header row for the notification list. labelType 0, 1 or 2 selects the ongoing, dismissed
 * or history label, and any other value throws UnsupportedOperationException. Clicking flips the
 * shared observable boolean handed in, so every observer sees the section's state change. A null
 * state makes clicks do nothing. The view type is labelType, which keeps the three headers
 * distinct.
 */
package notification.history;

import android.content.Context;
import android.view.View;

import app.flow.BooleanObserverHost;
import app.lifecycle.ComponentHost;
import app.ui.BaseListItem;

import com.mirotra.nq.R;

public final class NotificationLabelItem extends BaseListItem implements View.OnClickListener {

    public final androidx.databinding.ObservableBoolean selectedState;

    public final String label;

    public boolean expanded;
    public final int labelType;

    public NotificationLabelItem(ComponentHost itemHost, int labelType,  BooleanObserverHost onLabelSelected) {
        super(itemHost);
        this.labelType = labelType;
        // The BooleanObserverHost is stored as an ObservableBoolean, so it must be one.
        this.selectedState = onLabelSelected;
        // Starts true; nothing in this class changes it.
        this.expanded = true;
        Context context;
        int labelRes;
        if (labelType == 0) {
            context = itemHost.getContext();
            labelRes = R.string.label_on_going;
        } else if (labelType == 1) {
            context = itemHost.getContext();
            labelRes = R.string.label_dismissed;
        } else if (labelType == 2) {
            context = itemHost.getContext();
            labelRes = R.string.label_history;
        } else {
            throw new UnsupportedOperationException();
        }
        this.label = context.getString(labelRes);
    }

    @Override
    public final void onClick(View view) {
        if (this.selectedState == null) {
            return;
        }
        // Toggle: true becomes false and false becomes true, each time the header is clicked.
        boolean nextState = !this.selectedState.get();
        this.selectedState.set(nextState);
    }

    @Override
    public final int getViewType() {
        return labelType;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_label_notification;
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }
}
