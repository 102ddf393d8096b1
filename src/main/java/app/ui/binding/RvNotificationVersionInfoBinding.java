package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.LayoutBindings;
import app.lormevia.NotificationDetailPresenter;

import com.mirotra.nq.R;

/**
 * Binding of rv_notification_version_info, the detail sheet's row about the shown notification:
 * its app, its status and the presenter's buttons (variable 134, NotificationDetailPresenter):
 * create a rule (createRuleClickListener), ignore the app (excludeClickListener), show a snoozed
 * notification again (restoreClickListener, only while canRestore) and share
 * (shareClickListener). Dirty bits: 1 any change of the presenter, 2 full rebind.
 */
public final class RvNotificationVersionInfoBinding extends ViewDataBinding {

    public final TextView appView;
    public final TextView statusView;
    public final Button createRuleButton;
    public final Button ignoreAppButton;
    public final Button unsnoozeButton;
    public final Button shareButton;
    public NotificationDetailPresenter presenter;
    public long dirtyFlags = -1L;

    public RvNotificationVersionInfoBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }

    private RvNotificationVersionInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        ((View) bindings[0]).setTag(null);
        this.appView = (TextView) bindings[1];
        this.statusView = (TextView) bindings[2];
        this.createRuleButton = (Button) bindings[3];
        this.ignoreAppButton = (Button) bindings[4];
        this.unsnoozeButton = (Button) bindings[5];
        this.shareButton = (Button) bindings[6];
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (134 != variableId) {
            return false;
        }
        setPresenter((NotificationDetailPresenter) variable);
        return true;
    }

    public final void setPresenter(NotificationDetailPresenter presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        NotificationDetailPresenter presenter = this.presenter;
        // Until the presenter has its record, the row shows nothing and its buttons do nothing.
        boolean bound = presenter != null && presenter.record != null;
        CharSequence status = null;
        if (bound) {
            status = TextUtils.isEmpty(presenter.summary) ? presenter.statusTitle
                    : presenter.statusTitle + "\n" + presenter.summary;
        }
        TextViewBindingAdapter.setText(this.appView, bound ? presenter.appLabel : null);
        TextViewBindingAdapter.setText(this.statusView, status);
        this.createRuleButton.setOnClickListener(bound ? presenter.createRuleClickListener : null);
        this.ignoreAppButton.setOnClickListener(bound ? presenter.excludeClickListener : null);
        this.unsnoozeButton.setOnClickListener(bound ? presenter.restoreClickListener : null);
        this.shareButton.setOnClickListener(bound ? presenter.shareClickListener : null);
        LayoutBindings.setVisibleOrGone(this.unsnoozeButton, bound && presenter.canRestore);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
