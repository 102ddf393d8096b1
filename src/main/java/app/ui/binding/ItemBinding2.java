/*
 * Binds a list row whose container opens a detail screen. setVariable and onFieldChange raise bits
 * in dirtyFlags (0x1 item state, 0x2 DetailScreen, 0x4 full rebind), and executeBindings reads and
 * clears them to update the container's side margins and click handlers. Two click paths both
 * reach DetailScreen.openDetail: the container goes through a reused ClickListener, and the action
 * button goes through callback, which is built with this binding as its OnItemClickCallback. The
 * action button's listener is attached only on full-rebind passes, the first of which starts from
 * the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.screens.DetailScreen;

import com.mirotra.nq.R;

/**
 * List item binding
 */
public final class ItemBinding2 extends MixedFormBinding implements IndexedClickListener.OnItemClickCallback {

    public final IndexedClickListener callback;

    // views
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that are found by id rather than by binding tag: title lands in bindings slot 2
        // and subtitle in slot 3.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }
    /**
     * Pending-change bits, guarded by this binding's lock; the -1 start value is replaced by 0x4
     * in the constructor.
     */
    public long dirtyFlags = -1;
    /**
     * Created on the first bind that has a DetailScreen, then reused, with only its viewModel
     * changing.
     */
    public ClickListener clickListener;

    public ItemBinding2(androidx.databinding.DataBindingComponent component, View itemView) {
        // mapBindings returns four views: 0 container, 1 action button, 2 title and 3 subtitle.
        this(component, itemView, ViewDataBinding.mapBindings(component, itemView, 4, null, sViewsWithIds));
    }

    private ItemBinding2(androidx.databinding.DataBindingComponent component, View itemView, Object[] bindings) {
        super(
                component,
                itemView,
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        ((ImageButton) this.content).setTag(null);
        ((ConstraintLayout) this.primaryView).setTag(null);
        itemView.setTag(R.id.dataBinding, this);
        // Built after the views are mapped, with this binding as callback target and index 1;
        // onItemClick does not use the index.
        callback = new IndexedClickListener(this, 1);
        // Sets only the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item state and slot 1 the DetailScreen. Only field id 0, a whole-object
        // change, marks anything dirty, so individual property changes are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeState((ContentBinder) object, fieldId);
            case 1:
                return onChangeQuaternaryView((DetailScreen) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(ContentBinder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuaternaryView(DetailScreen object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable is registered at its slot for change callbacks, stored, flagged and
        // followed by a rebind request; any other id returns false.
        if (371 == variableId) {
            updateRegistration(0, (ContentBinder) variable);
            this.state = (ContentBinder) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (174 == variableId) {
            updateRegistration(1, (DetailScreen) variable);
            this.quaternaryView = (DetailScreen) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(174);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Does nothing when no DetailScreen is set; otherwise it opens the detail with the
        // container view, not the clicked button.
        DetailScreen quaternaryView1 = (DetailScreen) this.quaternaryView;
        boolean randomBool = (quaternaryView1) != null;
        if (randomBool) {

            quaternaryView1.openDetail(((ConstraintLayout) this.primaryView));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets bits raised during binding survive to the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentBinder state = this.state;
        DetailScreen quaternaryView1 = (DetailScreen) this.quaternaryView;
        float containerStartMarginDp = 0;
        // 0x5 means item state or full rebind. Example: if state.dpToPx(8) returns 24 and the
        // dimension is 16, both margins become 40; with a null state only the 16 is used.
        if ((dirtyFlags & 0x5L) != 0) {
            // start and end margin of the container
            if (state != null) {
                containerStartMarginDp = state.dpToPx(8.0F);
            }
            containerStartMarginDp += ((ConstraintLayout) this.primaryView).getResources().getDimension(R.dimen.activity_horizontal_margin);
        }
        ClickListener f = null;
        // A null DetailScreen leaves f null, which removes the container's click listener, so
        // ClickListener.onClick runs only with a non-null viewModel.
        if ((dirtyFlags & 0x6L) != 0) {
            if (quaternaryView1 != null) {
                if (this.clickListener == null) {
                    this.clickListener = new ClickListener();
                }
                this.clickListener.viewModel = quaternaryView1;
                f = this.clickListener;
            } else {
                f = null;
            }
        }

        // Bit 0x4 is set only by invalidateAll, so the button listener is attached on full rebinds
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {
            ((ImageButton) this.content).setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ((ConstraintLayout) this.primaryView).setOnClickListener(f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The computed value is passed as both the start and the end margin.
            LayoutBindings.setMarginsAndSize(((ConstraintLayout) this.primaryView), null, null, containerStartMarginDp, containerStartMarginDp, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 is in both masks 0x5 and 0x6 and alone runs
            // every branch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reusable container click handler that calls openDetail with the clicked view;
     * executeBindings sets viewModel before attaching it.
     */
    public static final class ClickListener implements android.view.View.OnClickListener {
        public DetailScreen viewModel;

        @Override
        public final void onClick(View arg0) {
            this.viewModel.openDetail(arg0);
        }
    }
}
