/*
 * Binds one row of an app picker list to its models. The checkbox shows whether the picker's
 * selected list contains the item's app. The secondary text is the package name passed through
 * SpanUtils with the picker header text. The icon takes its drawable and scale from the item's
 * selection state. The name shows either a fixed no-name string or a built label, with its alpha
 * taken from a touch tween. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Clicking the row or the checkbox toggles the item in the picker model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding2.StringObservable;
import app.click.LongClickForwarder;
import app.click.PositionClickListener;
import app.listeners.AppItemViewModel;
import app.listeners.AppPickerViewModel;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.stats.FactoryCache;

import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AppItemBindingImpl extends LayoutBinding implements PositionClickListener.ClickCallback, LongClickForwarder.LongClickCallback {

    // views
    public final ConstraintLayout mboundView0;

    // 事件处理
    public final PositionClickListener mCallback3;

    /**
     * The root listener uses source id 1 and the checkbox listener uses 3; onItemClick accepts
     * exactly these two ids.
     */
    public final PositionClickListener mCallback4;

    public final LongClickForwarder mCallback5;

    /**
     * These are plain View references to the mapped children, cast back to CheckBox, TextView or
     * FixImageView where executeBindings writes to them.
     */
    public final View itemCheckBox;
    public final View itemSecondary;
    public final View itemIcon;
    public final View itemName;
    /**
     * These hold the models last passed to setVariable; executeBindings and onItemClick copy them
     * into locals before use.
     */
    public AppPickerViewModel mAppPickerViewModel;
    public ContentBinder mIconModel;
    public AppItemViewModel mAppItemViewModel;

    /**
     * Bit layout: 0x1, 0x2 and 0x4 are the three variables, 0x8 the header text, 0x10 the selected
     * list, 0x20 the icon factory, 0x40/0x80/0x100/0x200 item fields 123/28/266/23, and 0x400 a
     * full rebind. 0x800 and 0x1000 appear only in executeBindings' local copy. The start value of
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings()
    {
        // The read happens under the same lock as the writers, so a bit set by setVariable or a
        // field callback on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Each accepted id follows the same order: move the observer registration to the new
        // model, store it, set its bit, then notify and schedule a rebind. The cast throws
        // ClassCastException if the value has the wrong type.
        if (27 == variableId) {
            AppPickerViewModel appPickerViewModel = (AppPickerViewModel) variable;
            updateRegistration(0, appPickerViewModel);
            this.mAppPickerViewModel = appPickerViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder iconModel = (ContentBinder) variable;
            updateRegistration(1, iconModel);
            this.mIconModel = iconModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (20 == variableId) {
            AppItemViewModel appItemViewModel = (AppItemViewModel) variable;
            updateRegistration(2, appItemViewModel);
            this.mAppItemViewModel = appItemViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else {
            // An unknown id leaves every field and bit untouched, and the method reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot number given to updateRegistration: 0–2 are the variables, 3
        // the header, 4 the selected list and 5 the icon factory. Returning true asks for a
        // rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeAppPickerViewModel((AppPickerViewModel) object, fieldId);
            case 1:
                return onChangeIconModel((ContentBinder) object, fieldId);
            case 2:
                return onChangeAppItemViewModel((AppItemViewModel) object, fieldId);
            case 3:
                return onChangeAppPickerViewModelHeader((StringObservable) object, fieldId);
            case 4:
                return onChangeAppPickerViewModelSelectedApps((ObservableList) object, fieldId);
            case 5:
                return onChangeIconModelDefaultFactory((FactoryCache) object, fieldId);
        }
        return false;
    }

    public AppItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the five tagged views into an array: 0 is the root layout, 1 the
        // icon, 2 the name, 3 the secondary text and 4 the checkbox.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private AppItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 6,
                (CheckBox) bindings[4], (TextView) bindings[3], (FixImageView) bindings[1], (TextView) bindings[2]);
        this.itemCheckBox = (View) bindings[4];
        this.itemSecondary = (View) bindings[3];
        this.itemIcon = (View) bindings[1];
        this.itemName = (View) bindings[2];
        // The tags used to locate the views during mapping are cleared once they have served that
        // purpose.
        this.itemCheckBox.setTag(null);
        this.itemSecondary.setTag(null);
        this.itemIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemName.setTag(null);
        // Storing the binding under R.id.dataBinding lets lookups that start from the root view
        // find this instance.
        view.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll so that the first pass, which always
        // carries 0x400, can attach them.
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 1);
        this.mCallback5 = new LongClickForwarder(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Plain assignment is enough because 0x400 is part of every mask in executeBindings,
            // so one pass recomputes every view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    private boolean onChangeAppPickerViewModel(AppPickerViewModel appPickerViewModel, int fieldId)
    {
        // Only the whole-object notification (fieldId 0) matters here. The header and selectedApps
        // are observed through their own slots, 3 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppPickerViewModelHeader(StringObservable appPickerViewModelHeader, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppPickerViewModelSelectedApps(ObservableList appPickerViewModelSelectedApps, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAppItemViewModel(AppItemViewModel appItemViewModel, int fieldId)
    {
        // Each item field maps to its own bit so executeBindings can limit its work. For example,
        // fieldId 123 (0x40) reaches only the icon mask 0x444, while 266 (0x100) reaches both
        // label masks, 0x78d and 0x50d.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconModel(ContentBinder iconModel, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIconModelDefaultFactory(FactoryCache iconModelDefaultFactory, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppPickerViewModel appPickerViewModel = (AppPickerViewModel) this.mAppPickerViewModel;
        ContentBinder iconModel = (ContentBinder) this.mIconModel;
        AppItemViewModel viewmodel = (AppItemViewModel) this.mAppItemViewModel;
        ObservableField appPickerViewModelHeader;
        String appPickerViewModelHeaderValue;
        ObservableArrayList appPickerViewModelSelectedApps;
        // 0x51d is the union of the header mask 0x50d and the checkbox mask 0x415, so the picker's
        // header and list are re-read only when one of their views may change.
        if ((dirtyFlags & 0x51dL) != 0L) {
            if ((dirtyFlags & 0x50dL) != 0L) {
                if (appPickerViewModel != null) {
                    // read appPickerViewModel.header
                    appPickerViewModelHeader = appPickerViewModel.header;
                } else {
                    appPickerViewModelHeader = null;
                }
                // Re-registering slot 3 moves the listener to the current header; passing null
                // drops the registration when there is no picker.
                updateRegistration(3, appPickerViewModelHeader);
                if (appPickerViewModelHeader != null) {
                    // read appPickerViewModel.header.value
                    appPickerViewModelHeaderValue = (String) appPickerViewModelHeader.get();
                } else {
                    appPickerViewModelHeaderValue = null;
                }
            } else {
                appPickerViewModelHeader = null;
                appPickerViewModelHeaderValue = null;
            }
            if ((dirtyFlags & 0x415L) != 0L) {
                if (appPickerViewModel != null) {
                    // read appPickerViewModel.selectedApps
                    appPickerViewModelSelectedApps = appPickerViewModel.selectedApps;
                } else {
                    appPickerViewModelSelectedApps = null;
                }
                updateRegistration(4, appPickerViewModelSelectedApps);
            } else {
                appPickerViewModelSelectedApps = null;
            }
        } else {
            appPickerViewModelHeader = null;
            appPickerViewModelHeaderValue = null;
            appPickerViewModelSelectedApps = null;
        }
        float viewmodelSelectionStateScale = 0.0F;
        float viewmodelDefaultFactoryAppTouchFloat;
        // With no factory or no tween, the alpha falls to 0.0F. For example, a null iconModel
        // leaves the name fully transparent once 0x422 is dirty.
        if ((dirtyFlags & 0x422L) != 0L) {
            FactoryCache iconModelDefaultFactory;
            if (iconModel != null) {
                // read iconModel.defaultFactory
                iconModelDefaultFactory = iconModel.defaultFactory;
            } else {
                iconModelDefaultFactory = null;
            }
            updateRegistration(5, iconModelDefaultFactory);
            Interpolation iconModelDefaultFactoryAppTouch;
            if (iconModelDefaultFactory != null) {
                iconModelDefaultFactoryAppTouch = (Tween) iconModelDefaultFactory.get(R.id.a_app_touch);
            } else {
                iconModelDefaultFactoryAppTouch = null;
            }
            if (iconModelDefaultFactoryAppTouch != null) {
                viewmodelDefaultFactoryAppTouchFloat = iconModelDefaultFactoryAppTouch.blendIntFloat(1, 0.8F);
            } else {
                viewmodelDefaultFactoryAppTouchFloat = 0.0F;
            }
        } else {
            viewmodelDefaultFactoryAppTouchFloat = 0.0F;
        }
        Drawable viewmodelSelectionStateDrawable;
        String viewmodelLabel;
        CharSequence appPickerViewModelHeaderLabel;
        boolean viewmodelLabelEqualsViewmodelAppPackageName;
        boolean viewmodelSelectedAppsContainsViewmodelApp;
        // 0x7dd is the union of the masks used by the icon (0x444), label (0x78d) and checkbox
        // (0x415) blocks.
        if ((0x7ddL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x444L) != 0L) {
                ThemeCache.DrawableFloatPair viewmodelSelectionState;
                if (viewmodel != null) {
                    // read appItemViewModel.selectionState
                    viewmodelSelectionState = viewmodel.selectionState;
                } else {
                    viewmodelSelectionState = null;
                }
                if (viewmodelSelectionState != null) {
                    // A null selection state leaves the scale at its 0.0F start and the drawable
                    // null, so the icon is shrunk to nothing.
                    viewmodelSelectionStateScale = viewmodelSelectionState.scale;
                    viewmodelSelectionStateDrawable = viewmodelSelectionState.drawable;
                } else {
                    viewmodelSelectionStateDrawable = null;
                }
            } else {
                viewmodelSelectionStateDrawable = null;
            }
            long labelDirtyFlags = dirtyFlags & 0x78dL;
            if (labelDirtyFlags != 0L) {
                String viewmodelAppPackageName;
                if (viewmodel != null) {
                    // read appItemViewModel.label and appItemViewModel.packageName
                    viewmodelLabel = viewmodel.label;
                    viewmodelAppPackageName = viewmodel.packageName;
                } else {
                    viewmodelAppPackageName = null;
                    viewmodelLabel = null;
                }
                // The secondary text is built only when a header-related bit is set. Otherwise the
                // header value was never read, and the view is not written.
                appPickerViewModelHeaderLabel = (dirtyFlags & 0x50dL) != 0L
                        ? SpanUtils.highlightWithAccent(getRoot().getContext(), viewmodelAppPackageName, appPickerViewModelHeaderValue)
                        : null;
                // TextUtils.equals treats two nulls as equal, so a null item model leads to the
                // no-name string. The chosen branch is recorded as 0x1000 (same) or 0x800
                // (different) in the local flags only.
                viewmodelLabelEqualsViewmodelAppPackageName = TextUtils.equals(viewmodelLabel, viewmodelAppPackageName);
                if (labelDirtyFlags != 0L) {
                    if (viewmodelLabelEqualsViewmodelAppPackageName) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewmodelLabelEqualsViewmodelAppPackageName = false;
                appPickerViewModelHeaderLabel = null;
                viewmodelLabel = null;
            }
            // The checkbox state is selectedApps.contains(app). It is false when there is no
            // picker or no list, and a null item passes a null app to the lookup.
            if ((dirtyFlags & 0x415L) != 0L) {
                PackageUser viewmodelApp = viewmodel != null ? viewmodel.app : null;
                if (appPickerViewModelSelectedApps != null) {
                    // read appPickerViewModel.selectedApps.contains(appItemViewModel.app)
                    viewmodelSelectedAppsContainsViewmodelApp = appPickerViewModelSelectedApps.contains(viewmodelApp);
                } else {
                    viewmodelSelectedAppsContainsViewmodelApp = false;
                }
            } else {
                viewmodelSelectedAppsContainsViewmodelApp = false;
            }
        } else {
            viewmodelLabelEqualsViewmodelAppPackageName = false;
            appPickerViewModelHeaderLabel = null;
            viewmodelSelectedAppsContainsViewmodelApp = false;
            viewmodelSelectionStateScale = 0.0F;
            viewmodelLabel = null;
            viewmodelSelectionStateDrawable = null;
        }
        CharSequence appItemViewModelBuildLabel;
        // the label differs from the package name: build the display label
        if ((dirtyFlags & 0x800L) != 0L) {
            int viewmodelLabelMode = viewmodel != null ? viewmodel.flagBits : 0;
            // The header is read again here because a label-only change such as 0x80 or 0x200
            // skips the 0x50d block that fetched it, yet buildLabel needs the header text.
            if (appPickerViewModel != null) {
                appPickerViewModelHeader = appPickerViewModel.header;
            }
            updateRegistration(3, appPickerViewModelHeader);
            if (appPickerViewModelHeader != null) {
                appPickerViewModelHeaderValue = (String) appPickerViewModelHeader.get();
            }
            if (viewmodel != null) {
                appItemViewModelBuildLabel = viewmodel.buildLabel(viewmodelLabelMode, viewmodelLabel, appPickerViewModelHeaderValue);
            } else {
                appItemViewModelBuildLabel = null;
            }
        } else {
            appItemViewModelBuildLabel = null;
        }
        // Worked case: a label that differs from the package name sets 0x800 and shows
        // buildLabel's result; a label equal to the package name sets 0x1000 and shows
        // R.string.no_name_app.
        long labelDirtyFlags = dirtyFlags & 0x78dL;
        CharSequence itemNameText = labelDirtyFlags != 0L
                ? viewmodelLabelEqualsViewmodelAppPackageName
                        ? ((TextView) this.itemName).getResources().getString(R.string.no_name_app)
                        : appItemViewModelBuildLabel
                : null;
        // 0x400 is present only after invalidateAll, so the listeners are attached on full passes,
        // not on every change.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.itemCheckBox.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback4);
            this.mboundView0.setOnLongClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x415L) != 0L) {
            CompoundButtonBindingAdapter.setChecked((CheckBox) this.itemCheckBox, viewmodelSelectedAppsContainsViewmodelApp);
        }
        if ((dirtyFlags & 0x50dL) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.itemSecondary, appPickerViewModelHeaderLabel);
        }
        if ((dirtyFlags & 0x444L) != 0L) {
            ((FixImageView) this.itemIcon).setImageDrawable(viewmodelSelectionStateDrawable);

            // setScaleX, setScaleY and setAlpha exist from API 11 onward, hence the build checks
            // here and for the alpha below.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                ((FixImageView) this.itemIcon).setScaleX(viewmodelSelectionStateScale);
                ((FixImageView) this.itemIcon).setScaleY(viewmodelSelectionStateScale);
            }
        }
        if (labelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText((TextView) this.itemName, itemNameText);
        }
        if ((dirtyFlags & 0x422L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            ((TextView) this.itemName).setAlpha(viewmodelDefaultFactoryAppTouchFloat);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Only the root (1) and checkbox (3) listeners lead past this check, and both toggle the
        // same item.
        if (sourceId != 1 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        // appItemViewModel
        AppItemViewModel appItemViewModel = (AppItemViewModel) mAppItemViewModel;
        // appPickerViewModel != null
        boolean appPickerViewModelJavaLangObjectNull = false;
        // appPickerViewModel
        AppPickerViewModel appPickerViewModel = (AppPickerViewModel) mAppPickerViewModel;



        // Without a picker model the click does nothing. The item model is passed as read, even if
        // it is null.
        appPickerViewModelJavaLangObjectNull = (appPickerViewModel) != (null);
        if (appPickerViewModelJavaLangObjectNull) {




            appPickerViewModel.toggleSelection(appItemViewModel);
        }
    }
}
