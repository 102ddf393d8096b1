/*
 * Binds one day cell of a week-day picker to a WeekDaysPage and the cell's day index, which runs
 * from 1 to 7. The index selects a label string. Whether the page's days array contains the index
 * decides the text colour and the background tint. A click goes through IndexedClickListener to
 * onItemClick, which asks the page to toggle the day. The page's change notifications then mark
 * the cell dirty, so executeBindings repaints it.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.PayCodes;
import app.rule.WeekDaysPage;

public final class WeekDayBinding extends IndexedViewModelBinding implements IndexedClickListener.OnItemClickCallback {

    public final TextView dayText;
    /**
     * Bits: 1 view model, 2 index, 4 view-model change type 69, 8 full refresh.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener clickHandler;

    public WeekDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WeekDayBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(root, bindingComponent);
        ((FrameLayout) mapBindings[0]).setTag(null);
        dayText = (TextView) mapBindings[1];
        dayText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener calls back into onItemClick with id 1. It is attached to the day text on a
        // full refresh.
        clickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int changeType) {
        boolean proxiedStateChange = false;
        // Only slot 0, the WeekDaysPage, is tracked. Type 0 marks bit 1 and type 69 marks bit 4;
        // other types are unhandled.
        if (fieldId != 0) {
            return false;
        }
        WeekDaysPage fieldListener = (WeekDaysPage) obj;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (changeType != 69) {
                return proxiedStateChange;
            }
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (68 == variableId) {
            setIndex((Integer) variable);
        } else {
            if (373 != variableId) {
                return false;
            }
            setViewModel((WeekDaysPage) variable);
        }
        return true;
    }

    @Override
    public final void setIndex(int i) {
        this.index = i;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void setViewModel(WeekDaysPage weekDaysPage) {
        // The page is registered before it is stored, so its change events reach onFieldChange.
        updateRegistration(0, weekDaysPage);
        this.viewModel = weekDaysPage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(373);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The index and page are read at click time, so a rebound cell toggles its new day. With
        // no page, the click does nothing.
        int i = this.index;
        WeekDaysPage weekDaysPage = this.viewModel;
        if (weekDaysPage != null) {
            weekDaysPage.toggleDay(i);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int i = this.index;
        WeekDaysPage weekDaysPage = this.viewModel;
        int[] days = null;
        String tintFiller = null;
        boolean selected = false;
        int colorComparison = 0;
        long s = dirtyFlags & 0xfL;
        int tint;
        if (s != 0L) {
            // The label is rebuilt only on a view-model, index or full-refresh change (0xb), not
            // on change type 69, so toggling a day keeps the text. With no page, the label becomes
            // null.
            if ((dirtyFlags & 0xbL) != 0L && weekDaysPage != null) {
                Context iterator;
                int resId;
                // The index must be 1 to 7. Index 3 loads week_3s, while 0 or 8 throws
                // IllegalStateException with the index appended to the message.
                switch (i) {
                    case 1:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_1s;
                        break;
                    case 2:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_2s;
                        break;
                    case 3:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_3s;
                        break;
                    case 4:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_4s;
                        break;
                    case 5:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_5s;
                        break;
                    case 6:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_6s;
                        break;
                    case 7:
                        iterator = weekDaysPage.context;
                        resId = R.string.week_7s;
                        break;
                    default:
                        throw new IllegalStateException(PayCodes.concatIntSuffix("Unknown day: ", i));
                }
                tintFiller = iterator.getString(resId);
            } else {
                tintFiller = null;
            }
            // Selection is re-evaluated on any dirty bit, including bit 4 from a toggle. With no
            // page it stays false.
            if (weekDaysPage != null) {
                days = weekDaysPage.days;
            }
            if (weekDaysPage != null) {
                selected = WeekDaysPage.containsDay(days, i);
            }
            if (s != 0L) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // A selected day gets a colorPrimary background and primary text colour. Any other day
            // gets a transparent background and secondary text colour.
            tint = ViewDataBinding.getColorFromResource(dayText, selected ? R.color.colorPrimary : R.color.transparent);
            colorComparison = ViewDataBinding.getColorFromResource(dayText, selected ? R.color.typo_primary_text : R.color.typo_secondary_text);
        } else {
            tint = 0;
        }
        if ((0x8L & dirtyFlags) != 0L) {
            dayText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(dayText, tintFiller);
        }
        if ((0xfL & dirtyFlags) != 0L) {
            dayText.setTextColor(colorComparison);
            // Tint lists need API 21, so below that level only the text colour changes.
            if (getBuildSdkInt() >= 21) {
                dayText.setBackgroundTintList(ColorStateList.valueOf(tint));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, so the first bind attaches the
            // listener and sets the text and colours.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
