/*
 * Binds a FilterCard rule row. The switch is bound two ways with the card's enabledState, the
 * caption comes from ruleName, and the subtitle is a description that fades in or out with the
 * RuleListFragment's toggle state. An optional matched-text action has its own click handler, and
 * colours, switch alpha, top padding and a margin are derived from the card. Observed sources set
 * bits in sOldValue through onFieldChange or setVariable. executeBindings takes those bits, adds
 * derived bits for padding and margin choices, and applies only what changed, while
 * checkedListener and RuleClickListener carry switch changes and row clicks back to the model.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ViewFadeBindings;
import app.chartdata.LongClickHandler;
import app.chartdata.RuleListFragment;
import app.filter.FilterCard;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.ui.click.ClickActionHandler;
import app.ui.click.DrawableHolder;
import com.mirotra.nq.R;

public final class RuleItemBinding extends RowBinding  {

    /**
     * Created lazily in executeBindings and reused after that, with each pass pointing it at the
     * current model.
     */
    public RuleClickListener clickHandler;
    /**
     * Reverse half of the switch binding: it copies isChecked into model.enabledState and skips
     * null links. The write sets bit 8 through onChangeModelEnabledState, so the checked state and
     * tooltip are applied again, and CompoundButtonBindingAdapter.setChecked does nothing when the
     * state already matches.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = ((SwitchCompat) RuleItemBinding.this.barrier).isChecked();
            FilterCard model = (FilterCard) RuleItemBinding.this.model;
            if (model != null) {
                ObservableBoolean enabledState = model.enabledState;
                if (enabledState != null) {
                    enabledState.set(checked);
                }
            }
        }
    };
    // Bit set of the bindings that still have to be executed.
    public long sOldValue;
    public FilterCard model;
    public ContentBinder contentBinder;
    public RuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the six tagged views under root, and the private constructor passes
        // them to the RowBinding constructor in the order shown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private RuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2], (View)bindings[5], (SwitchCompat)bindings[4], (TextView)bindings[1]);
        // Every bit starts set until invalidateAll, at the end of the constructor, narrows them to
        // the full-refresh bit 0x1000 and schedules the first pass.
        this.sOldValue = -1L;
        ((ConstraintLayout)this.rowLayout).setTag(null);
        ((TextView)this.titleView).setTag(null);
        ((TextView)this.subtitleView).setTag(null);
        ((View)this.iconView).setTag(null);
        ((SwitchCompat) this.barrier).setTag(null);
        ((TextView)this.captionView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Each card property change sets the bit of the view that reads it: 193 the long-click
     * listener (0x40), 275 the top padding (0x80), 179 the caption (0x100), 95 the switch state
     * (8, the same bit as the state object itself), 74 the subtitle (0x200), 58 the action text
     * (0x400) and 202 the action click handler (0x800). Id 0 marks the whole card.
     */
    private boolean onChangeModel(FilterCard model, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 1L;
            }

            return true;
        } else if(fieldId == 193) {
            synchronized(this) {
                this.sOldValue |= 0x40L;
            }

            return true;
        } else if(fieldId == 275) {
            synchronized(this) {
                this.sOldValue |= 0x80L;
            }

            return true;
        } else if(fieldId == 179) {
            synchronized(this) {
                this.sOldValue |= 0x100L;
            }

            return true;
        } else if(fieldId == 95) {
            synchronized(this) {
                this.sOldValue |= 8L;
            }

            return true;
        } else if(fieldId == 74) {
            synchronized(this) {
                this.sOldValue |= 0x200L;
            }

            return true;
        } else if(fieldId == 58) {
            synchronized(this) {
                this.sOldValue |= 0x400L;
            }

            return true;
        } else if(fieldId == 202) {
            synchronized(this) {
                this.sOldValue |= 0x800L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentBinderTweens(FactoryCache tweens, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentModel(RuleListFragment contentModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelEnabledState(ObservableBoolean observableBoolean, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 17 shares bit 2 with a change inside the tween cache, so both redo the tween lookup
     * and the colours. Id 0 marks the binder itself with 0x10, which also refreshes the padding
     * and margin that use its dpToPx.
     */
    private boolean onChangeContentBinder(ContentBinder contentBinder, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 0x10L;
            }

            return true;
        } else if(fieldId == 17) {
            synchronized(this) {
                this.sOldValue |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentModelToggleState(ObservableBoolean observableBoolean, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.sOldValue |= 0x20L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeModel((FilterCard)object, fieldId);
            case 1:
                return this.onChangeContentBinderTweens((FactoryCache)object, fieldId);
            case 2:
                return this.onChangeContentModel((RuleListFragment)object, fieldId);
            case 3:
                return this.onChangeModelEnabledState((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeContentBinder((ContentBinder)object, fieldId);
            case 5:
                return this.onChangeContentModelToggleState((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if(370 == variableId) {
            FilterCard model = (FilterCard) value;
            updateRegistration(0, model);
            this.model = model;
            synchronized(this) {
                this.sOldValue |= 1L;
            }
            notifyPropertyChanged(370);
            requestRebind();
        } else if(113 == variableId) {
            RuleListFragment contentModel = (RuleListFragment) value;
            updateRegistration(2, contentModel);
            this.contentModel = contentModel;
            synchronized(this) {
                this.sOldValue |= 4L;
            }
            notifyPropertyChanged(113);
            requestRebind();
        } else if(371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) value;
            updateRegistration(4, contentBinder);
            this.contentBinder = contentBinder;
            synchronized(this) {
                this.sOldValue |= 0x10L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change during the pass sets new bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.sOldValue;
            this.sOldValue = 0L;
        }
        FilterCard model = (FilterCard) this.model;
        RuleListFragment contentModel = (RuleListFragment) this.contentModel;
        ContentBinder contentBinder = this.contentBinder;
        ClickActionHandler actionClickHandler;
        RuleClickListener cardClickListener;
        int firstItem;
        ObservableBoolean enabledState;
        LongClickHandler longClickHandler;
        CharSequence subtitle;
        SpannableString actionText;
        boolean actionTextEmpty;
        boolean actionVisible;
        String caption;
        String tooltip;
        boolean enabled;
        // 0x1fdb holds every bit that feeds card-derived values, so a change only to the content
        // model (4) or its toggle (0x20) skips this block.
        if ((0x1fdbL & dirtyFlags) != 0L) {
            actionClickHandler = (dirtyFlags & 0x1801L) != 0L && model != null ? model.clickActionHandler : null;
            if ((dirtyFlags & 0x1001L) != 0L && model != null) {
                // One listener per binding is kept in clickHandler and retargeted at the current
                // card, so a rebind allocates nothing new. With a null model the row's click
                // listener is set to null.
                cardClickListener = this.clickHandler;
                if (cardClickListener == null) {
                    cardClickListener = new RuleClickListener();
                    this.clickHandler = cardClickListener;
                }
                cardClickListener.filterCard = model;
            } else {
                cardClickListener = null;
            }
            if ((dirtyFlags & 0x1101L) != 0L && model != null) {
                caption = model.ruleName;
            } else {
                caption = null;
            }
            // Position 0, or a null model, counts as the first item and adds bit 0x4000 (0dp top
            // padding). Any other position adds 0x2000 (16dp). For example, position 3 gives
            // firstItem 0 and bit 0x2000, and later paddingTop becomes dpToPx(16).
            long paddingCheck = dirtyFlags & 0x1091L;
            if (paddingCheck != 0L) {
                if ((model != null ? model.position : 0) == 0) {
                    firstItem = 1;
                } else {
                    firstItem = 0;
                }
                if (paddingCheck != 0L) {
                    if (firstItem != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                firstItem = 0;
            }
            if ((dirtyFlags & 0x101bL) != 0L) {
                if (model != null) {
                    enabledState = model.enabledState;
                } else {
                    enabledState = null;
                }
                // Slot 3 follows the card's current enabledState object, so replacing the model
                // moves the observation as well.
                updateRegistration(3, enabledState);
                long enabledCheck = dirtyFlags & 0x1009L;
                if (enabledCheck != 0L) {
                    if (enabledState != null) {
                        enabled = enabledState.get();
                    } else {
                        enabled = false;
                    }
                    if (enabledCheck != 0L) {
                        dirtyFlags |= enabled ? 65536L : 32768L;
                    }
                    // The tooltip text follows the switch state, and a null enabledState is read
                    // as disabled.
                    tooltip = ((SwitchCompat) this.barrier).getResources()
                            .getString(enabled ? R.string.tool_tips_rule_enable : R.string.tool_tips_rule_disable);
                } else {
                    tooltip = null;
                    enabled = false;
                }
            } else {
                tooltip = null;
                enabledState = null;
                enabled = false;
            }
            longClickHandler = (dirtyFlags & 0x1041L) != 0L && model != null ? model.lifecycleHelper : null;
            subtitle = (dirtyFlags & 0x1201L) != 0L && model != null ? model.description : null;
            // Empty or null matched text adds 0x40000 and hides the action. Non-empty text adds
            // 0x20000 and shows it with that text.
            long actionCheck = dirtyFlags & 0x1411L;
            if (actionCheck != 0L) {
                if (model != null) {
                    actionText = model.matchedText;
                } else {
                    actionText = null;
                }
                actionTextEmpty = TextUtils.isEmpty(actionText);
                if (actionCheck != 0L) {
                    if (actionTextEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                actionVisible = (dirtyFlags & 0x1401L) != 0L ? !actionTextEmpty : false;
            } else {
                actionText = null;
                actionVisible = false;
                actionTextEmpty = false;
            }
        } else {
            tooltip = null;
            actionClickHandler = null;
            cardClickListener = null;
            caption = null;
            subtitle = null;
            enabledState = null;
            longClickHandler = null;
            enabled = false;
            firstItem = 0;
            actionText = null;
            actionVisible = false;
            actionTextEmpty = false;
        }
        // The subtitle is visible unless the toggle's ObservableBoolean is true. With no content
        // model, toggle state or boolean, it counts as visible.
        long toggleFlags = dirtyFlags & 0x1024L;
        boolean subtitleVisible;
        if (toggleFlags != 0L) {
            DrawableHolder toggleState;
            if (contentModel != null) {
                toggleState = contentModel.toggleState;
            } else {
                toggleState = null;
            }
            ObservableBoolean collapsed;
            if (toggleState != null) {
                collapsed = toggleState.state;
            } else {
                collapsed = null;
            }
            // Slot 5 follows the nested boolean, so a collapse or expand alone (bit 0x20) rebinds
            // only the subtitle visibility.
            updateRegistration(5, collapsed);
            subtitleVisible = !(collapsed != null ? collapsed.get() : false);
        } else {
            subtitleVisible = false;
        }
        long colorFlags = dirtyFlags & 0x101bL;
        int actionTint;
        int actionTextColor;
        int captionTextColor;
        float switchAlpha;
        // Labelled block: when a tween is found, the colours are computed and the block is left.
        // Otherwise execution falls through to the zero defaults, so with colorFlags set but no
        // tween, colour 0 and alpha 0 are applied below.
        colors: {
            if (colorFlags != 0L) {
                int stateIndex;
                FactoryCache tweens;
                if (contentBinder != null) {
                    // The int returned for enabledState is the key of the tween in the binder's
                    // FactoryCache. Without a binder there is no cache, so no tween is found.
                    stateIndex = contentBinder.registerObserver(enabledState);
                    tweens = contentBinder.defaultFactory;
                } else {
                    tweens = null;
                    stateIndex = 0;
                }
                // Slot 1 watches the cache itself, so a change inside it (bit 2) repeats this
                // lookup.
                updateRegistration(1, tweens);
                Interpolation interpolation = tweens != null ? (Tween) tweens.get(Integer.valueOf(stateIndex)) : null;
                if (interpolation != null) {
                    // Each colour blends a secondary-text resource with an accent resource through
                    // the tween. The title's background tint uses typo_text_accent, while its text
                    // colour below uses colorAccent.
                    actionTint = interpolation.blendInts(ViewDataBinding.getColorFromResource((TextView) this.titleView, R.color.typo_secondary_text),
                            ViewDataBinding.getColorFromResource((TextView) this.titleView, R.color.typo_text_accent));
                    captionTextColor = interpolation.blendInts(ViewDataBinding.getColorFromResource((TextView) this.captionView, R.color.typo_secondary_text),
                            ViewDataBinding.getColorFromResource((TextView) this.captionView, R.color.typo_text_accent));
                    switchAlpha = interpolation.blendWithInt(0.8F, 1);
                    actionTextColor = interpolation.blendInts(ViewDataBinding.getColorFromResource((TextView) this.titleView, R.color.typo_secondary_text),
                            ViewDataBinding.getColorFromResource((TextView) this.titleView, R.color.colorAccent));
                    break colors;
                }
            }
            switchAlpha = 0.0F;
            captionTextColor = 0;
            actionTextColor = 0;
            actionTint = 0;
        }
        float firstTopPadding;
        float topPadding;
        float noActionMargin;
        float actionMargin;
        // These bits were added earlier in this pass, so each dp size is computed only for the
        // branch its view will use. With a null contentBinder every size stays 0.
        if ((dirtyFlags & 0x66000L) != 0L) {
            if ((dirtyFlags & 0x20000L) != 0L && contentBinder != null) {
                actionMargin = contentBinder.dpToPx(12.0F);
            } else {
                actionMargin = 0.0F;
            }
            if ((dirtyFlags & 0x4000L) != 0L && contentBinder != null) {
                firstTopPadding = contentBinder.dpToPx(0.0F);
            } else {
                firstTopPadding = 0.0F;
            }
            if ((dirtyFlags & 0x2000L) != 0L && contentBinder != null) {
                topPadding = contentBinder.dpToPx(16.0F);
            } else {
                topPadding = 0.0F;
            }
            if ((dirtyFlags & 0x40000L) != 0L && contentBinder != null) {
                noActionMargin = contentBinder.dpToPx(8.0F);
            } else {
                noActionMargin = 0.0F;
            }
        } else {
            noActionMargin = 0.0F;
            actionMargin = 0.0F;
            firstTopPadding = 0.0F;
            topPadding = 0.0F;
        }
        long paddingFlags = dirtyFlags & 0x1091L;
        float paddingTop = paddingFlags != 0L ? firstItem != 0 ? firstTopPadding : topPadding : 0.0F;
        long actionFlags = dirtyFlags & 0x1411L;
        float dividerMargin;
        if (actionFlags != 0L) {
            // For example, empty matched text has set 0x40000, so iconView's first margin argument
            // becomes dpToPx(8); text present gives dpToPx(12).
            dividerMargin = actionTextEmpty ? noActionMargin : actionMargin;
        } else {
            dividerMargin = 0.0F;
        }
        if ((dirtyFlags & 0x1001L) != 0L) {
            ((ConstraintLayout) this.rowLayout).setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            ((ConstraintLayout) this.rowLayout).setOnLongClickListener(longClickHandler);
        }
        if (paddingFlags != 0L) {
            ViewBindingAdapter.setPaddingTop((ConstraintLayout) this.rowLayout, paddingTop);
        }
        if ((dirtyFlags & 0x1401L) != 0L) {
            LayoutBindings.setVisible((TextView) this.titleView, actionVisible);
            TextViewBindingAdapter.setText((TextView) this.titleView, actionText);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            ((TextView) this.titleView).setOnClickListener(actionClickHandler);
        }
        if (colorFlags != 0L) {
            ((TextView) this.titleView).setTextColor(actionTextColor);
            ((TextView) this.captionView).setTextColor(captionTextColor);
            // Background tint is applied only from platform level 21 and alpha only from level 11,
            // so older levels keep the views' current values.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((TextView) this.titleView).setBackgroundTintList(ColorStateList.valueOf(actionTint));
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((SwitchCompat) this.barrier).setAlpha(switchAlpha);
            }
        }
        if ((dirtyFlags & 0x1201L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.subtitleView, subtitle);
        }
        if (toggleFlags != 0L) {
            ViewFadeBindings.setVisibleAnimated((TextView) this.subtitleView, subtitleVisible, 0L);
        }
        if (actionFlags != 0L) {
            LayoutBindings.setMargins((View) this.iconView, dividerMargin, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1009L) != 0L) {
            CompoundButtonBindingAdapter.setChecked((SwitchCompat) this.barrier, enabled);
            TooltipCompat.setTooltipText((SwitchCompat) this.barrier, tooltip);
        }
        // Bit 0x1000 comes only from invalidateAll, so the change listener that drives
        // checkedListener is installed on full refreshes only.
        if ((0x1000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners((SwitchCompat) this.barrier, null, this.checkedListener);
        }
        if ((dirtyFlags & 0x1101L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.captionView, caption);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.sOldValue != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1000 is in every first-stage mask, so a full refresh recomputes every value, and
            // the derived padding and margin bits follow from it within the same pass.
            this.sOldValue = 4096L;
        }

        this.requestRebind();
    }

    /**
     * Forwards a row click to FilterCard.onCardClick. filterCard is assigned before the listener
     * is set on the row, and the row gets null instead of this listener when there is no model.
     */
    public static final class RuleClickListener implements View.OnClickListener {
        public FilterCard filterCard;

        @Override
        public final void onClick(View view) {
            this.filterCard.onCardClick(view);
        }
    }
}
