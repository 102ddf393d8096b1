/*
 * Binds a card row to a RuleViewHolder supplied as variable 332 and observed as local field 0.
 * onFieldChange turns each changed holder property into its own dirty bit, and invalidateAll sets
 * bit 256, which every mask in executeBindings includes. executeBindings snapshots and clears the
 * flags, reads only the holder values whose bits are set, then applies them: text colors and
 * background tint, both texts, container visibility and size, three optional icons and the card's
 * click listener.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import com.mirotra.nq.R;
import content.CardText;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import palette.ColorScheme2;
import app.applist.AppListModel;
import app.rulelist.RuleViewHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardItemBinding3 extends RowBinding {
    /**
     * Maps R.id.icons to slot 7 so mapBindings can find that Barrier by id; it goes to the
     * superclass and, unlike the other views, its tag is not cleared.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 means the holder was replaced, 2 and 4 the other two observables, 8 drives the
     * expanded block, 16 the click listener, 32 colors, 64 text, 128 icons and 256 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final FrameLayout container;

    static {
        viewIds.put(R.id.icons, 7);
    }

    public CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[6], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (Barrier) views[7], (TextView) views[2]);

        ((TextView) titleView).setTag(null);
        ((ImageView) subtitleView).setTag(null);
        ((ImageView) iconView).setTag(null);
        ((ImageView) rowLayout).setTag(null);
        container = (FrameLayout) views[0];
        container.setTag(null);
        rootLayout = (ConstraintLayout) views[1];
        rootLayout.setTag(null);
        ((TextView) captionView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the all-ones initial flags with 256 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Local field 0 is the RuleViewHolder, 1 a ContentBinder and 2 an AppListModel; a fieldId
        // of 0 signals that the whole object changed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                } else {
                    // Bit 4, like bit 2 below, is in none of the masks used by executeBindings, so
                    // it leaves the binding pending without changing any view.
                    AppListModel model = (AppListModel) observable;

                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }

                        changed = true;
                    }

                    return changed;
                }
            } else {
                ContentBinder binder = (ContentBinder) observable;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }

                    changed = true;
                }

                return changed;
            }
        } else {
            RuleViewHolder ruleViewHolder = (RuleViewHolder) observable;
            boolean handled;

            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
            } else if (fieldId == 369) {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
            } else if (fieldId == 198) {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
            } else if (fieldId == 57) {
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
            } else if (fieldId == 334) {
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
            } else {
                // Any other property id leaves the flags untouched and reports false.
                if (fieldId != 123) {
                    handled = changed;
                    return handled;
                }

                synchronized (this) {
                    dirtyFlags |= 128L;
                }
            }

            handled = true;
            return handled;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only the holder is registered for change events; item (371) and contentModel (333) are
        // stored without registering or setting a dirty bit.
        if (332 == variableId) {
            RuleViewHolder ruleViewHolder = (RuleViewHolder) value;
            updateRegistration(0, ruleViewHolder);
            extraData = ruleViewHolder;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(332);
            requestRebind();
        } else if (371 == variableId) {
            this.item = (ContentBinder) value;
        } else if (333 == variableId) {
            this.contentModel = (AppListModel) value;
        } else {
            return handled;
        }

        handled = true;
        return handled;
    }

    @Override
    public final void executeBindings() {
        String _title;
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        RuleViewHolder viewHolder = (RuleViewHolder) extraData;

        boolean _expanded = false;
        float _innerWrap = 0.0F;
        float _outerWrap = 0.0F;
        int _full = 0;
        int _half = 0;

        int _empty = 0;
        String _message = null;

        boolean _mainIconFlag = false;
        boolean _leftIconFlag = false;
        boolean _rightIconFlag = false;

        Drawable _mainIcon = null;
        Drawable _leftIcon = null;
        Drawable _rightIcon = null;

        MenuClickListener _parent = null;

        // 505 is the union of bits 1, 8, 16, 32, 64, 128 and 256; each nested mask is 1 | 256 plus
        // one property bit, e.g. 265 = 256 + 8 + 1 for expanded.
        if ((505L & _dirtyFlags) != 0L) {
            if ((265L & _dirtyFlags) != 0L) {
                if (viewHolder != null) {
                    _expanded = viewHolder.expanded;
                }
                // With a null holder _expanded stays false, so the card is treated as collapsed.
                boolean _collapsed = !_expanded;

                if ((265L & _dirtyFlags) != 0L) {
                    if (_collapsed) {
                        _dirtyFlags |= 1024;
                        _dirtyFlags |= 4096;
                    } else {
                        _dirtyFlags |= 512;
                        _dirtyFlags |= 2048;
                    }
                }

                // Collapsed gives 0 for both values; expanded gives -2 for the inner and -1 for
                // the outer value passed to setMarginsAndSize.
                _innerWrap = _collapsed ? 0.0F : -2.0F;
                _outerWrap = _collapsed ? 0.0F : -1.0F;
            }
            if ((385L & _dirtyFlags) != 0L) {

                Drawable[] _array = null;
                if (viewHolder != null) {
                    _array = viewHolder.icons;
                }

                // getFromArray yields null for an index beyond the array, so a short icons array
                // simply hides the missing icons.
                if (_array != null) {
                    _leftIcon = (Drawable) ViewDataBinding.getFromArray(_array, 1);
                    _rightIcon = (Drawable) ViewDataBinding.getFromArray(_array, 2);
                    _mainIcon = (Drawable) ViewDataBinding.getFromArray(_array, 0);
                }

                // Each flag is true only for a non-null drawable and decides whether its ImageView
                // is shown.
                _leftIconFlag = _leftIcon != null;
                _rightIconFlag = _rightIcon != null;
                _mainIconFlag = _mainIcon != null;
            }

            if ((289L & _dirtyFlags) != 0L) {
                ColorScheme2 _scheme = null;
                if (viewHolder != null) {
                    _scheme = viewHolder.colors;
                }

                // Without a scheme all three colors stay 0, which is fully transparent.
                if (_scheme != null) {
                    _empty = _scheme.titleColor;
                    _full = _scheme.backgroundColor;
                    _half = _scheme.descriptionColor;
                }
            }
            // Title and description come from the same CardText; with no holder or no text both
            // stay null and the views are cleared.
            if ((321L & _dirtyFlags) != 0L) {
                CardText _model = null;
                if (viewHolder != null) {
                    _model = viewHolder.text;
                }

                if (_model != null) {
                    _message = _model.description;
                    _title = _model.title;
                } else {
                    _title = null;
                }
            } else {
                _title = null;
            }
            if ((273L & _dirtyFlags) != 0L) {
                if (viewHolder != null) {
                    _parent = viewHolder.clickListener;
                }
            }
        } else {
            // No relevant bit is set, and every later mask is a subset of 505, so no view is
            // touched.
            _expanded = false;
            _title = null;
        }

        // titleView takes descriptionColor and captionView takes titleColor; below, titleView
        // likewise gets the description and captionView the title.
        if ((289L & _dirtyFlags) != 0L) {
            ((TextView) titleView).setTextColor(_half);
            ((TextView) captionView).setTextColor(_empty);

            // Background tint lists need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ColorStateList _tint = ColorStateList.valueOf(_full);
                rootLayout.setBackgroundTintList(_tint);
            }
        }
        if ((321L & _dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((TextView) titleView, _message);
            TextViewBindingAdapter.setText((TextView) captionView, _title);
        }
        if ((265L & _dirtyFlags) != 0L) {
            // Visibility follows _expanded through LayoutBindings.setVisibleOrGone, and the same
            // bits refresh the container's size values.
            LayoutBindings.setVisibleOrGone(container, _expanded);

            LayoutBindings.setMarginsAndSize(container, null, null, null, null, _outerWrap, _innerWrap);
        }
        if ((385L & _dirtyFlags) != 0L) {
            // Icon slot 0 goes to subtitleView, slot 1 to iconView and slot 2 to rowLayout.
            LayoutBindings.setVisibleOrGone((ImageView) subtitleView, _mainIconFlag);
            ((ImageView) subtitleView).setImageDrawable(_mainIcon);

            LayoutBindings.setVisibleOrGone((ImageView) iconView, _leftIconFlag);
            ((ImageView) iconView).setImageDrawable(_leftIcon);

            LayoutBindings.setVisibleOrGone((ImageView) rowLayout, _rightIconFlag);
            ((ImageView) rowLayout).setImageDrawable(_rightIcon);
        }
        if ((273L & _dirtyFlags) != 0L) {
            // A null listener from a missing holder clears any earlier click handler on the card.
            rootLayout.setOnClickListener(_parent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 0x100 marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }
}
