/*
 * Binds a label row, made of an icon, a label, a secondary text and a leading space, to four
 * variables. Three of them get observers through numbered slots 0 to 2; slots 3 to 6 track nested
 * observables that `executeBindings` itself registers as it reads them. `onFieldChange` turns each
 * slot and property into a dirty bit. `executeBindings` uses those bits to recompute a blur alpha,
 * selection-driven rotation and alphas, the expanded background, the label and the filter summary.
 * Bits: 1 fifth view, 2 sixth view, 4 first text, 8 default factory, 16 summary field, 32 listener
 * slot, 64 selected state, 128 second text, 256/512 sixth-view fields 40/155, 1024 full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.binding3.TextItemBinding;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import androidx.databinding.adapters.TextViewBindingAdapter;
import notification.history.NotificationLabelItem;

import com.mirotra.nq.R;

public final class LabelItemBinding extends TextItemBinding {
    /**
     * Lists views found by resource id rather than by binding tag; `start_space` is placed at
     * `bindings[4]`.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-set; the constructor's `invalidateAll` replaces it with 1024. All access is under
     * `synchronized (this)`.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.start_space, 4);
    }

    public LabelItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private LabelItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Array slots map as `bindings[3]` icon, `bindings[1]` label, `bindings[2]` secondary text
        // and `bindings[4]` space, with the root at `bindings[0]`.
        super(component, root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (Space) bindings[4]);
        ((ImageView) this.firstView).setTag((Object) null);
        ((TextView) this.secondView).setTag((Object) null);
        ((TextView) this.thirdView).setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 lies in every mask tested in `executeBindings`, so a full rebind recomputes
            // every view property.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are registered by the setters; slots 3, 4, 5 and 6 are registered during
        // `executeBindings` for the nested objects it reads.
        switch (localFieldId) {
            case 0:
                return onChangeFifthView((ContentBinder) object, fieldId);
            case 1:
                return onChangeSixthView((NotificationLabelItem) object, fieldId);
            case 2:
                return onChangeFirstText((NotificationFilterViewModel) object, fieldId);
            case 3:
                return onChangeContainingBindingDefaultFactory((FactoryCache) object, fieldId);
            case 4:
                return onChangeFirstTextScrollBarState((StringObservable) object, fieldId);
            case 5:
                return onChangeSixthViewListener((NotificationLabelItem) object, fieldId);
            case 6:
                return onChangeSixthViewSelectedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeSecondText((MuteStatusPage) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFifthView(ContentBinder fifthView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSixthView(NotificationLabelItem sixthView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 155) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    private boolean onChangeFirstText(NotificationFilterViewModel firstText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainingBindingDefaultFactory(FactoryCache containingBindingDefaultFactory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstTextScrollBarState(StringObservable firstTextScrollBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSixthViewListener(NotificationLabelItem sixthView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSixthViewSelectedState(androidx.databinding.ObservableBoolean selectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(MuteStatusPage secondText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (371 == variableId) {
            setFifthView((ContentBinder) variable);
        } else if (370 == variableId) {
            setSixthView((NotificationLabelItem) variable);
        } else if (299 == variableId) {
            setFirstText((NotificationFilterViewModel) variable);
        } else if (357 != variableId) {
            return false;
        } else {
            // `secondText` is assigned without an observer, dirty bit or rebind request, unlike
            // the other three variables.
            this.secondText = (MuteStatusPage) variable;
        }
        return true;
    }

    public void setFifthView(ContentBinder FifthView) {
        // Registering in slot 0 drops the observer on the previous value and listens to the new
        // one, so its changes come back as `onFieldChange(0, …)`.
        updateRegistration(0, FifthView);
        this.fifthView = FifthView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    public void setSixthView(NotificationLabelItem SixthView) {
        updateRegistration(1, SixthView);
        this.sixthView = SixthView;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }

    public void setFirstText(NotificationFilterViewModel FirstText) {
        updateRegistration(2, FirstText);
        this.firstText = FirstText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(299);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a change made during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentBinder FifthView = (ContentBinder) this.fifthView;
        NotificationLabelItem SixthView = (NotificationLabelItem) this.sixthView;
        NotificationFilterViewModel FirstText = (NotificationFilterViewModel) this.firstText;
        float alpha = 0.0f;
        FactoryCache defaultFactory;
        float blurAlpha;
        // 1099 = 1024 + 64 + 8 + 2 + 1: the factory and both tweens depend on the fifth view, the
        // sixth view, the factory and the selected state.
        if ((dirtyFlags & 1099) != 0) {
            if (FifthView != null) {
                defaultFactory = FifthView.defaultFactory;
            } else {
                defaultFactory = null;
            }
            // Re-registering slot 3 on each pass keeps the observer attached to the current
            // factory; a null factory clears the slot.
            updateRegistration(3, defaultFactory);
            // 1033 = 1024 + 8 + 1: the blur tween depends only on the fifth view and its factory.
            if ((dirtyFlags & 1033) != 0) {
                Tween tweenBlur;
                if (defaultFactory != null) {
                    tweenBlur = (Tween) defaultFactory.get(R.id.a_blur);
                } else {
                    tweenBlur = null;
                }
                Interpolation easingBlur;
                if (tweenBlur != null) {
                    easingBlur = tweenBlur.withEasing(EasingType.Decelerate);
                } else {
                    easingBlur = null;
                }
                if (easingBlur != null) {
                    // Any null along the factory → tween → easing chain leaves `blurAlpha` at 0,
                    // and that value is still applied to the root at the end.
                    blurAlpha = easingBlur.blendIntFloat(1, 0.6f);
                } else {
                    blurAlpha = 0.0f;
                }
            } else {
                blurAlpha = 0.0f;
            }
        } else {
            defaultFactory = null;
            blurAlpha = 0.0f;
        }
        boolean thirdViewVisible = false;
        boolean expanded;
        Drawable background;
        float rotation;
        float alpha2;
        String label;
        // 1899 gathers every bit that the expanded state, the selection tweens or the label depend
        // on.
        if ((1899 & dirtyFlags) != 0) {
            // 1314 = 1024 + 256 + 32 + 2; a null sixth view counts as not expanded.
            if ((dirtyFlags & 1314) != 0) {
                if (SixthView != null) {
                    expanded = SixthView.expanded;
                } else {
                    expanded = false;
                }
                if ((dirtyFlags & 1282) != 0) {
                    // The bits 2048 to 16384 record the branch taken; every mask tested later is
                    // below 2048, so they do not affect which views update.
                    dirtyFlags |= expanded ? 4096 : 2048;
                }
                if ((dirtyFlags & 1314) != 0) {
                    dirtyFlags |= expanded ? 16384 : 8192;
                }
                // 1282 = 1024 + 256 + 2: an expanded label gets `bg_label`, otherwise
                // `bg_label_unselectable`.
                background = (dirtyFlags & 1282) != 0
                        ? (expanded ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_label)
                        : AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_label_unselectable)) : null;
            } else {
                background = null;
                expanded = false;
            }
            if ((dirtyFlags & 1099) != 0) {
                androidx.databinding.ObservableBoolean selectedState;
                if (SixthView != null) {
                    selectedState = SixthView.selectedState;
                } else {
                    selectedState = null;
                }
                // Slot 6 follows the current sixth view's `selectedState`, so toggling it sets bit
                // 64 and reruns this block.
                updateRegistration(6, selectedState);
                // The tween for the selection is looked up in the factory by the id that
                // `registerObserver` returns; a null fifth view gives id 0.
                int tweenId = FifthView != null ? FifthView.registerObserver(selectedState) : 0;
                Tween tweenSelected;
                if (defaultFactory != null) {
                    tweenSelected = (Tween) defaultFactory.get(tweenId);
                } else {
                    tweenSelected = null;
                }
                if (tweenSelected != null) {
                    // With the tween present, the icon rotation is given the ends -90 and 0, the
                    // icon and label alpha the ends 1 and 0.6, and the secondary text alpha the
                    // ends 1 and 0.8. Without it, rotation and alphas stay 0.
                    rotation = tweenSelected.blendIntPair(-90, 0);
                    alpha = tweenSelected.blendFloats(1.0f, 0.8f);
                    alpha2 = tweenSelected.blendFloats(1.0f, 0.6f);
                } else {
                    alpha2 = 0.0f;
                    rotation = 0.0f;
                }
            } else {
                alpha2 = 0.0f;
                rotation = 0.0f;
            }
            // 1538 = 1024 + 512 + 2: the label is reread only when the sixth view, its field 155
            // or everything changed.
            label = (dirtyFlags & 1538) != 0 && SixthView != null ? SixthView.label : null;
        } else {
            alpha2 = 0.0f;
            rotation = 0.0f;
            label = null;
            alpha = 0.0f;
            background = null;
            expanded = false;
        }
        // 1044 = 1024 + 16 + 4: the summary depends on the first text and its `filterSummary`
        // field.
        long scrollBarFlags = dirtyFlags & 1044;
        String scrollBarText;
        if (scrollBarFlags != 0) {
            androidx.databinding.ObservableField scrollBarState;
            if (FirstText != null) {
                scrollBarState = FirstText.filterSummary;
            } else {
                scrollBarState = null;
            }
            // Slot 4 follows the current `filterSummary` field, so changing its value sets bit 16
            // and refreshes the secondary text.
            updateRegistration(4, scrollBarState);
            if (scrollBarState != null) {
                scrollBarText = (String) scrollBarState.get();
            } else {
                scrollBarText = null;
            }
            // `TextUtils.isEmpty` is true for both null and "", so the secondary text is hidden in
            // either case.
            thirdViewVisible = !TextUtils.isEmpty(scrollBarText);
        } else {
            scrollBarText = null;
        }
        long clickFlags = dirtyFlags & 1314;
        if (clickFlags != 0) {
            // Only expanded labels act as their own click listener.
            if (!expanded) {
                SixthView = null;
            }
            // Registering null in slot 5 when the label is collapsed removes any earlier
            // listener-slot observer.
            updateRegistration(5, SixthView);
        } else {
            // Nulling here has no effect on the views, since the click update below runs under the
            // same `clickFlags` test.
            SixthView = null;
        }
        if ((dirtyFlags & 1282) != 0) {
            // The icon shows only for expanded labels, together with the matching background.
            LayoutBindings.setVisibleOrGone((ImageView) this.firstView, expanded);
            this.rootLayout.setBackground(background);
        }
        // Rotation and alpha setters need API 11; the label and icon share `alpha2`, while the
        // secondary text uses `alpha`.
        if ((1099 & dirtyFlags) != 0 && VERSION.SDK_INT >= 11) {
            ((ImageView) this.firstView).setRotation(rotation);
            ((ImageView) this.firstView).setAlpha(alpha2);
            ((TextView) this.secondView).setAlpha(alpha2);
            ((TextView) this.thirdView).setAlpha(alpha);
        }
        if ((dirtyFlags & 1538) != 0) {
            TextViewBindingAdapter.setText((TextView) this.secondView, label);
        }
        if (scrollBarFlags != 0) {
            LayoutBindings.setVisibleOrGone((TextView) this.thirdView, thirdViewVisible);
            TextViewBindingAdapter.setText((TextView) this.thirdView, scrollBarText);
        }
        // The blur alpha fades the whole row, on top of the per-view alphas set above.
        if ((dirtyFlags & 1033) != 0 && VERSION.SDK_INT >= 11) {
            this.rootLayout.setAlpha(blurAlpha);
        }
        if (clickFlags != 0) {
            // Passing null here removes the listener, so a collapsed label does not respond to
            // taps.
            this.rootLayout.setOnClickListener(SixthView);
        }
    }
}
