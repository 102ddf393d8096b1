/*
 * Binds a row that shows a text label only when there is text. The label's text comes from
 * extraData.changeNotifier; the container is visible for non-empty text and gone otherwise. Of the
 * nine variables accepted by setVariable, only setExtraData registers an observer, marks a dirty
 * bit and schedules a rebind, while the other setters just store the value. executeBindings also
 * observes the text field itself in slot 3, so changing the text without replacing extraData still
 * refreshes the row. Bits 1 to 512 correspond to observer slots 0 to 9, and bit 1024 to a full
 * rebind.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.ContentBinder;
import app.binding2.TextObservable;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.MuteEffect;

import com.mirotra.nq.R;

public final class TextVisibilityBinding extends RowBinding {

    public final FrameLayout container;
    public final TextView label;
    /**
     * Starts at -1, meaning all bits, until the constructor's invalidateAll replaces it with just
     * 1024.
     */
    public long dirtyFlags = -1L;

    public TextVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, with no extra id map: the root FrameLayout at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TextVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(10, root, bindingComponent);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot n sets bit 1<<n, and only for a whole-object change (field id 0). Only bits 8 (slot
        // 3) and 64 (slot 6) fall in the mask executeBindings checks, so a change reported on
        // another slot causes a pass that updates no view.
        switch (i) {
            case 0:
                return onChange((PollingPage) obj, i2);
            case 1:
                return onChange((RuleListPage) obj, i2);
            case 2:
                return onChange((ContentBinder) obj, i2);
            case 3:
                return onChange((TextObservable) obj, i2);
            case 4:
                return onChange((RuleEditPage) obj, i2);
            case 5:
                return onChange((TransitionPage) obj, i2);
            case 6:
                return onChange((MuteEffect) obj, i2);
            case 7:
                return onChange((TextConditionPage) obj, i2);
            case 8:
                return onChange((AppConditionPage) obj, i2);
            case 9:
                return onChange((TimeRangePage) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChange(PollingPage pollingPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(RuleListPage ruleListPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(ContentBinder contentBinder, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The text field's change sets bit 8, which makes the next pass re-read the text and
     * visibility.
     */
    private boolean onChange(TextObservable observableText, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(RuleEditPage ruleEditPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(TransitionPage transitionPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change of extraData sets bit 64, so executeBindings fetches its
     * changeNotifier again.
     */
    private boolean onChange(MuteEffect muteEffect, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(TextConditionPage textConditionPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(AppConditionPage appConditionPage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange(TimeRangePage timeRangePage, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Unknown ids return false. Accepted ids go to their setter whatever the value, null
        // included.
        if (106 == i) {
            setContentModel((PollingPage) obj);
            return true;
        } else if (339 == i) {
            setBarrier((RuleListPage) obj);
            return true;
        } else if (371 == i) {
            setContentBinder((ContentBinder) obj);
            return true;
        } else if (289 == i) {
            setTitleView((RuleEditPage) obj);
            return true;
        } else if (162 == i) {
            setCaptionView((TransitionPage) obj);
            return true;
        } else if (294 == i) {
            setExtraData((MuteEffect) obj);
            return true;
        } else if (345 == i) {
            setSubtitleView((TextConditionPage) obj);
            return true;
        } else if (22 == i) {
            setIconView((AppConditionPage) obj);
            return true;
        } else if (352 != i) {
            return false;
        } else {
            setRowLayout((TimeRangePage) obj);
            return true;
        }
    }

    /**
     * Only stores the value: there is no registration, dirty bit or rebind, and executeBindings
     * never reads it, so it does not affect this row's views.
     */
    public void setContentModel(PollingPage pollingPage) {
        this.contentModel = pollingPage;
    }

    public void setBarrier(RuleListPage ruleListPage) {
        this.barrier = ruleListPage;
    }

    public void setContentBinder(ContentBinder contentBinder) {
        this.item = contentBinder;
    }

    public void setTitleView(RuleEditPage ruleEditPage) {
        this.titleView = ruleEditPage;
    }

    public void setCaptionView(TransitionPage transitionPage) {
        this.captionView = transitionPage;
    }

    /**
     * The only setter that re-registers its observer (slot 6), marks bit 64 and schedules a
     * rebind, because extraData is the only variable executeBindings reads.
     */
    public void setExtraData(MuteEffect muteEffect) {
        updateRegistration(6, muteEffect);
        this.extraData = muteEffect;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(294);
        requestRebind();
    }

    public void setSubtitleView(TextConditionPage textConditionPage) {
        this.subtitleView = textConditionPage;
    }

    public void setIconView(AppConditionPage appConditionPage) {
        this.iconView = appConditionPage;
    }

    public void setRowLayout(TimeRangePage timeRangePage) {
        this.rowLayout = timeRangePage;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        CharSequence charSequence = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MuteEffect muteEffect = (MuteEffect) this.extraData;
        // extraData, its text field or a full rebind
        long j2 = j & 1096;
        // Re-registering slot 3 on each such pass moves the observer to the current extraData's
        // text field, or clears it when extraData or the field is null.
        if (j2 != 0) {
            ObservableField observableField = muteEffect != null ? muteEffect.changeNotifier : null;
            updateRegistration(3, observableField);
            if (observableField != null) {
                charSequence = (CharSequence) observableField.get();
            }
            // Example: a null or empty text gives false and the container is gone, while a text of
            // Muted gives true and shows it.
            z = !TextUtils.isEmpty(charSequence);
        } else {
            z = false;
        }
        // The label text is set even when the container is hidden, to whatever was read, null
        // included.
        if (j2 != 0) {
            LayoutBindings.setVisibleOrGone(this.container, z);
            TextViewBindingAdapter.setText(this.label, charSequence);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit 1024, which lies in the 1096 mask, so
            // the next pass reads the text.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }
}
