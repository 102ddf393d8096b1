/*
 * Binds a LinearLayout holding four included item layouts, each with its own ItemBinding. The
 * shared binder goes to all four children, each child gets one element of the state array, and the
 * selected flag drives an animated visibility of the root. Slot 0 observes the binder and slots 1
 * to 4 the chosen array elements. executeBindings pushes values into the children and then runs
 * their bindings in the same pass, and invalidation and pending checks cover the children too.
 */
package app.binding.list;

import app.binding.ViewFadeBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.menu.ActionItem;
import app.model.ContentBinder;

import com.mirotra.nq.R;

public final class ListBindingImpl extends ListBinding {
    /**
     * Declares the four includes under root index 0 at binding indices 1 to 4, filled in by the
     * static block; mapBindings then returns the child bindings in those positions.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public final LinearLayout root;
    /**
     * Bits: 1 binder, 2 to 16 the elements in slots 1 to 4, 32 selected, 64 array replaced, 128
     * full refresh.
     */
    public long dirtyFlags;
    public final ItemBinding itemFirst;
    public final ItemBinding itemFourth;
    public final ItemBinding itemSecond;
    public final ItemBinding itemThird;


    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, null));
    }

    // The views are mapped once and handed over, since the mapping must happen before the super call.
    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] local) {
        super(view, bindingComponent);

        this.dirtyFlags = -1;

        this.itemFirst = (ItemBinding) local[1];
        if (this.itemFirst != null) {
            // Makes the child's rebind requests go through this binding.
            setContainedBinding(this.itemFirst);
        }
        this.root = (LinearLayout) local[0];
        this.root.setTag(null);
        this.itemFourth = (ItemBinding) local[4];
        if (itemFourth != null) {
            setContainedBinding(itemFourth);
        }
        this.itemThird = (ItemBinding) local[3];
        if (itemThird != null) {
            setContainedBinding(itemThird);
        }
        this.itemSecond = (ItemBinding) local[2];
        if (itemSecond != null) {
            setContainedBinding(itemSecond);
        }

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    /**
     * Slots 1 to 4 react only to field 0, a whole-object change; property changes inside an
     * element are observed by the child binding that holds it.
     */
    @Override
    public final boolean onFieldChange(int type, Object item, int field) {
        if (type != 0) {
            boolean ret = false;

            if (type == 1) {
                ActionItem actionItem = (ActionItem) item;
                if (field == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    ret = true;
                }

                return ret;
            } else if (type == 2) {
                ActionItem actionItem = (ActionItem) item;
                if (field == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }

                    ret = true;
                }

                return ret;
            } else if (type == 3) {
                ActionItem actionItem = (ActionItem) item;
                if (field == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }

                    ret = true;
                }

                return ret;
            } else if (type == 4) {
                ActionItem actionItem = (ActionItem) item;
                if (field == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }

                    ret = true;
                }

                return ret;
            }

            return false;
        }
        ContentBinder contentBinder = (ContentBinder) item;
        if (field == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        ActionItem thirdState;
        ActionItem firstState;
        ActionItem fourthState;
        ActionItem secondState;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        ContentBinder model = this.model;
        ActionItem[] states = this.states;
        // 194 is 128|64|2, so slot 1 is refreshed on a full refresh, a new array or a change to
        // that element.
        if ((dirty & 194) != 0) {
            if (states != null) {
                // The array maps in reverse: index 0 goes to the fourth item, 1 to the third, 2 to
                // the second and 3 to the first. getFromArray returns null for a null array or an
                // index past its end, so a two-element array leaves the first and second items
                // with a null state, which sets their hasState false.
                fourthState = (ActionItem) ViewDataBinding.getFromArray(states, 0);
            } else {
                fourthState = null;
            }
            // Re-registering each element lets a replaced array move the observer to the new
            // element; null unregisters.
            updateRegistration(1, fourthState);
        } else {
            fourthState = null;
        }
        if ((dirty & 196) != 0) {
            if (states != null) {
                secondState = (ActionItem) ViewDataBinding.getFromArray(states, 2);
            } else {
                secondState = null;
            }
            updateRegistration(2, secondState);
        } else {
            secondState = null;
        }
        if ((dirty & 200) != 0) {
            if (states != null) {
                thirdState = (ActionItem) ViewDataBinding.getFromArray(states, 1);
            } else {
                thirdState = null;
            }
            updateRegistration(3, thirdState);
        } else {
            thirdState = null;
        }
        if ((dirty & 208) != 0) {
            if (states != null) {
                firstState = (ActionItem) ViewDataBinding.getFromArray(states, 3);
            } else {
                firstState = null;
            }
            updateRegistration(4, firstState);
        } else {
            firstState = null;
        }
        // 129 is 128|1, so the binder goes to every child on a full refresh or a new binder.
        if ((dirty & 129) != 0) {
            this.itemFirst.setModel(model);
            this.itemSecond.setModel(model);
            this.itemThird.setModel(model);
            this.itemFourth.setModel(model);
        }
        if ((dirty & 208) != 0) {
            this.itemFirst.setState(firstState);
        }
        if ((dirty & 160) != 0) {
            // 160 is 128|32, so a change to the selected flag alone re-runs the animated
            // visibility.
            ViewFadeBindings.setVisibleAnimated(this.root, selected, 0L);
        }
        if ((dirty & 196) != 0) {
            this.itemSecond.setState(secondState);
        }
        if ((dirty & 200) != 0) {
            this.itemThird.setState(thirdState);
        }
        if ((dirty & 194) != 0) {
            this.itemFourth.setState(fourthState);
        }
        // Running the children here applies the values just pushed into them, so the whole tree
        // updates in one pass.
        executeBindingsOn(this.itemFirst);
        executeBindingsOn(this.itemSecond);
        executeBindingsOn(this.itemThird);
        executeBindingsOn(this.itemFourth);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Id 319 sets the flag, 371 the binder and 108 the array; a null value for 319 throws
        // NullPointerException when unboxed.
        if (319 != variableId) {
            if (371 == variableId) {
                setModel((ContentBinder) obj);
                return true;
            } else if (108 != variableId) {
                return false;
            } else {
                setStates((ActionItem[]) obj);
                return true;
            }
        } else {
            setSelected(((Boolean) obj).booleanValue());
            return true;
        }
    }

    @Override // app.binding.list.ListBinding
    public final void setStates(ActionItem[] actionItemArr) {
        // The array itself is not observed; only bit 64 is set, and the element slots are
        // re-pointed in the next executeBindings.
        this.states = actionItemArr;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override // app.binding.list.ListBinding
    public final void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(319);
        requestRebind();
    }

    @Override // app.binding.list.ListBinding
    public final void setModel(ContentBinder contentBinder) {
        updateRegistration(0, contentBinder);
        this.model = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, since this binding runs the children during its
        // own pass.
        if (this.itemFirst.hasPendingBindings() || this.itemSecond.hasPendingBindings() || this.itemThird.hasPendingBindings() || this.itemFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        // Each child is invalidated as well, so all of their views are rewritten, not just the
        // state and binder fields pushed down.
        this.itemFirst.invalidateAll();
        this.itemSecond.invalidateAll();
        this.itemThird.invalidateAll();
        this.itemFourth.invalidateAll();
        requestRebind();
    }

    static {
        includes.setIncludes(0, new String[]{"_extend_fab", "_extend_fab", "_extend_fab", "_extend_fab"}, new int[]{1, 2, 3, 4}, new int[]{R.layout._extend_fab, R.layout._extend_fab, R.layout._extend_fab, R.layout._extend_fab});
    }

}
