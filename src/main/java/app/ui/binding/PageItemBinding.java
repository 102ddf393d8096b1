/*
 * Keeps one row's views in step with five bound objects. setVariable stores an object, registers
 * it for change callbacks and raises a bit in mDirtyFlags, and onFieldChange raises bits when a
 * registered object reports a field change. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. The text, click listener, boldness and
 * alpha of tv come from valueView and iconView, and the horizontal offset of mboundView1 comes
 * from a tween chosen through nameView's factory. invalidateAll sets bit 4096, which every mask in
 * executeBindings contains, so it forces a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.chartdata.MuteStatusPage;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.notification5.HourlyBarEntry;
import app.binding.list.BaseItemBinding;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.timeline.NotificationFragment;
import app.stats.FactoryCache;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirotra.nq.R;

public final class PageItemBinding extends BaseItemBinding {
    /**
     * Bitmask of inputs changed since the last executeBindings; it starts as -1, all bits set,
     * until the constructor's invalidateAll replaces it with 4096.
     */
    public long mDirtyFlags = -1L;
    public final View mboundView1;
    public final TextView tv;

    public PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 3 views into an array that the private constructor
        // reads as root frame, mboundView1 and tv, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.tv = (TextView) bindings[2];
        this.tv.setTag(null);
        // Tagging the root with this binding lets later code find the binding again from its view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means executeBindings has work that has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids fall through to false, so the caller can tell that this layout does not use
        // that variable.
        boolean variableSet = true;
        if (297 == variableId) {
            updateRegistration(1, (ScrollBarFragment) variable);
            this.iconView = (ScrollBarFragment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(297);
            requestRebind();
        } else if (371 == variableId) {
            updateRegistration(2, (ContentBinder) variable);
            this.nameView = (ContentBinder) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (370 == variableId) {
            updateRegistration(3, (NotificationFragment) variable);
            this.valueView = (NotificationFragment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(370);
            requestRebind();
        } else if (357 == variableId) {
            // extraView is stored without a registration or a dirty bit, so setting it alone
            // schedules no rebind.
            this.extraView = (MuteStatusPage) variable;
        } else if (300 == variableId) {
            updateRegistration(6, (SearchPresenter) variable);
            this.viewState = (SearchPresenter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(300);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 factory, 1 iconView, 2 nameView,
        // 3 valueView, 4 fullyOpen, 6 viewState. fieldId 0 means the whole object changed, and
        // true tells the caller a rebind is needed.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (fieldId != 303) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (fieldId != 17) {
                return false;
            } else {
                // Field 17 of the session sets bit 1, the factory's bit, because executeBindings
                // reads the factory from the session.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 3) {
            // valueView gets five separate bits, so a change to one of its fields refreshes only
            // the views that depend on that field.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            } else if (fieldId == 63) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 198) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (fieldId == 176) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            } else if (fieldId != 356) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            }
        } else if (localFieldId == 4) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId == 5) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (localFieldId != 6 || fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a change arriving
            // mid-bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScrollBarFragment scrollBar = (ScrollBarFragment) this.iconView;
        ContentBinder session = (ContentBinder) this.nameView;
        NotificationFragment temp = (NotificationFragment) this.valueView;
        SearchPresenter presenter = (SearchPresenter) this.viewState;
        // num is nonzero when bit 2, 8, 128, 1024 or 4096 is set; these are the inputs behind tv's
        // boldness and alpha.
        long num = dirtyFlags & 5258;
        // The scroll time is read only when those bits are dirty and a scroll bar exists;
        // otherwise it is 0.
        long time = num != 0 && scrollBar != null ? scrollBar.lastScrollTime : 0;
        float translateX = 0.0f;
        float size;
        Interpolation interpolation;
        if ((dirtyFlags & 4445) != 0) {
            FactoryCache factory;
            if (session != null) {
                factory = session.defaultFactory;
                size = session.dpToPx(40.0f);
            } else {
                factory = null;
                size = 0.0f;
            }
            // Slot 0 is pointed at whichever factory is current, so changes to that factory set
            // bit 1.
            updateRegistration(0, factory);
            androidx.databinding.ObservableBoolean opened;
            if (presenter != null) {
                opened = presenter.fullyOpen;
            } else {
                opened = null;
            }
            updateRegistration(4, opened);
            // The index returned for the fullyOpen observable picks which tween the factory
            // returns; with no session it is 0.
            int index = session != null ? session.registerObserver(opened) : 0;
            if (factory != null) {
                interpolation = (Tween) factory.get(index);
            } else {
                interpolation = null;
            }
        } else {
            interpolation = null;
            size = 0.0f;
        }
        boolean isActiveHour;
        float fg;
        String label;
        MenuClickListener clickHandler;
        if ((dirtyFlags & 8159) != 0) {
            if (num != 0) {
                HourlyBarEntry entry;
                if (temp != null) {
                    entry = temp.hourEntry;
                } else {
                    entry = null;
                }
                // With no scroll bar and no hour entry, both sides are 0, so the row counts as
                // active and is drawn bold at full alpha.
                isActiveHour = time == (entry != null ? entry.absHour2 : 0);
                if (num != 0) {
                    dirtyFlags |= isActiveHour ? 16384L : 8192L;
                }
                // Active rows are fully opaque and others are dimmed to 0.6.
                fg = isActiveHour ? 1.0f : 0.6f;
            } else {
                isActiveHour = false;
                fg = 0.0f;
            }
            label = (dirtyFlags & 6152) != 0 && temp != null ? temp.label : null;
            if ((dirtyFlags & 4445) != 0) {
                float progress = temp != null ? temp.progress : 0.0f;
                if (interpolation != null) {
                    // Example: a blend of 0.5 with a size of 80 pixels gives a translation of 40.
                    // With no tween the offset stays 0.
                    translateX = interpolation.blendFloats(progress, 1.0f);
                }
                translateX = size * translateX;
            }
            if ((dirtyFlags & 4616) != 0 && temp != null) {
                clickHandler = temp.clickListener;
            } else {
                clickHandler = null;
            }
        } else {
            clickHandler = null;
            translateX = 0.0f;
            isActiveHour = false;
            fg = 0.0f;
            label = null;
        }
        // Translation and alpha are only applied when the build SDK is at least 11.
        if ((dirtyFlags & 4445) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setTranslationX(translateX);
        }
        if ((dirtyFlags & 4616) != 0) {
            // A null handler is passed on as well, clearing the previous listener.
            this.tv.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 5258) != 0) {
            TextView textView = this.tv;
            // The tag remembers whether bold text is already applied.
            if (isActiveHour != (textView.getTag(R.id.binding_adapter_tv_bold) != null)) {
                textView.setTag(R.id.binding_adapter_tv_bold, isActiveHour ? Boolean.TRUE : null);
                textView.getPaint().setFakeBoldText(isActiveHour);
                textView.invalidate();
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.tv.setAlpha(fg);
            }
        }
        // Bit 8, 2048 or 4096 means valueView or its label may have changed, so the text is reset.
        if ((dirtyFlags & 6152) != 0) {
            TextViewBindingAdapter.setText(this.tv, label);
        }
    }
}
