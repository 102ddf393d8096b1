/*
 * Binds one row of an app picker list to three models: a picker model (search header text and the
 * selected-app list), a content binder (view sizes, dp conversion and animation factories) and an
 * app item model (label, package, icon state). Setters and onFieldChange only set bits in
 * dirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits and
 * recomputes only the values whose masks overlap it before pushing them to the views. Each mask
 * includes the full-rebind bit 0x20000. Clicks on the row and on its checkbox come back through
 * PositionClickListener ids 1 and 2 and are forwarded to the picker model.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeBindings;
import app.binding2.StringObservable;
import app.click.PositionClickListener;
import app.listeners.AppItemViewModel;
import app.listeners.AppPickerViewModel;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.stats.FactoryCache;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mirotra.componement.component.view.FixImageView;

/**
 * Concrete binding for the app item layout; it adds the extra frame, spacer and text views to the
 * views the base binding already holds, and receives click callbacks by listener id.
 */
public final class AppItemBinding2
extends AppItemBinding
implements PositionClickListener.ClickCallback {
    /**
     * Maps the one view that has an id but no binding expression to slot 13 of the mapped bindings
     * array, so it still reaches the base constructor as the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener id 1, attached to the outer container, which leads to showAppTouchHint in
     * onItemClick.
     */
    public final PositionClickListener clickListener1;
    /**
     * Listener id 2, attached to the checkbox, which toggles this row's app in the picker
     * selection.
     */
    public final PositionClickListener clickListener2;
    // Bit 0x20000 requests a full rebind; the lower bits track changed fields and variables.
    public long dirtyFlags = -1L;
    /**
     * Views that only this layout has; they are filled from the same bindings array as the
     * base-class views.
     */
    public final FrameLayout container;
    public final Space spacer;
    public final TextView titleView;
    public final TextView captionView;
    public final TextView subtitleView;
    public final TextView actionView;

    static {
        sViewsWithIds.put(com.mirotra.nq.R.id.content, 13);
    }

    public AppItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Asks the library to walk the view tree into a 14-slot array; views tagged in the layout
        // land at fixed indexes, and the content view lands at index 13 through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private AppItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View)bindings[1], (CheckBox)bindings[6], (ConstraintLayout)bindings[13], (TextView)bindings[5],
                (LinearLayout)bindings[7], (FixImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        // Clearing the layout tags that mapBindings relied on keeps those tags from being mistaken
        // for binding data later; the root is then tagged with this binding.
        this.cardView.setTag(null);
        this.checkBox.setTag(null);
        this.summaryView.setTag(null);
        this.overlayView.setTag(null);
        this.iconImage.setTag(null);
        this.container = (FrameLayout)bindings[0];
        this.container.setTag(null);
        this.spacer = (Space)bindings[10];
        this.spacer.setTag(null);
        this.titleView = (TextView)bindings[11];
        this.titleView.setTag(null);
        this.captionView = (TextView)bindings[12];
        this.captionView.setTag(null);
        this.subtitleView = (TextView)bindings[8];
        this.subtitleView.setTag(null);
        this.actionView = (TextView)bindings[9];
        this.actionView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        view.setTag(com.mirotra.nq.R.id.dataBinding, this);
        // Both listeners exist before invalidateAll, because the first executeBindings sees bit
        // 0x20000 and attaches them.
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot 8 is the content width registered in executeBindings; it maps to bit 256, which
            // is part of the size mask 0x20159.
            case 8: {
                ObservableInt trackedWidth = (ObservableInt)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                    return true;
                }
            }
            // Slot 7 is the app item model; each property id gets its own bit from 512 up to
            // 65536, so, for example, a change to property 123 (bit 1024) only reruns the icon
            // drawable and scale section gated by 0x20480.
            case 7: {
                AppItemViewModel appItemViewModel = (AppItemViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                        return true;
                    }
                }
                if (fieldId == 374) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                        return true;
                    }
                }
                if (fieldId == 123) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                        return true;
                    }
                }
                if (fieldId == 28) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048L;
                        return true;
                    }
                }
                if (fieldId == 266) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                        return true;
                    }
                }
                if (fieldId == 23) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192L;
                        return true;
                    }
                }
                if (fieldId == 76) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384L;
                        return true;
                    }
                }
                if (fieldId == 77) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768L;
                        return true;
                    }
                }
                if (fieldId == 75) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536L;
                        return true;
                    }
                }
                return false;
            }
            // Slot 6 is the content binder; its property 17 shares bit 16 with the factory cache
            // in slot 4, so replacing the factories or signalling on the cache both recompute the
            // shape and size values.
            case 6: {
                ContentBinder contentBinder = (ContentBinder)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        return true;
                    }
                }
                if (fieldId != 17) return false;
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            }
            case 5: {
                AppPickerViewModel appPickerViewModel = (AppPickerViewModel)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            }
            case 4: {
                FactoryCache factoryCache = (FactoryCache)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            }
            case 3: {
                ObservableInt trackedOverlayHeight = (ObservableInt)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
            case 2: {
                ObservableList selectedList = (ObservableList)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
            case 1: {
                StringObservable stringObservable = (StringObservable)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            // Slot 0, the tracked content height, has no block of its own and drops out of the
            // switch to the code after it, which sets bit 1.
            case 0: 
        }
        object = (ObservableInt)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        boolean bl = true;
        if (27 == n) {
            this.setLabelModel((AppPickerViewModel)object);
            return bl;
        }
        if (371 == n) {
            this.setIconModel((ContentBinder)object);
            return bl;
        }
        if (20 != n) return false;
        this.setAppModel((AppItemViewModel)object);
        return bl;
    }

    @Override
    public final void setAppModel(AppItemViewModel appItemViewModel) {
        // Registering under slot 7 first makes later property changes on the new model arrive in
        // onFieldChange. Bit 128 then forces every section that reads the app model to recompute
        // on the next pass.
        this.updateRegistration(7, appItemViewModel);
        this.appModel = appItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        // Reports the variable change to the binding's own observers before the rebind is
        // scheduled; requestRebind defers executeBindings rather than running it here.
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public final void setLabelModel(AppPickerViewModel appPickerViewModel) {
        // Same sequence as setAppModel, using slot 5 and bit 32, so the header and selection
        // sections rerun against the new picker model.
        this.updateRegistration(5, appPickerViewModel);
        this.labelModel = appPickerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    @Override
    public final void setIconModel(ContentBinder contentBinder) {
        // Same sequence using slot 6 and bit 64; this reruns the shape, size and translation
        // sections that depend on dpToPx and the factories.
        this.updateRegistration(6, contentBinder);
        this.iconModel = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(371);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int n, View object) {
        if (n != 1) {
            if (n != 2) return;
            {
                AppItemViewModel appItemViewModel = this.appModel;
                AppPickerViewModel appPickerViewModel = this.labelModel;
                if (appPickerViewModel == null) return;
                appPickerViewModel.toggleSelection(appItemViewModel);
                return;
            }
        }
        {
            AppPickerViewModel appPickerViewModel = this.labelModel;
            if (appPickerViewModel == null) return;
            appPickerViewModel.showAppTouchHint();
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppPickerViewModel labelModel = this.labelModel;
        ContentBinder iconModel = this.iconModel;
        AppItemViewModel appModel = this.appModel;
        ObservableArrayList selectedApps;
        String headerText;
        ObservableField header;
        // 0x210a6 joins the header mask 0x210a2 (full, app property 266, app model, picker model,
        // header) with the selection mask 0x200a4 (full, app model, picker model, selected list).
        if ((0x210a6L & dirty) != 0L) {
            if ((dirty & 0x210a2L) != 0L) {
                if (labelModel != null) {
                    header = labelModel.header;
                } else {
                    header = null;
                }
                // Re-registers slot 1 on whichever header field the current picker model holds, so
                // edits to the header string reach onFieldChange as bit 2.
                this.updateRegistration(1, header);
                if (header != null) {
                    headerText = (String)header.get();
                } else {
                    headerText = null;
                }
            } else {
                header = null;
                headerText = null;
            }
            if ((dirty & 0x200a4L) != 0L) {
                if (labelModel != null) {
                    selectedApps = labelModel.selectedApps;
                } else {
                    selectedApps = null;
                }
                this.updateRegistration(2, selectedApps);
            } else {
                selectedApps = null;
            }
        } else {
            header = null;
            headerText = null;
            selectedApps = null;
        }
        float largeOffset;
        float cardElevation;
        float labelAlpha;
        float overlayAlpha;
        float cardWidth;
        float summaryAlpha;
        float containerShift;
        float cornerRadius;
        float detailAlpha;
        float cardHeight;
        // 0x203d9 covers every input of the card geometry: the full rebind, content width, app
        // property 374, app model, content binder, factories, overlay height and content height.
        if ((0x203d9L & dirty) != 0L) {
            long shapeDirty = dirty & 0x20050L;
            float radiusPx;
            float elevationPx;
            // The 6dp corner radius and 5dp elevation are converted only when the shape mask
            // 0x20050 (full, content binder, factories) is set; otherwise the zeros are never
            // applied, because the views are only written under the same mask.
            if (shapeDirty != 0L && iconModel != null) {
                radiusPx = iconModel.dpToPx(6.0f);
                elevationPx = iconModel.dpToPx(5.0f);
            } else {
                radiusPx = 0.0f;
                elevationPx = 0.0f;
            }
            long sizeDirty = dirty & 0x20159L;
            int overlayHeight;
            float contentHeight;
            float contentWidth;
            if (sizeDirty != 0L) {
                ObservableInt contentHeightValue;
                ObservableInt overlayHeightValue;
                ObservableInt contentWidthValue;
                if (iconModel != null) {
                    contentHeightValue = ContentBinder.trackHeight(this.iconHolder);
                    overlayHeightValue = ContentBinder.trackHeight(this.overlayView);
                    contentWidthValue = ContentBinder.trackWidth(this.iconHolder);
                } else {
                    overlayHeightValue = null;
                    contentWidthValue = null;
                    contentHeightValue = null;
                }
                // The three tracked sizes are registered under slots 0, 3 and 8; any of them
                // changing sets a bit in 0x20159 and the card size is recomputed.
                this.updateRegistration(0, contentHeightValue);
                this.updateRegistration(3, overlayHeightValue);
                this.updateRegistration(8, contentWidthValue);
                // A missing tracker counts as 0 pixels, so with no content binder the card is
                // sized from zero.
                int heightPx = contentHeightValue != null ? contentHeightValue.get() : 0;
                overlayHeight = overlayHeightValue != null ? overlayHeightValue.get() : 0;
                int widthPx = contentWidthValue != null ? contentWidthValue.get() : 0;
                contentHeight = heightPx;
                contentWidth = widthPx;
            } else {
                overlayHeight = 0;
                contentWidth = 0.0f;
                contentHeight = 0.0f;
            }
            FactoryCache factories;
            if (iconModel != null) {
                factories = iconModel.defaultFactory;
                largeOffset = iconModel.dpToPx(16.0f);
            } else {
                largeOffset = 0.0f;
                factories = null;
            }
            // The factory cache is re-registered whenever this section runs, so replacing the
            // content binder's factory moves the observation to the new cache.
            this.updateRegistration(4, factories);
            if (sizeDirty != 0L) {
                Interpolation touch;
                if (factories != null) {
                    touch = (Tween)factories.get(com.mirotra.nq.R.id.a_app_touch);
                } else {
                    touch = null;
                }
                // The alpha, radius and elevation values need both the touch tween and the shape
                // mask; without the tween they all stay 0, which hides the summary, overlay, label
                // and detail views.
                if (shapeDirty != 0L && touch != null) {
                    overlayAlpha = touch.blendIntPair(0, 1);
                    detailAlpha = touch.blendIntPair(1, 0);
                    cornerRadius = touch.blendIntFloat(0, radiusPx);
                    cardElevation = touch.blendIntFloat(0, elevationPx);
                    summaryAlpha = touch.mixToOne(0.8);
                    labelAlpha = touch.blendWithInt(0.8f, 1);
                } else {
                    summaryAlpha = 0.0f;
                    labelAlpha = 0.0f;
                    overlayAlpha = 0.0f;
                    cornerRadius = 0.0f;
                    cardElevation = 0.0f;
                    detailAlpha = 0.0f;
                }
                float heightShift;
                float widthShift;
                if (touch != null) {
                    // The card shrinks by the touch tween's blend of the overlay height and of the
                    // 16dp offset. For example, if the content is 200 px tall and the blend gives
                    // 40, the card height is 160.
                    heightShift = touch.blendIntPair(overlayHeight, 0);
                    widthShift = touch.blendIntFloat(0, largeOffset);
                } else {
                    heightShift = 0.0f;
                    widthShift = 0.0f;
                }
                cardHeight = contentHeight - heightShift;
                cardWidth = contentWidth - widthShift;
            } else {
                summaryAlpha = 0.0f;
                labelAlpha = 0.0f;
                cardWidth = 0.0f;
                overlayAlpha = 0.0f;
                cardHeight = 0.0f;
                cornerRadius = 0.0f;
                cardElevation = 0.0f;
                detailAlpha = 0.0f;
            }
            // 0x202d0 is the translation mask: full rebind, app property 374, app model, content
            // binder and factories.
            if ((dirty & 0x202d0L) != 0L) {
                Interpolation filterOpen;
                if (factories != null) {
                    filterOpen = (Tween)factories.get(com.mirotra.nq.R.id.a_app_filter_open);
                } else {
                    filterOpen = null;
                }
                // The filter-open tween blends from 0 towards minus 16dp; the result is combined
                // with a further minus 16dp below for the container's vertical translation.
                float negativeOffset = -largeOffset;
                if (filterOpen != null) {
                    containerShift = filterOpen.blendIntFloat(0, negativeOffset);
                } else {
                    containerShift = 0.0f;
                }
            } else {
                containerShift = 0.0f;
            }
        } else {
            summaryAlpha = 0.0f;
            labelAlpha = 0.0f;
            containerShift = 0.0f;
            cardWidth = 0.0f;
            largeOffset = 0.0f;
            overlayAlpha = 0.0f;
            cardHeight = 0.0f;
            detailAlpha = 0.0f;
            cardElevation = 0.0f;
            cornerRadius = 0.0f;
        }
        boolean nameMissing;
        CharSequence summaryText;
        boolean selected;
        Drawable iconDrawable;
        float iconScale;
        String label;
        float containerTranslation;
        boolean extraVisible;
        // 0x3fef6 is the union of every app-model and picker-model mask used below, so the whole
        // block is skipped when only size or shape inputs changed.
        if ((dirty & 0x3fef6L) != 0L) {
            // 0x20480 (full, app property 123, app model) drives the icon drawable and its scale,
            // both read from the model's selection state. A null state gives no drawable and a
            // scale of 0.
            if ((dirty & 0x20480L) != 0L) {
                ThemeCache.DrawableFloatPair selectionState;
                if (appModel != null) {
                    selectionState = appModel.selectionState;
                } else {
                    selectionState = null;
                }
                if (selectionState != null) {
                    iconScale = selectionState.scale;
                    iconDrawable = selectionState.drawable;
                } else {
                    iconDrawable = null;
                    iconScale = 0.0f;
                }
            } else {
                iconDrawable = null;
                iconScale = 0.0f;
            }
            if ((dirty & 0x238a2L) != 0L) {
                String packageName;
                if (appModel != null) {
                    label = appModel.label;
                    packageName = appModel.packageName;
                } else {
                    label = null;
                    packageName = null;
                }
                // The label counts as missing when it equals the package name. Because
                // TextUtils.equals treats two nulls as equal, a null app model also counts as
                // missing and shows the no-name string.
                nameMissing = TextUtils.equals(label, packageName);
                if ((dirty & 0x21880L) != 0L) {
                    // The derived bits record which branch of the name check was taken; 0x100000,
                    // set when a real label exists, later enables the buildLabel call for the
                    // detail text.
                    dirty |= nameMissing ? 524288L : 262144L;
                }
                if ((dirty & 0x238a2L) != 0L) {
                    if (nameMissing) {
                        dirty |= 0x200000L;
                    } else {
                        dirty |= 0x100000L;
                    }
                }
                if ((dirty & 0x210a2L) != 0L) {
                    // The summary shows the package name with the current header text passed as
                    // the string to highlight; it is rebuilt only under 0x210a2.
                    summaryText = SpanUtils.highlightWithAccent(this.getRoot().getContext(), packageName, headerText);
                } else {
                    summaryText = null;
                }
            } else {
                summaryText = null;
                nameMissing = false;
                label = null;
            }
            if ((dirty & 0x200a4L) != 0L) {
                PackageUser app = appModel != null ? appModel.app : null;
                if (selectedApps != null) {
                    // The checkbox state comes from whether the app model's PackageUser is in the
                    // picker's selected list. A null list means unchecked.
                    selected = selectedApps.contains(app);
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
            extraVisible = (dirty & 0x24080L) != 0L ? !TextUtils.isEmpty(null) : false;
            if ((dirty & 0x202d0L) != 0L) {
                // Example: with a 16dp offset of 48 px and a tween result of -48, the container
                // moves up by 96 px; with a tween result of 0 it moves up by 48 px.
                containerTranslation = containerShift + (0.0f - largeOffset);
            } else {
                containerTranslation = 0.0f;
            }
        } else {
            containerTranslation = 0.0f;
            summaryText = null;
            iconScale = 0.0f;
            iconDrawable = null;
            selected = false;
            label = null;
            extraVisible = false;
            nameMissing = false;
        }
        long labelDirty = dirty & 0x21880L;
        String labelText;
        // Under 0x21880 (full, app properties 266 and 28, app model) the label view shows either
        // the model's label or the no-name string resource.
        if (labelDirty != 0L) {
            if (nameMissing) {
                labelText = this.labelView.getResources().getString(com.mirotra.nq.R.string.no_name_app);
            } else {
                labelText = label;
            }
        } else {
            labelText = null;
        }
        CharSequence detailText;
        // Runs only when the name check found a real label. The header is looked up again so
        // buildLabel gets the current query, falling back to the text read earlier.
        if ((dirty & 0x100000L) != 0L) {
            int flagBits = appModel != null ? appModel.flagBits : 0;
            if (labelModel != null) {
                header = labelModel.header;
            }
            this.updateRegistration(1, header);
            String query = header != null ? (String)header.get() : headerText;
            if (appModel != null) {
                detailText = appModel.buildLabel(flagBits, label, query);
            } else {
                detailText = null;
            }
        } else {
            detailText = null;
        }
        long detailDirty = dirty & 0x238a2L;
        // When the name is missing, the no-name string replaces the built label. Outside the
        // 0x238a2 mask the detail view is left untouched.
        if (detailDirty != 0L) {
            if (nameMissing) {
                detailText = this.detailView.getResources().getString(com.mirotra.nq.R.string.no_name_app);
            }
        } else {
            detailText = null;
        }
        if ((dirty & 0x20050L) != 0L) {
            // setElevation is API 21 and setAlpha API 11, so those calls are guarded by version
            // and are skipped on older platforms.
            if (Build.VERSION.SDK_INT >= 21) {
                this.cardView.setElevation(cardElevation);
            }
            View card = this.cardView;
            // All four corners get the same blended radius, and the fill colour comes from the
            // background_vibrant colour resource.
            ShapeBindings.applyShapeStyle(card, null, cornerRadius, cornerRadius, cornerRadius, cornerRadius, null, 0.0f, 0.0f, 0.0f,
                    ViewDataBinding.getColorFromResource(card, com.mirotra.nq.R.color.background_vibrant));
            if (Build.VERSION.SDK_INT >= 11) {
                this.summaryView.setAlpha(summaryAlpha);
                this.overlayView.setAlpha(overlayAlpha);
                this.labelView.setAlpha(labelAlpha);
                this.detailView.setAlpha(detailAlpha);
            }
        }
        if ((dirty & 0x20159L) != 0L) {
            // Only width and height are set; the null margins leave the existing margins in place.
            LayoutBindings.setMarginsAndSize(this.cardView, null, null, null, null, cardWidth, cardHeight);
        }
        // The click listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirty & 0x20000L) != 0L) {
            this.checkBox.setOnClickListener(this.clickListener2);
            this.container.setOnClickListener(this.clickListener1);
        }
        if ((dirty & 0x200a4L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
        if ((dirty & 0x210a2L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryView, summaryText);
        }
        if ((dirty & 0x20480L) != 0L) {
            this.iconImage.setImageDrawable(iconDrawable);
            if (Build.VERSION.SDK_INT >= 11) {
                this.iconImage.setScaleX(iconScale);
                this.iconImage.setScaleY(iconScale);
            }
        }
        if ((dirty & 0x202d0L) != 0L && Build.VERSION.SDK_INT >= 11) {
            this.container.setTranslationY(containerTranslation);
        }
        // Under 0x24080 the spacer, subtitle and action views share one visibility flag, and the
        // action text is cleared.
        if ((dirty & 0x24080L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.spacer, extraVisible);
            LayoutBindings.setVisibleOrGone(this.subtitleView, extraVisible);
            TextViewBindingAdapter.setText(this.actionView, null);
            LayoutBindings.setVisibleOrGone(this.actionView, extraVisible);
        }
        // The title and caption texts are cleared when app properties 77 and 75 change,
        // respectively, or on a full rebind.
        if ((dirty & 0x28080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
        if ((dirty & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, null);
        }
        if (labelDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if (detailDirty != 0L) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including the bit 0x20000 set by invalidateAll, counts as a pending
        // binding.
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing all flags with the full-rebind bit is enough, because each mask in
            // executeBindings includes 0x20000; the only step outside them, buildLabel, follows
            // from the name check that the full rebind triggers.
            this.dirtyFlags = 131072L;
        }
        this.requestRebind();
    }
}
