/*
 * Binds a presenter and a detail sheet to an info card: setters and observable callbacks OR bits
 * into dirtyFlags, and executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose mask is hit. The presenter supplies click listeners, visibility
 * flags and texts. Its observable fields are registered under local ids 0, 2, 3 and 4, so their
 * changes come back through onFieldChange. The detail sheet supplies the accent tint. The four
 * nested listener classes are created once, cached in fields and pointed at each new presenter.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.events.EventTracker;
import app.launcher.actions.MachineLearningIntroActivity;
import app.lormevia.DetailSheet;
import app.lormevia.LormeViaPresenter;
import app.model.ContentBinder;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;
import app.binding2.TextObservable;
import palette.ColorScheme2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.app.ActivityOptionsCompat;

public final class InfoCardBinding extends ImageTextBinding2 {
    /**
     * Maps the two view ids to slots 10 and 11 of the 12-slot array that mapBindings fills, so
     * those views are found by id rather than by binding tag; the constructor itself reads only
     * slots 0 to 9.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public CollapseClickListener collapseListener;
    public OpenActivityClickListener openListener;
    public ExpandClickListener expandListener;
    public UploadClickListener uploadListener;
    public final LinearLayout summaryLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout badgeLayout;
    public final LinearLayout tagsLayout;
    public final TextView editButton;
    public final TextView deleteButton;
    public final LinearLayout actionsLayout;
    public final TextView statusText;
    /**
     * One bit per input: 0x1 isChecking, 0x2 view model, 0x4 toastMessage, 0x8 description, 0x10
     * showUploadable, 0x20 state data, 0x40 item model, 0x80 property 57 of the state data, 0x100
     * full invalidation. It is read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        idToIndex.put(R.id.ml_icon, 10);
        idToIndex.put(R.id.ml_title, 11);
    }

    public InfoCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, idToIndex));
    }

    private InfoCardBinding(DataBindingComponent component, View root, Object[] objects) {
        // Slot 9 (icon) and slot 2 (label) go to the superclass; setTag(null) on each view below
        // clears the tag mapBindings used to find it.
        super(component, root, (ImageView) objects[9], (TextView) objects[2]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x100 set.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.summaryLayout = (LinearLayout) objects[0];
        this.summaryLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);
        this.badgeLayout = (FrameLayout) objects[3];
        this.badgeLayout.setTag(null);
        this.tagsLayout = (LinearLayout) objects[4];
        this.tagsLayout.setTag(null);
        this.editButton = (TextView) objects[5];
        this.editButton.setTag(null);
        this.deleteButton = (TextView) objects[6];
        this.deleteButton.setTag(null);
        this.actionsLayout = (LinearLayout) objects[7];
        this.actionsLayout.setTag(null);
        this.statusText = (TextView) objects[8];
        this.statusText.setTag(null);
        this.labelView.setTag(null);
        // Lets the root view be mapped back to this binding; the invalidateAll call that follows
        // schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case must stay in step
        // with the ids used in the setters and in executeBindings; an id with no case reports no
        // change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                return this.onFieldChangeItemModel((LormeViaPresenter) object, fieldId);
            }
            case 5: {
                return this.onFieldChangeStateData((DetailSheet) object, fieldId);
            }
            case 4: {
                return this.onFieldChangeItemModelShowUploadable((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onFieldChangeItemModelDescription((TextObservable) object, fieldId);
            }
            case 2: {
                return this.onFieldChangeItemModelToastMessage((TextObservable) object, fieldId);
            }
            case 1: {
                return this.onFieldChangeViewModel((ContentBinder) object, fieldId);
            }
            case 0: {
                return this.onFieldChangeItemModelIsChecking((ObservableBoolean) object, fieldId);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Each recognised variable id goes to its typed setter and returns true; any other id
        // returns false, telling the caller this layout has no such variable.
        if (371 == variableId) {
            this.setPresenter((ContentBinder) object);
        } else if (162 == variableId) {
            this.setStateData((DetailSheet) object);
        } else {
            if (174 != variableId) return false;
            this.setItemModel((LormeViaPresenter) object);
        }
        return true;
    }

    @Override
    public final void setStateData(DetailSheet detailSheet) {
        // Local id 5 matches the B0 case for DetailSheet. Id 6 in setItemModel matches the
        // LormeViaPresenter case.
        this.updateRegistration(5, detailSheet);
        this.stateData = detailSheet;
        synchronized (this) {
            // Bit 0x20 lies in the tint mask 0x1A0, so the next pass recomputes the accent tint
            // from the new sheet.
            this.dirtyFlags |= 0x20;
        }
        super.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public final void setItemModel(LormeViaPresenter lormeViaPresenter) {
        this.updateRegistration(6, lormeViaPresenter);
        this.itemModel = lormeViaPresenter;
        synchronized (this) {
            // Bit 0x40 is in every presenter mask (0x15D, 0x140, 0x141, 0x144, 0x148, 0x150), so
            // swapping the presenter refreshes all its listeners, fields and registrations in one
            // pass.
            this.dirtyFlags |= 0x40;
        }
        super.notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailSheet detailSheet = this.stateData;
        LormeViaPresenter presenter = this.itemModel;
        // Stays 0 when there is no sheet or theme; as a colour int that is fully transparent, so
        // the tint is cleared.
        int tintColor = 0;
        if ((0x1A0 & dirty) != 0) {
            ColorScheme2 themeState = detailSheet != null ? detailSheet.themeState : null;
            if (themeState != null) {
                tintColor = themeState.accentColor;
            }
        }
        boolean isChecking;
        boolean notChecking;
        CollapseClickListener collapseListener;
        OpenActivityClickListener openListener;
        ExpandClickListener expandListener;
        UploadClickListener uploadListener;
        boolean mlSupported;
        CharSequence toastMessage;
        CharSequence description;
        boolean showUploadable;
        // 0x15D covers every presenter-backed input. When none of its bits is set, the values fall
        // back to defaults, but those defaults are never applied, because each view update below
        // is guarded by a narrower mask inside 0x15D.
        if ((0x15D & dirty) != 0) {
            if ((0x141 & dirty) != 0) {
                ObservableBoolean isCheckingField = presenter != null ? presenter.isChecking : null;
                // Re-registering on each pass moves the observer to the current presenter's field,
                // so a later change arrives as local id 0 and sets bit 0x1; with a null presenter
                // the slot holds null.
                this.updateRegistration(0, isCheckingField);
                isChecking = isCheckingField != null ? isCheckingField.get() : false;
                // Both values are kept so tagsLayout and actionsLayout swap: with isChecking true,
                // the actions show and the tags turn invisible.
                notChecking = !isChecking;
            } else {
                isChecking = false;
                notChecking = false;
            }
            // Listeners are reused across passes and only their presenter is replaced. With a null
            // presenter they all stay null, so the views lose their click handlers and the summary
            // is hidden.
            if ((0x140 & dirty) != 0 && presenter != null) {
                collapseListener = this.collapseListener;
                if (collapseListener == null) {
                    collapseListener = new CollapseClickListener();
                    this.collapseListener = collapseListener;
                }
                collapseListener.value = presenter;
                openListener = this.openListener;
                if (openListener == null) {
                    openListener = new OpenActivityClickListener();
                    this.openListener = openListener;
                }
                openListener.value = presenter;
                expandListener = this.expandListener;
                if (expandListener == null) {
                    expandListener = new ExpandClickListener();
                    this.expandListener = expandListener;
                }
                expandListener.value = presenter;
                // mlSupported is a plain field, not an observable, so it is read again only when
                // the presenter itself is set or everything is invalidated.
                mlSupported = presenter.mlSupported;
                uploadListener = this.uploadListener;
                if (uploadListener == null) {
                    uploadListener = new UploadClickListener();
                    this.uploadListener = uploadListener;
                }
                uploadListener.value = presenter;
            } else {
                collapseListener = null;
                openListener = null;
                uploadListener = null;
                expandListener = null;
                mlSupported = false;
            }
            if ((0x144 & dirty) != 0) {
                ObservableField toastMessageField = presenter != null ? presenter.toastMessage : null;
                this.updateRegistration(2, toastMessageField);
                // A null presenter, field or value gives null text for statusText.
                toastMessage = toastMessageField != null ? (CharSequence) toastMessageField.get() : null;
            } else {
                toastMessage = null;
            }
            if ((0x148 & dirty) != 0) {
                ObservableField descriptionField = presenter != null ? presenter.description : null;
                this.updateRegistration(3, descriptionField);
                description = descriptionField != null ? (CharSequence) descriptionField.get() : null;
            } else {
                description = null;
            }
            if ((0x150 & dirty) != 0) {
                ObservableBoolean showUploadableField = presenter != null ? presenter.showUploadable : null;
                this.updateRegistration(4, showUploadableField);
                showUploadable = showUploadableField != null ? showUploadableField.get() : false;
            } else {
                showUploadable = false;
            }
        } else {
            showUploadable = false;
            openListener = null;
            collapseListener = null;
            isChecking = false;
            notChecking = false;
            mlSupported = false;
            uploadListener = null;
            toastMessage = null;
            description = null;
            expandListener = null;
        }
        // Example: setting a new presenter marks 0x40, so 0x40 & 0x140 is nonzero and every click
        // listener and the summary visibility are applied again; a change to the description alone
        // (0x8) skips this block.
        if ((0x140 & dirty) != 0) {
            this.iconView.setOnClickListener(uploadListener);
            LayoutBindings.setVisibleOrGone(this.summaryLayout, mlSupported);
            this.rootLayout.setOnClickListener(openListener);
            this.editButton.setOnClickListener(collapseListener);
            this.deleteButton.setOnClickListener(expandListener);
        }
        if ((0x1A0 & dirty) != 0) {
            // Tint lists need API 21; on older builds no tint is applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(tintColor));
                this.editButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                this.deleteButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }
        if ((0x150 & dirty) != 0) {
            LayoutBindings.setVisibleOrGone(this.badgeLayout, showUploadable);
        }
        if ((0x141 & dirty) != 0) {
            // Invisible rather than gone, so toggling isChecking keeps both rows' space and does
            // not reflow the card.
            LayoutBindings.setVisibleOrInvisible(this.tagsLayout, notChecking);
            LayoutBindings.setVisibleOrInvisible(this.actionsLayout, isChecking);
        }
        if ((0x144 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.statusText, toastMessage);
        }
        if ((0x148 & dirty) == 0) return;
        TextViewBindingAdapter.setText(this.labelView, description);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own bits; any nonzero value counts as pending.
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask executeBindings tests, so the next pass rewrites every view.
            this.dirtyFlags = 256;
        }
        this.requestRebind();
    }

    private boolean onFieldChangeItemModelIsChecking(ObservableBoolean observableBoolean, int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored. Each handler
        // below follows this pattern and sets only its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    private boolean onFieldChangeViewModel(ContentBinder contentBinder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    private boolean onFieldChangeItemModelToastMessage(TextObservable textObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    private boolean onFieldChangeItemModelDescription(TextObservable textObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    private boolean onFieldChangeItemModelShowUploadable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
            return true;
        }
    }

    private boolean onFieldChangeStateData(DetailSheet detailSheet, int fieldId) {
        // A whole-sheet change sets the same bit as setStateData.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else {
            // Property 57 of the detail sheet only affects the tint color.
            if (fieldId != 57) return false;
            synchronized (this) {
                this.dirtyFlags |= 0x80;
                return true;
            }
        }
    }

    private boolean onFieldChangeItemModel(LormeViaPresenter lormeViaPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40;
            return true;
        }
    }

    @Override
    public final void setPresenter(ContentBinder contentBinder) {
    }

    /**
     * Attached to iconView. It clears the presenter's checking flag, which through bit 0x1 shows
     * the tags row again. It then publishes a tracked event with the upload id, the current time
     * and the presenter's upload text, using an empty string when that text is null.
     */
    public static final class UploadClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached, and only for a non-null
         * presenter; the same holds for each listener class below.
         */
        public LormeViaPresenter value;

        @Override
        public final void onClick(View view) {
            LormeViaPresenter presenter = this.value;
            presenter.isChecking.set(false);
            String payload = presenter.uploadText.get();
            String text = payload == null ? "" : payload;
            long currentTimeMillis = System.currentTimeMillis();
            EventTracker.events.onNext(new EventTracker.TrackedEvent(R.id.func_ml_info_upload_task, currentTimeMillis, text));
        }
    }

    /**
     * Attached to deleteButton; opens the upload dialog with the presenter's spamText and the flag
     * true.
     */
    public static final class ExpandClickListener implements View.OnClickListener {
        public LormeViaPresenter value;

        @Override
        public final void onClick(View view) {
            LormeViaPresenter presenter = this.value;
            presenter.showUploadDialog(view, presenter.spamText.get(), true);
        }
    }

    /**
     * Attached to editButton; makes the same call as ExpandClickListener, but with the flag false.
     */
    public static final class CollapseClickListener implements View.OnClickListener {
        public LormeViaPresenter value;

        @Override
        public final void onClick(View view) {
            LormeViaPresenter presenter = this.value;
            presenter.showUploadDialog(view, presenter.spamText.get(), false);
        }
    }

    public static final class OpenActivityClickListener implements View.OnClickListener {
        public LormeViaPresenter value;

        @Override
        public final void onClick(View view) {
            // Start offset 0,0 with the view's own width and height, so the new screen scales up
            // from the tapped view's bounds.
            Bundle bundle = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
            Context context = view.getContext();
            // Starts an Intent for E.KA.class with the animation bundle, using the view's context.
            context.startActivity(new Intent(view.getContext(), E.KA.class), bundle);
        }
    }
}
