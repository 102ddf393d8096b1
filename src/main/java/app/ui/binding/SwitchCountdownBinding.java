/*
 * Binds a switch row with a countdown subtitle to two variables, the view model (kept in iconView)
 * and a TimeOptionsScreen (kept in viewState). The switch reads and, through
 * checkedChangeListener, writes the viewState's rowPresenter boolean; the subtitle shows the
 * optionPresenter value as whole seconds, underlined, with an alpha taken from an interpolation
 * the view model's factory returns for rowPresenter. Observed objects use slots 0 to 4 and dirty
 * bits 0x1 to 0x10, with 0x20 for a full invalidation; executeBindings reads only what the set
 * bits need, then applies each view update under its own mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.list.BaseItemBinding;
import app.callback.ActionHandler;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.screens.TimeOptionsScreen;
import app.stats.FactoryCache;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;

import popup.PopupMenuHelper;

import java.util.List;

public final class SwitchCountdownBinding extends BaseItemBinding  {

    /**
     * Maps views that have ids but no binding tag to binding indexes: the title to 3 and the
     * description to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.description, 4);
    }

    /**
     * Reverse half of the two-way switch binding: when the user toggles the switch, the new
     * checked state is written into viewState.rowPresenter. A missing viewState or rowPresenter
     * leaves the toggle unrecorded.
     */
    public androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean b = ((SwitchCompat) valueView).isChecked();
            final TimeOptionsScreen viewState = (TimeOptionsScreen) SwitchCountdownBinding.this.viewState;
            // viewState.clicked
            final ObservableBoolean viewStateClicked = viewState != null ? viewState.rowPresenter : null;

            if ((viewState != null ? 1 : 0) != 0) {

                // viewState.clicked.set(b)
                if ((viewStateClicked != null ? 1 : 0) != 0) {
                    viewStateClicked.set(b);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView subTitle;

    public SwitchCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The views have to be mapped before the superclass constructor can receive them, so the
        // array is built here and passed on to a private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private SwitchCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the switch, 4 the description cast to FlexboxLayout and 3 the title.
        super(bindingComponent, root, (SwitchCompat) bindings[2], (FlexboxLayout) bindings[4], (TextView) bindings[3]);

        ((SwitchCompat) valueView).setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.subTitle = (android.widget.TextView) bindings[1];
        subTitle.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (371 == variableId) {
            final ContentBinder viewModel = (ContentBinder) variable;
            // Slot 0 observes the view model; its whole-object changes set 0x1 and its field-17
            // changes set 0x4.
            updateRegistration(0, viewModel);
            this.iconView = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        }
        else if (114 == variableId) {
            final TimeOptionsScreen viewState = (TimeOptionsScreen) variable;
            // Slot 4 observes the viewState, whose whole-object changes set 0x10.
            updateRegistration(4, viewState);
            this.viewState = viewState;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(114);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContentBinder viewModel = (ContentBinder) this.iconView;
        final TimeOptionsScreen viewState = (TimeOptionsScreen) this.viewState;
        // 0x37 is every bit except 0x8, so a countdown change alone skips the factory, margin and
        // alpha work.
        final long themeFlags = dirtyFlags & 0x37L;
        FactoryCache viewModelDefaultFactory = null;
        float rootLayoutGetDimensionR0DimenActivity_horizontal_margin = 0.0f;
        boolean viewStateClickedGet = false;
        float subTitleAlpha = 0.0f;
        ActionHandler viewStateOptionsOnActionHandler = null;
        List<PopupMenuHelper.PopupMenuItem> viewStateOptions = null;
        CharSequence viewStateSecondsGetString = null;

        if (themeFlags != 0) {
            if (viewModel != null) {
                // read viewModel.defaultFactory
                viewModelDefaultFactory = viewModel.defaultFactory;
            }
            // Re-pointing slot 2 at the current factory means a factory change sets 0x4 and reruns
            // the alpha lookup.
            updateRegistration(2, viewModelDefaultFactory);
            if ((dirtyFlags & 0x21L) != 0) {
                // horizontal margin plus 8dp
                final float viewModelDpToPx = viewModel != null ? viewModel.dpToPx(8.0f) : 0.0f;
                // For example, a 48px margin dimension plus 24 from dpToPx(8) gives 72, which is
                // passed twice to setMarginsAndSize below; with no view model only the dimension
                // is used.
                rootLayoutGetDimensionR0DimenActivity_horizontal_margin = rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin) + viewModelDpToPx;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if (themeFlags != 0) {
                ObservableBoolean viewStateClicked = null;
                if (viewState != null) {
                    // read viewState.clicked
                    viewStateClicked = viewState.rowPresenter;
                }
                updateRegistration(1, viewStateClicked);
                // The index registerObserver returns selects the interpolation from the factory;
                // it is 0 without a view model.
                final int viewStateClickedIndex = viewModel != null ? viewModel.registerObserver(viewStateClicked) : 0;
                Interpolation viewStateClickedInterpolation = null;
                if (viewModelDefaultFactory != null) {
                    viewStateClickedInterpolation = (Tween) viewModelDefaultFactory.get(viewStateClickedIndex);
                }
                // With no factory or no interpolation, subTitleAlpha stays 0 and that value is
                // still applied at the end.
                if (viewStateClickedInterpolation != null) {
                    subTitleAlpha = viewStateClickedInterpolation.blendFromOne(0.6);
                }
                // 0x32 covers the clicked value, a new viewState and full invalidation.
                if ((dirtyFlags & 0x32L) != 0 && viewStateClicked != null) {
                    // read viewStateClicked.get()
                    viewStateClickedGet = viewStateClicked.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0 && viewState != null) {
                viewStateOptionsOnActionHandler = viewState.optionsBinder;
                viewStateOptions = viewState.options;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableLong viewStateSeconds = null;
                if (viewState != null) {
                    // read viewState.seconds
                    viewStateSeconds = viewState.optionPresenter;
                }
                updateRegistration(3, viewStateSeconds);
                // the countdown is kept in milliseconds
                final long seconds = (viewStateSeconds != null ? viewStateSeconds.get() : 0L) / 1000L;
                final String secondsText = subTitle.getResources().getString(R.string.time_seconds, Long.valueOf(seconds));
                getRoot().getContext();
                viewStateSecondsGetString = SpanUtils.underlined(secondsText);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the state already
            // matches, so a value written back by the inverse listener does not loop.
            CompoundButtonBindingAdapter.setChecked((SwitchCompat) valueView, viewStateClickedGet);
            PopupMenuHelper.showPopupMenu(this.subTitle, viewStateClickedGet, viewStateOptions, null, null, viewStateOptionsOnActionHandler);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener is attached only on a full invalidation, which the
            // constructor's invalidateAll provides for the first pass.
            CompoundButtonBindingAdapter.setListeners((SwitchCompat) valueView, null, checkedChangeListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            LayoutBindings.setMarginsAndSize(this.rootLayout, null, null, rootLayoutGetDimensionR0DimenActivity_horizontal_margin, rootLayoutGetDimensionR0DimenActivity_horizontal_margin, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.subTitle, viewStateSecondsGetString);
        }
        // View.setAlpha exists from API 11 on, hence the version check.
        if (themeFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            this.subTitle.setAlpha(subTitleAlpha);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x20, which falls in every apply mask above, so the next
            // pass rebinds every view and attaches the switch listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0 view model, 1 rowPresenter, 2 factory, 3 optionPresenter,
        // 4 viewState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContentBinder) object, fieldId);
            case 1 :
                return onChangeViewStateClicked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultFactory((FactoryCache) object, fieldId);
            case 3 :
                return onChangeViewStateSeconds((ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewState((TimeOptionsScreen) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Field id 17 shares bit 0x4 with a factory change, since both only affect the factory read
     * and the alpha.
     */
    private boolean onChangeViewModel(ContentBinder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewStateClicked(ObservableBoolean ViewStateClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDefaultFactory(FactoryCache ViewModelDefaultFactory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    /**
     * Only bit 0x8 is set, which refreshes the subtitle text and nothing else.
     */
    private boolean onChangeViewStateSeconds(ObservableLong ViewStateSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewState(TimeOptionsScreen ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
}
