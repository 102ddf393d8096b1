/*
 * Binds one app row to a SearchAppFragment model held in secondText and a SelectionPresenter held
 * in firstText. The row has an icon with a scale, a title, a package-name subtitle with query
 * highlighting, a checkbox, and click and long-click handlers. setVariable and the onChange
 * methods only OR bits into mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock and rewrites only the views whose mask is hit. Row and checkbox
 * clicks come back through onItemClick, and the presenter's selected list, observed as local field
 * 1, drives the checkbox.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.actions.OnClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.StringObservable;
import app.binding3.TextItemBinding;
import app.chartdata.LongClickHandler;
import app.chartdata.SearchAppFragment;
import app.chartdata.SelectionPresenter;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;

public final class AppItemBinding extends TextItemBinding implements OnClickListener.OnItemClickCallback {
    /**
     * Bit map: 0x1 item, 0x2 selected list, 0x4 model replaced, 0x8 query string, 0x10 presenter,
     * 0x20 to 0x100 single model properties, 0x200 full invalidate. 0x400 and 0x800 are set inside
     * executeBindings to choose the title branch. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public ContentBinder item;
    public final OnClickListener mRowClickListener;
    public final OnClickListener mCheckClickListener;

    public AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings gives index 0 the root row, 1 the icon, 2 the title text, 3 the subtitle
        // text and 4 the checkbox. This order must match the superclass parameters, since
        // firstView gets the subtitle and thirdView the title.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (FixImageView) bindings[1], (TextView) bindings[2]);
        ((AppCompatCheckBox) secondView).setTag(null);
        ((ConstraintLayout) fourthView).setTag(null);
        ((TextView) firstView).setTag(null);
        ((FixImageView) fifthView).setTag(null);
        ((TextView) thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given to these listeners are the values onItemClick switches on.
        this.mRowClickListener = new OnClickListener(this, 1);
        this.mCheckClickListener = new OnClickListener(this, 2);
        // Running invalidateAll last sets the full-invalidate bit, so the first executeBindings
        // fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // views are being written sets a fresh bit. That change is then handled on the next
            // pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchAppFragment appModel = (SearchAppFragment) this.secondText;
        float iconScale = 0.0F;
        SelectionPresenter selectionPresenter = (SelectionPresenter) this.firstText;
        Drawable iconDrawable;
        String label;
        String packageName;
        boolean labelIsPackageName;
        LongClickHandler longClickHandler;
        PackageUser app;
        // 0x3fe covers every bit except item's 0x1.
        if ((0x3feL & dirtyFlags) != 0L) {
            // Icon mask 0x224 covers model replaced, model property 123 and full invalidate. A
            // null model or null pair leaves the drawable null and the scale at 0.
            if ((dirtyFlags & 0x224L) != 0L) {
                ThemeCache.DrawableFloatPair iconPair;
                if (appModel != null) {
                    iconPair = appModel.selectionState;
                } else {
                    iconPair = null;
                }
                if (iconPair != null) {
                    iconScale = iconPair.scale;
                    iconDrawable = iconPair.drawable;
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            // Title mask 0x3dc covers model or presenter changes, the query, model properties 28,
            // 266 and 23, and full invalidate.
            long labelFlags = dirtyFlags & 0x3dcL;
            if (labelFlags != 0L) {
                if (appModel != null) {
                    label = appModel.label;
                    packageName = appModel.packageName;
                } else {
                    packageName = null;
                    label = null;
                }
                // TextUtils.equals is null-safe and returns true when both are null, so a row with
                // no model falls to the no-name title. Equal names add 0x800 and differing names
                // add 0x400, which the buildLabel block checks.
                labelIsPackageName = TextUtils.equals(label, packageName);
                if (labelFlags != 0L) {
                    if (labelIsPackageName) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                packageName = null;
                labelIsPackageName = false;
                label = null;
            }
            longClickHandler = (dirtyFlags & 0x204L) != 0L && appModel != null ? appModel.longClickHandler : null;
            // app is read under 0x216, the same mask that writes the checkbox, so the checked
            // state always uses the current model's app.
            if ((dirtyFlags & 0x216L) != 0L && appModel != null) {
                app = appModel.app;
            } else {
                app = null;
            }
        } else {
            iconDrawable = null;
            longClickHandler = null;
            packageName = null;
            labelIsPackageName = false;
            label = null;
            app = null;
        }
        boolean selected;
        androidx.databinding.ObservableField selectionState;
        String query;
        CharSequence subtitle;
        if ((dirtyFlags & 0x29eL) != 0L) {
            if ((dirtyFlags & 0x216L) != 0L) {
                androidx.databinding.ObservableList<PackageUser> selectedItems;
                if (selectionPresenter != null) {
                    selectedItems = selectionPresenter.getSelectedItems();
                } else {
                    selectedItems = null;
                }
                // Re-registering local field 1 moves the observer to the list the current
                // presenter holds. A change to that list then sets 0x2 and reruns contains(app).
                updateRegistration(1, selectedItems);
                if (selectedItems != null) {
                    selected = selectedItems.contains(app);
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
            // Every bit of 0x29c is also in 0x3dc, so packageName has already been read before it
            // reaches highlightKeywords with the query.
            if ((dirtyFlags & 0x29cL) != 0L) {
                if (selectionPresenter != null) {
                    selectionState = selectionPresenter.selectionState;
                } else {
                    selectionState = null;
                }
                // Observing the presenter's query as field 3 lets edits to it set 0x8 and rerun
                // the highlighting.
                updateRegistration(3, selectionState);
                if (selectionState != null) {
                    query = (String) selectionState.get();
                } else {
                    query = null;
                }
                subtitle = SpanUtils.highlightKeywords(getRoot().getContext(), packageName, query);
            } else {
                query = null;
                subtitle = null;
                selectionState = null;
            }
        } else {
            query = null;
            subtitle = null;
            selected = false;
            selectionState = null;
        }
        CharSequence builtLabel;
        // Only needed when the label differs from the package name
        if ((0x400L & dirtyFlags) != 0L) {
            int flagBits = appModel != null ? appModel.flagBits : 0;
            // selectionState is fetched again because the 0x29c branch may have been skipped. For
            // example, a change to model property 28 alone sets 0x40, which is in 0x3dc but not
            // 0x29c, so the local is still null.
            if (selectionPresenter != null) {
                selectionState = selectionPresenter.selectionState;
            }
            updateRegistration(3, selectionState);
            if (selectionState != null) {
                query = (String) selectionState.get();
            }
            if (appModel != null) {
                // buildLabel gets flagBits (0 without a model), the raw label and the current
                // query.
                builtLabel = appModel.buildLabel(flagBits, label, query);
            } else {
                builtLabel = null;
            }
        } else {
            builtLabel = null;
        }
        long labelFlags = dirtyFlags & 0x3dcL;
        // With equal label and package name, the title is the no_name_app resource string;
        // otherwise it is builtLabel. With no title bit set, title stays null and the title view
        // is left untouched.
        CharSequence title = labelFlags != 0L
                ? labelIsPackageName ? ((TextView) thirdView).getResources().getString(R.string.no_name_app) : builtLabel : null;
        // The click listeners are fixed objects made in the constructor, so they are attached only
        // on a full invalidate.
        if ((0x200L & dirtyFlags) != 0L) {
            ((AppCompatCheckBox) secondView).setOnClickListener(this.mCheckClickListener);
            ((ConstraintLayout) fourthView).setOnClickListener(this.mRowClickListener);
        }
        if ((0x216L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) secondView, selected);
        }
        // The long-click handler follows the model and becomes null when there is no model.
        if ((dirtyFlags & 0x204L) != 0L) {
            ((ConstraintLayout) fourthView).setOnLongClickListener(longClickHandler);
        }
        if ((dirtyFlags & 0x29cL) != 0L) {
            TextViewBindingAdapter.setText((TextView) firstView, subtitle);
        }
        if ((dirtyFlags & 0x224L) != 0L) {
            ((FixImageView) fifthView).setImageDrawable(iconDrawable);
            // setScaleX and setScaleY exist from API level 11. Using the same value on both axes
            // keeps the icon's proportions.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((FixImageView) fifthView).setScaleX(iconScale);
                ((FixImageView) fifthView).setScaleY(iconScale);
            }
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText((TextView) thirdView, title);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids: 0 item, 1 selected list, 2 model, 3 query, 4 presenter. A true return
        // makes the framework request a rebind.
        if (i == 0) {
            return onChangeItem((ContentBinder) obj, i2);
        }
        if (i == 1) {
            return onChangeSelectedItems((androidx.databinding.ObservableList<?>) obj, i2);
        }
        if (i == 2) {
            return onChangeSecondText((SearchAppFragment) obj, i2);
        }
        if (i == 3) {
            return onChangeSelectionState((StringObservable) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeFirstText((SelectionPresenter) obj, i2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable 371 only stores item. Unlike 20 and 363, it sets no dirty bit and requests no
        // rebind.
        if (371 == i) {
            this.item = (ContentBinder) obj;
            return true;
        } else if (20 == i) {
            SearchAppFragment searchAppFragment = (SearchAppFragment) obj;
            // Registering before the field is assigned moves observation from the old model to the
            // new one, so its property changes reach onChangeSecondText.
            updateRegistration(2, searchAppFragment);
            this.secondText = searchAppFragment;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            return true;
        } else if (363 != i) {
            return false;
        } else {
            SelectionPresenter selectionPresenter = (SelectionPresenter) obj;
            updateRegistration(4, selectionPresenter);
            this.firstText = selectionPresenter;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(363);
            requestRebind();
            return true;
        }
    }

    private boolean onChangeFirstText(SelectionPresenter selectionPresenter, int i) {
        // For the presenter, only id 0, the whole-object change, counts; any other id returns
        // false and causes no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeSecondText(SearchAppFragment searchAppFragment, int i) {
        // Each property id maps to its own bit so only the affected views are redone. 123 redoes
        // the icon, 28 and 23 only the title, and 266 both the title and subtitle; id 0 marks the
        // whole model as replaced.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (i == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (i == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (i == 266) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (i != 23) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
    }

    private boolean onChangeSelectionState(StringObservable stringObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeSelectedItems(androidx.databinding.ObservableList<?> selectedItems, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeItem(ContentBinder contentBinder, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        SearchAppFragment searchAppFragment = (SearchAppFragment) this.secondText;
        SelectionPresenter selectionPresenter = (SelectionPresenter) this.firstText;
        // Id 1 (row) and id 2 (checkbox) both pass the current model to the presenter's
        // toggleItem. With no presenter, a click does nothing.
        if (i != 1) {
            if (i == 2 && selectionPresenter != null) {
                selectionPresenter.toggleItem(searchAppFragment);
            }
        } else if (selectionPresenter != null) {
            selectionPresenter.toggleItem(searchAppFragment);
        }
    }

    @Override
    public final void invalidateAll() {
        // Marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }
}
