/*
 * Binds a single TextView whose links are made clickable from a PlanScreen view state. setVariable
 * stores the view state, registers it for change callbacks and marks it dirty, while the change
 * callbacks only set bits in dirtyFlags. executeBindings later snapshots and clears those bits.
 * When the view state or a full rebind is pending, it hands the text view a reusable
 * LinkClickListener that carries the current PlanScreen. Bit 1 marks the view state, bit 2 the
 * presenter and bit 4 a full rebind.
 */
package app.ui.binding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.binding.list.BaseTextBinding;
import app.model.ContentBinder;
import app.screens.PlanScreen;
import com.mirotra.nq.R;
import widget.TextLinks;

public final class LinkTextBinding extends BaseTextBinding {

    public final TextView textView;
    public LinkClickListener linkClickListener;
    public ContentBinder presenter;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public LinkTextBinding(DataBindingComponent bindingComponent, View root) {
        super(2, root, bindingComponent);
        // Looks up the one bound view under root, and index 0 is the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        // The tag lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own is enough to update the text, because executeBindings tests mask 5,
            // which covers bits 1 and 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (98 == variableId) {
            PlanScreen planScreen = (PlanScreen) value;
            // Registering in local slot 0 routes later property changes of the PlanScreen to
            // onFieldChange case 0, and setting bit 1 then schedules the rebind.
            updateRegistration(0, planScreen);
            this.viewState = planScreen;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(98);
            requestRebind();
        } else if (371 == variableId) {
            // The presenter is only stored: it is not registered and sets no dirty bit, so
            // assigning it causes no rebind.
            presenter = (ContentBinder) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewState((PlanScreen) object, fieldId);
            case 1:
                return onChangePresenter((ContentBinder) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewState(PlanScreen viewState, int fieldId) {
        // Only the catch-all property id 0 marks the view state dirty, and every other property id
        // is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePresenter(ContentBinder presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        LinkClickListener onLinkClickImpl = null;
        long savedFlags;
        synchronized (this) {
            savedFlags = this.dirtyFlags;
            // Clearing the flags under the lock means that any bit set while binding runs is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        PlanScreen planScreen = (PlanScreen) this.viewState;
        long viewStateChanged = savedFlags & 5L;
        // Example: after invalidateAll, savedFlags is 4 and 4 & 5 is 4. With a non-null PlanScreen
        // the listener is created once, then reused on later passes with only its item replaced.
        if (viewStateChanged != 0 && planScreen != null) {
            onLinkClickImpl = this.linkClickListener;
            if (onLinkClickImpl == null) {
                onLinkClickImpl = new LinkClickListener();
                this.linkClickListener = onLinkClickImpl;
            }
            onLinkClickImpl.item = planScreen;
        }
        if (viewStateChanged != 0) {
            // If the view state is dirty but null, the listener local stays null and null is what
            // gets passed on.
            PayCodes.applyIfPresent(this.textView, onLinkClickImpl);
        }
    }

    public static final class LinkClickListener implements ViewActionListener {
        public PlanScreen item;

        @Override
        public final void onViewAction(View view) {
            PlanScreen planScreen = item;
            // Throws NullPointerException when no item was set, before the view is touched.
            planScreen.getClass();
            TextView textView = (TextView) view;
            app.branovel.ActionDispatcher actionDispatcher = new app.branovel.ActionDispatcher(20, planScreen);
            if (textView != null) {
                // LinkMovementMethod is what lets the clickable spans returned by
                // TextLinks.linkify receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(TextLinks.linkify(textView.getText(), actionDispatcher));
            }
        }
    }
}
