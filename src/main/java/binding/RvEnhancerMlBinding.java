package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.DetailScreen;

import com.mirotra.nq.R;

/**
 * Binding of rv_enhancer_ml, the machine-learning row of the enhancer list (PlanScreen's list,
 * shown on API 29+). Its one variable is the DetailScreen (174); a click on the row opens the
 * machine-learning introduction through DetailScreen.openDetail.
 */
public final class RvEnhancerMlBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    public final View rootLayout;
    public final TextView title;
    public final TextView subtitle;
    public DetailScreen detailScreen;
    public OpenDetailClickListener openDetailListener;

    public RvEnhancerMlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RvEnhancerMlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) root.findViewById(R.id.title);
        this.subtitle = (TextView) root.findViewById(R.id.subtitle);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (174 == variableId) {
            this.detailScreen = (DetailScreen) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(174);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailScreen screen = this.detailScreen;
        OpenDetailClickListener listener = null;
        if ((dirtyFlags & 0x3L) != 0 && screen != null) {
            if (this.openDetailListener == null) {
                this.openDetailListener = new OpenDetailClickListener();
            }
            listener = this.openDetailListener.setValue(screen);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Opens the machine-learning introduction from the clicked row.
     */
    public static final class OpenDetailClickListener implements View.OnClickListener {
        public DetailScreen value;

        public final OpenDetailClickListener setValue(DetailScreen value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View v) {
            this.value.openDetail(v);
        }
    }
}
