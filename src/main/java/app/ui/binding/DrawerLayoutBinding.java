/*
 * Binds a drawer-style dialog layout to four observed objects: a HomeScreen (tertiary model), a
 * TimedPresenter (primary model), a StatusPollScreen (secondary model) and a ContentBinder view
 * model. The drawer has a title label, a close/more button, an input row, three link texts and
 * four included purchase buttons. Setters and observed field changes only OR bits into dirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, derives each view
 * value from the models and from the view model's insets, animation tweens and touch states, and
 * writes only the views whose bits are set. The input field writes its text back into the
 * HomeScreen, and the four purchase-button bindings are invalidated, rebound and polled together
 * with this one.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.billing2.LinkHandler;
import app.binding.PayCodes;
import app.binding.CompoundDrawableTouchListener;
import app.binding.LayoutBindings;
import app.binding.ViewActionListener;
import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.chartdata.TimedPresenter;
import app.core.CoreUtils;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.MenuClickListener;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.binding2.Observables;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.config.StatusEntry;
import app.delay.DelayedRunnable;
import app.ui.click.ClickActionHandler;
import app.util.MiscUtils;

/**
 * Fills the eleven shared dialog views held by DialogActionBinding and adds the drawer-only views
 * and the four purchase-button bindings. Dirty bits 0 to 6 stand for the seven observed objects
 * and bits 7 to 26 for single fields of them. Bit 27 marks a full refresh, and every mask tested
 * against the model bits includes it. Bits 28 and above are set only on the local copy inside
 * executeBindings, where they carry the outcome of one branch to later steps.
 */
public final class DrawerLayoutBinding extends DialogActionBinding {

    /**
     * Sized for 24 view slots, matching the count passed to mapBindings; slots 19 to 22 are the
     * included purchase-button bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps the layout's space view to slot 23 so mapBindings can find it by id rather than by
     * binding tag.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Created lazily the first time executeBindings sees a non-null primary model, then reused on
     * every later pass with only its value replaced. It is not cleared when the primary model
     * becomes null; the pass simply hands null to the view instead.
     */
    public HuffmanDecoder primaryActionListener;

    // Writes the edited text of the input field back into the tertiary model.
    public InverseBindingListener inputFieldAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(DrawerLayoutBinding.this.inputField);
            HomeScreen model = DrawerLayoutBinding.this.tertiaryModel;
            // With no tertiary model the edited text is dropped. The assignment writes the field
            // directly, so it raises no dirty bit and does not by itself push the text back into
            // the view.
            if (model != null) {
                model.appVersion = text;
            }
        }
    };

    // Bit set of pending binding updates.
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the layout root. Its height, alpha, visibility and back-drop colour all follow the
     * primary model and the drawer-open tween.
     */
    public final LinearLayout drawerContainer;
    public final TextView firstItemText;
    public final LinearLayout buttonContainer;
    /**
     * The four purchase buttons are child bindings of the same include layout. Each is shown when
     * the tertiary model's tags list is long enough to reach its index.
     */
    public final InfoBindingBase purchaseButton1;
    public final InfoBindingBase purchaseButton2;
    public final InfoBindingBase purchaseButton3;
    public final InfoBindingBase purchaseButton4;
    public final Button upgradeButton;
    public final ConstraintLayout contentLayout;
    public final TextView badgeText;
    public final TextView subtitleText2;
    public final TextView footerText;

    static {
        // Declares that the view in slot 11 (buttonContainer) hosts four include_purchase_btn
        // layouts, whose bindings mapBindings places in slots 19, 20, 21 and 22 in that order.
        includes.setIncludes(11, new String[]{"include_purchase_btn", "include_purchase_btn", "include_purchase_btn",
                "include_purchase_btn"}, new int[]{19, 20, 21, 22},
                new int[]{R.layout.include_purchase_btn,
                R.layout.include_purchase_btn, R.layout.include_purchase_btn,
                R.layout.include_purchase_btn});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space, 23);
    }

    /**
     * Lets mapBindings walk the inflated tree once into a 24-entry array, then hands that array to
     * the private constructor, which casts each slot to its view type.
     */
    public DrawerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    /**
     * Slots 1 to 6 and 14 to 18 go to the superclass as the shared dialog views; the remaining
     * slots are kept here. A slot cast to the wrong view type would fail here at inflation time.
     */
    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6], (ConstraintLayout) bindings[1],
                (TextView) bindings[5], (ImageButton) bindings[3], (EditText) bindings[18],
                (Button) bindings[17], (TextView) bindings[16], (Button) bindings[15],
                (ImageButton) bindings[2], (TextView) bindings[14], (TextView) bindings[4]);
        Space space1 = (Space) bindings[23];
        // Clears the binding tags that mapBindings used to locate each view, so the tags are free
        // for other uses once the views are mapped.
        text.setTag(null);
        container.setTag(null);
        titleText.setTag(null);
        drawerContainer = (LinearLayout) bindings[0];
        drawerContainer.setTag(null);
        firstItemText = (TextView) bindings[10];
        firstItemText.setTag(null);
        buttonContainer = (LinearLayout) bindings[11];
        buttonContainer.setTag(null);
        purchaseButton1 = (InfoBindingBase) bindings[19];
        // Each included binding is registered only if present, which makes it follow this
        // binding's lifecycle owner and rebind requests.
        if (purchaseButton1 != null) {
            setContainedBinding(purchaseButton1);
        }
        purchaseButton2 = (InfoBindingBase) bindings[20];
        if (purchaseButton2 != null) {
            setContainedBinding(purchaseButton2);
        }
        purchaseButton3 = (InfoBindingBase) bindings[21];
        if (purchaseButton3 != null) {
            setContainedBinding(purchaseButton3);
        }
        purchaseButton4 = (InfoBindingBase) bindings[22];
        if (purchaseButton4 != null) {
            setContainedBinding(purchaseButton4);
        }
        upgradeButton = (Button) bindings[12];
        upgradeButton.setTag(null);
        contentLayout = (ConstraintLayout) bindings[13];
        contentLayout.setTag(null);
        badgeText = (TextView) bindings[7];
        badgeText.setTag(null);
        subtitleText2 = (TextView) bindings[8];
        subtitleText2.setTag(null);
        footerText = (TextView) bindings[9];
        footerText.setTag(null);
        closeButton.setTag(null);
        inputField.setTag(null);
        confirmButton.setTag(null);
        messageText.setTag(null);
        cancelButton.setTag(null);
        iconButton.setTag(null);
        captionText.setTag(null);
        subtitleText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, which is how the
        // binding is later looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Must run after the purchase buttons are assigned, because invalidateAll calls
        // invalidateAll on each of them. It replaces the initial all-ones flags with bit 27 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((HomeScreen) object, fieldId);
            case 1:
                return onBinderChanged((InsetsState) object, fieldId);
            case 2:
                return onInfoChanged((FactoryCache) object, fieldId);
            case 3:
                return onPresenterChanged((TimedPresenter) object, fieldId);
            case 4:
                return onPresenterChanged((StatusPollScreen) object, fieldId);
            case 5:
                return onInfoStateChanged((FactoryCache) object, fieldId);
            case 6:
                return onViewModelChanged((ContentBinder) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole HomeScreen changed and raises bit 0, which every tertiary mask
     * includes. Each other listed field raises one bit from 7 to 18, so only the views reading
     * that field are refreshed. For example, field 173 raises 0x200, which only the links mask
     * 0x8000201 tests.
     */
    private boolean onModelChanged(HomeScreen model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 143) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 227) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 262) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 312) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 214) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 316) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 245) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 310) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 215) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 216) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 261) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 re-reads all three paddings, while fields 364, 327 and 96 raise bits 19, 20 and 21.
     * These match only the top, start and end padding masks respectively.
     */
    private boolean onBinderChanged(InsetsState binder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 364) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 327) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change to the animations cache is reported as a whole-object change on bit 2, which
     * re-runs every tween-driven value.
     */
    private boolean onInfoChanged(FactoryCache info, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 231 raises bit 22, which only the close-click mask tests, and field 156 raises bit 23,
     * which the accent-colour and label-tint masks test.
     */
    private boolean onPresenterChanged(TimedPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 231) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 190 raises bit 24, used only for the icon click listener. Fields 328 and 64 raise bits
     * 25 and 26, which feed the phase-based values: the pro label, the label background and
     * visibility of the content and button containers.
     */
    private boolean onPresenterChanged(StatusPollScreen presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        if (fieldId == 328) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 only drives the drag-touch icon rotation.
     */
    private boolean onInfoStateChanged(FactoryCache infoState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fields 17, 137 and 326 of the view model raise the same bits as the nested animations,
     * insets and states objects (0x4, 0x2, 0x20). Swapping one of those fields therefore re-runs
     * the branch that re-reads the nested object and moves its registration to the new instance.
     */
    private boolean onViewModelChanged(ContentBinder viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 326) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (283 == variableId) {
            setTertiaryModel((HomeScreen) variable);
        } else if (93 == variableId) {
            setPrimaryModel((TimedPresenter) variable);
        } else if (282 == variableId) {
            setSecondaryModel((StatusPollScreen) variable);
        } else {
            if (371 != variableId) {
                return false;
            }
            setViewModel((ContentBinder) variable);
        }
        return true;
    }

    @Override
    public final void setPrimaryModel(TimedPresenter presenter) {
        updateRegistration(3, presenter);
        primaryModel = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void setSecondaryModel(StatusPollScreen presenter) {
        updateRegistration(4, presenter);
        secondaryModel = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(282);
        requestRebind();
    }

    @Override
    public final void setTertiaryModel(HomeScreen model) {
        updateRegistration(0, model);
        tertiaryModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        requestRebind();
    }

    @Override
    public final void setViewModel(ContentBinder viewModel) {
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and zeroing the flags under the lock means any change arriving while views are
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Models are read once into locals so that a setter called mid-pass cannot mix two
        // objects' values in one update.
        HomeScreen tertiaryModel = this.tertiaryModel;
        TimedPresenter primaryModel = this.primaryModel;
        StatusPollScreen secondaryModel = this.secondaryModel;
        ContentBinder viewModel = this.viewModel;
        String proLabel = null;
        int optionCount = 0;
        boolean link1Empty;
        SettingsClickListener confirmClick;
        StatusEntry.PurchaseOption option2;
        boolean option3Visible;
        boolean option1Visible;
        ActionClickListener cancelClick;
        ClickActionHandler badgeClick;
        boolean link2Empty;
        StatusEntry.PurchaseOption option3;
        MenuClickListener upgradeClick;
        StatusEntry.Link link2;
        boolean option0Visible;
        StatusEntry.Link link0;
        String inputText;
        boolean inputMode;
        boolean option2Visible;
        boolean link0Empty;
        StatusEntry.Link link1;
        boolean notBadgeVisible;
        boolean badgeVisible;
        StatusEntry.PurchaseOption option0;
        View.OnClickListener messageTouchAction;
        StatusEntry.PurchaseOption option1;
        SettingsClickListener link1Click;
        SettingsClickListener link0Click;
        boolean link1Visible;
        boolean link0Visible;
        SettingsClickListener link2Click;
        boolean link2Visible;
        // Covers every bit that reads the HomeScreen. When none is set, the else branch at the end
        // gives all its derived values their defaults.
        if ((0xa07ff91L & dirty) != 0L) {
            if ((dirty & 0x8004001L) != 0L && tertiaryModel != null) {
                cancelClick = tertiaryModel.cancelClickListener;
            } else {
                cancelClick = null;
            }
            if ((dirty & 0x8001001L) != 0L && tertiaryModel != null) {
                upgradeClick = tertiaryModel.upgradeClickListener;
            } else {
                upgradeClick = null;
            }
            // Each listener is read only when its own field bit, the model bit or the refresh bit
            // is set. For example, a change to field 217 (bit 17) re-reads only confirmClick.
            confirmClick = (dirty & 0x8020001L) != 0L && tertiaryModel != null ? tertiaryModel.confirmClickListener : null;
            if ((dirty & 0x8000401L) != 0L) {
                List<StatusEntry.PurchaseOption> options;
                if (tertiaryModel != null) {
                    options = (List) tertiaryModel.tags;
                } else {
                    options = null;
                }
                if (options != null) {
                    // ViewDataBinding.getFromList returns null for an index at or past the list
                    // size. For a tags list of two entries, option0 and option1 are set, option2
                    // and option3 stay null, and only the first two visibility flags become true.
                    option1 = (StatusEntry.PurchaseOption) ViewDataBinding.getFromList(options, 1);
                    option2 = (StatusEntry.PurchaseOption) ViewDataBinding.getFromList(options, 2);
                    optionCount = options.size();
                    option0 = (StatusEntry.PurchaseOption) ViewDataBinding.getFromList(options, 0);
                    option3 = (StatusEntry.PurchaseOption) ViewDataBinding.getFromList(options, 3);
                } else {
                    option3 = null;
                    option1 = null;
                    option2 = null;
                    option0 = null;
                }
                option0Visible = optionCount > 0;
                option3Visible = optionCount > 3;
                option1Visible = optionCount > 1;
                option2Visible = optionCount > 2;
            } else {
                option3 = null;
                option1 = null;
                option2 = null;
                option0 = null;
                option2Visible = false;
                option0Visible = false;
                option3Visible = false;
                option1Visible = false;
            }
            // The mask mixes HomeScreen bits 0, 7 and 11 with StatusPollScreen bits 4 and 25,
            // because badge visibility also feeds contentVisible, which depends on the phase.
            long badgeDirty = dirty & 0xa000891L;
            if (badgeDirty != 0L) {
                if (tertiaryModel != null) {
                    badgeVisible = tertiaryModel.isActive;
                } else {
                    badgeVisible = false;
                }
                notBadgeVisible = !badgeVisible;
                if (badgeDirty != 0L) {
                    // Records the outcome as bit 49 when the badge is hidden or bit 48 when it is
                    // shown. Bit 49 later triggers the recomputation of notLevelThree that
                    // contentVisible needs.
                    dirty |= notBadgeVisible ? 562949953421312L : 281474976710656L;
                }
            } else {
                badgeVisible = false;
                notBadgeVisible = false;
            }
            // Each link is read by index from the rules list. Link 0 goes to subtitleText2, link 1
            // to footerText and link 2 to firstItemText, and a link is shown only when the list
            // reaches its index.
            long linksDirty = dirty & 0x8000201L;
            if (linksDirty != 0L) {
                List<StatusEntry.Link> links;
                if (tertiaryModel != null) {
                    links = (List) tertiaryModel.rules;
                } else {
                    links = null;
                }
                int linkCount;
                if (links != null) {
                    link0 = (StatusEntry.Link) ViewDataBinding.getFromList(links, 0);
                    linkCount = links.size();
                    link2 = (StatusEntry.Link) ViewDataBinding.getFromList(links, 2);
                    link1 = (StatusEntry.Link) ViewDataBinding.getFromList(links, 1);
                } else {
                    link0 = null;
                    link2 = null;
                    link1 = null;
                    linkCount = 0;
                }
                String url0;
                if (link0 != null) {
                    url0 = link0.url;
                } else {
                    url0 = null;
                }
                link0Visible = linkCount > 0;
                link2Visible = linkCount > 2;
                link1Visible = linkCount > 1;
                String url2;
                if (link2 != null) {
                    url2 = link2.url;
                } else {
                    url2 = null;
                }
                String url1;
                if (link1 != null) {
                    url1 = link1.url;
                } else {
                    url1 = null;
                }
                // A link with a null or empty URL gets no click listener and is later shown as
                // plain text. A link with a URL gets a SettingsClickListener built with code 20
                // and the URL, and its text is converted with SpanUtils.toSpanned.
                if (TextUtils.isEmpty(url0)) {
                    link0Click = null;
                } else {
                    link0Click = new SettingsClickListener(20, url0);
                }
                link0Empty = TextUtils.isEmpty(url0);
                if (TextUtils.isEmpty(url2)) {
                    link2Click = null;
                } else {
                    link2Click = new SettingsClickListener(20, url2);
                }
                link2Empty = TextUtils.isEmpty(url2);
                link1Empty = TextUtils.isEmpty(url1);
                if (TextUtils.isEmpty(url1)) {
                    link1Click = null;
                } else {
                    link1Click = new SettingsClickListener(20, url1);
                }
                if (linksDirty != 0L) {
                    // Bits 31 and 30 record link 0 as empty or non-empty, bits 29 and 28 do the
                    // same for link 2, and bits 45 and 44 for link 1. The link-text steps further
                    // down test these pairs.
                    dirty |= link0Empty ? 2147483648L : 1073741824L;
                }
                if ((dirty & 0x8000201L) != 0L) {
                    dirty |= link2Empty ? 536870912L : 268435456L;
                }
                if ((dirty & 0x8000201L) != 0L) {
                    dirty |= link1Empty ? 35184372088832L : 17592186044416L;
                }
            } else {
                link0 = null;
                link2 = null;
                link1Click = null;
                link1 = null;
                link0Click = null;
                link2Click = null;
                link0Empty = false;
                link2Empty = false;
                link0Visible = false;
                link2Visible = false;
                link1Visible = false;
                link1Empty = false;
            }
            if ((dirty & 0x8010001L) != 0L && tertiaryModel != null) {
                messageTouchAction = tertiaryModel.messageTouchAction;
            } else {
                messageTouchAction = null;
            }
            if ((dirty & 0x8000101L) != 0L && tertiaryModel != null) {
                badgeClick = tertiaryModel.badgeClickListener;
            } else {
                badgeClick = null;
            }
            // paused is read whenever the cancel row (bit 13) or the input row (bit 15) may
            // change, and also for bit 11. Bits 41 or 40 then record the paused state for the
            // cancel row, and bits 53 or 52 for the input row.
            if ((dirty & 0x800a801L) != 0L) {
                if (tertiaryModel != null) {
                    inputMode = tertiaryModel.paused;
                } else {
                    inputMode = false;
                }
                if ((dirty & 0x8002801L) != 0L) {
                    if (inputMode) {
                        dirty |= 0x20000000000L;
                    } else {
                        dirty |= 0x10000000000L;
                    }
                }
                if ((dirty & 0x8008801L) != 0L) {
                    if (inputMode) {
                        dirty |= 0x20000000000000L;
                    } else {
                        dirty |= 0x10000000000000L;
                    }
                }
            } else {
                inputMode = false;
            }
            // The text pushed into inputField comes from the same field that inputFieldAttrChanged
            // writes back into.
            if ((dirty & 0x8040001L) != 0L && tertiaryModel != null) {
                inputText = tertiaryModel.appVersion;
            } else {
                inputText = null;
            }
        } else {
            link0 = null;
            link1 = null;
            link2 = null;
            link2Click = null;
            link0Click = null;
            link1Click = null;
            cancelClick = null;
            messageTouchAction = null;
            inputText = null;
            badgeClick = null;
            upgradeClick = null;
            option3 = null;
            option1 = null;
            option0 = null;
            confirmClick = null;
            option2 = null;
            link0Visible = false;
            link2Visible = false;
            link1Visible = false;
            link2Empty = false;
            link0Empty = false;
            inputMode = false;
            badgeVisible = false;
            option2Visible = false;
            notBadgeVisible = false;
            option0Visible = false;
            link1Empty = false;
            option3Visible = false;
            option1Visible = false;
        }
        float elevation = 0.0F;
        float containerHeight;
        HuffmanDecoder actionListener;
        int accentColor;
        MenuClickListener closeClick;
        boolean hasPrimaryModel;
        // Covers the primary-model bits together with the animation and view-model bits, because
        // accentColor from this block also feeds the label tint blend.
        if ((dirty & 0x8c0004cL) != 0L) {
            long primaryDirty = dirty & 0x8000008L;
            if (primaryDirty != 0L) {
                if (primaryModel != null) {
                    hasPrimaryModel = true;
                } else {
                    hasPrimaryModel = false;
                }
                if (primaryDirty != 0L) {
                    // Records bit 39 when a primary model is present and bit 38 when it is absent;
                    // no later step in this pass tests them.
                    dirty |= hasPrimaryModel ? 549755813888L : 274877906944L;
                }
                // The cached listener gets the new presenter each time rather than a new instance
                // per pass, so the view keeps the same listener object while the primary model
                // changes.
                if (primaryModel != null) {
                    actionListener = this.primaryActionListener;
                    if (actionListener == null) {
                        actionListener = new HuffmanDecoder();
                        this.primaryActionListener = actionListener;
                    }
                    actionListener.setValue(primaryModel);
                } else {
                    actionListener = null;
                }
                // The values -1 and -2 equal the platform's LayoutParams MATCH_PARENT and
                // WRAP_CONTENT, and are passed to setLayoutSize as the drawer height.
                containerHeight = hasPrimaryModel ? -1.0F : -2.0F;
            } else {
                actionListener = null;
                containerHeight = 0.0F;
                hasPrimaryModel = false;
            }
            if ((dirty & 0x8400008L) != 0L && primaryModel != null) {
                closeClick = primaryModel.closeClickListener;
            } else {
                closeClick = null;
            }
            // accentColor is taken from pauseCount and is used only as the starting colour of the
            // label tint blend.
            if ((dirty & 0x880004cL) != 0L && primaryModel != null) {
                accentColor = primaryModel.pauseCount;
            } else {
                accentColor = 0;
            }
        } else {
            actionListener = null;
            closeClick = null;
            accentColor = 0;
            hasPrimaryModel = false;
            containerHeight = 0.0F;
        }
        View.OnClickListener iconClick;
        boolean isPro;
        boolean isLevelThree;
        int level;
        Drawable labelBackground;
        boolean notLevelThree;
        // Everything here depends on the secondary model's phase. With no secondary model the
        // level is 0 and isPro is false.
        if ((dirty & 0xf80005cL) != 0L) {
            if ((dirty & 0xe80005cL) != 0L) {
                if (secondaryModel != null) {
                    level = secondaryModel.phase;
                } else {
                    level = 0;
                }
                if (secondaryModel != null) {
                    isPro = StatusPollScreen.isPro(level);
                } else {
                    isPro = false;
                }
                if ((dirty & 0xa000050L) != 0L) {
                    // Records isPro three ways: bits 35 and 34 for elevation, bits 43 and 42
                    // (unused later) and bits 47 and 46 for the label colour and tint. Bits 55 and
                    // 54 pick the pro label or the lite label, so the later text and colour steps
                    // can re-read only the half they need.
                    dirty |= isPro ? 34359738368L : 17179869184L;
                }
                if ((dirty & 0xa000010L) != 0L) {
                    dirty |= isPro ? 8796093022208L : 4398046511104L;
                }
                if ((dirty & 0xa80005cL) != 0L) {
                    if (isPro) {
                        dirty |= 0x800000000000L;
                    } else {
                        dirty |= 0x400000000000L;
                    }
                }
                if ((dirty & 0xe000010L) != 0L) {
                    dirty |= isPro ? 36028797018963968L : 18014398509481984L;
                }
                long labelDirty = dirty & 0xa000010L;
                // Pro gets the outlined card background and any other phase the plain one. The
                // drawable is loaded only when the label mask is dirty.
                labelBackground = labelDirty != 0L
                        ? AppCompatResources.getDrawable(this.titleText.getContext(),
                        isPro ? R.drawable.bg_card_4dp_outline_1dp
                        : R.drawable.bg_card_4dp) : null;
                if (labelDirty != 0L) {
                    // Level 3 hides buttonContainer and, through contentVisible, contentLayout.
                    // Without a secondary model the level counts as not 3.
                    if (secondaryModel != null && level == 3) {
                        isLevelThree = true;
                    } else {
                        isLevelThree = false;
                    }
                    notLevelThree = !isLevelThree;
                } else {
                    isLevelThree = false;
                    notLevelThree = false;
                }
            } else {
                labelBackground = null;
                level = 0;
                isLevelThree = false;
                isPro = false;
                notLevelThree = false;
            }
            if ((dirty & 0x9000010L) != 0L && secondaryModel != null) {
                iconClick = secondaryModel.iconClickListener;
            } else {
                iconClick = null;
            }
        } else {
            labelBackground = null;
            level = 0;
            isLevelThree = false;
            isPro = false;
            notLevelThree = false;
            iconClick = null;
        }
        int backDropColor;
        int closeTint;
        int iconTint;
        int backDropClosed;
        int labelTint;
        float textTranslationY;
        float containerTranslationY;
        float paddingTop;
        float paddingEnd;
        float drawerAlpha;
        float iconRotation;
        float paddingStart;
        float textAlpha;
        Drawable closeIcon;
        boolean drawerVisible;
        int subtitleColor;
        float closeRotation;
        float upgradeTranslationY;
        float buttonsTranslationY;
        FactoryCache animations;
        Interpolation backDropTween;
        String closeDescription;
        if ((dirty & 0x8f8006eL) != 0L) {
            if ((dirty & 0x8380042L) != 0L) {
                InsetsState insets;
                if (viewModel != null) {
                    insets = viewModel.insets;
                } else {
                    insets = null;
                }
                // Re-registering slot 1 on every pass is needed because the view model can return
                // a different insets object. The call drops the listener from the old object and
                // adds one to the new, or clears the slot when insets is null.
                updateRegistration(1, insets);
                if ((dirty & 0x8200042L) != 0L && insets != null) {
                    paddingEnd = insets.endInset;
                } else {
                    paddingEnd = 0.0F;
                }
                if ((dirty & 0x8100042L) != 0L && insets != null) {
                    paddingStart = insets.startInset;
                } else {
                    paddingStart = 0.0F;
                }
                if ((dirty & 0x8080042L) != 0L && insets != null) {
                    paddingTop = insets.top;
                } else {
                    paddingTop = 0.0F;
                }
            } else {
                paddingStart = 0.0F;
                paddingTop = 0.0F;
                paddingEnd = 0.0F;
            }
            Interpolation drawerTween;
            if ((dirty & 0x8c0004cL) != 0L) {
                if (viewModel != null) {
                    animations = viewModel.animations;
                } else {
                    animations = null;
                }
                updateRegistration(2, animations);
                // The drawer-open tween decides visibility and alpha. The drawer counts as visible
                // whenever its progress is anything but exactly 0, so a progress of 0.01 already
                // shows it.
                long drawerDirty = dirty & 0x8000044L;
                Interpolation drawerOpen;
                if (drawerDirty != 0L) {
                    if (animations != null) {
                        drawerOpen = (Interpolation) animations.get(R.id.a_drawer_open);
                    } else {
                        drawerOpen = null;
                    }
                    float drawerProgress;
                    Interpolation accelerated;
                    if (drawerOpen != null) {
                        drawerProgress = drawerOpen.progress();
                        accelerated = drawerOpen.eased(EasingType.Accelerate);
                    } else {
                        accelerated = null;
                        drawerProgress = 0.0F;
                    }
                    drawerVisible = drawerProgress != 0.0F;
                    if (accelerated != null) {
                        drawerAlpha = accelerated.lerp(0, 1);
                    } else {
                        drawerAlpha = 0.0F;
                    }
                } else {
                    drawerOpen = null;
                    drawerAlpha = 0.0F;
                    drawerVisible = false;
                }
                Interpolation backDropOpen;
                if (animations != null) {
                    backDropOpen = (Interpolation) animations.get(R.id.a_drawer_back_drop_open);
                } else {
                    backDropOpen = null;
                }
                // The back-drop colour, subtitle and icon tints, text alpha and close-button
                // rotation are computed only when the drawer mask is dirty and the back-drop tween
                // exists. Otherwise they stay 0, which is also what the views receive when those
                // bits are set without a tween.
                if (drawerDirty != 0L && backDropOpen != null) {
                    drawerTween = drawerOpen;
                    backDropColor = backDropOpen.blendColor(ViewDataBinding.getColorFromResource(drawerContainer, R.color.backgroundDrawerBackDrop),
                            ViewDataBinding.getColorFromResource(drawerContainer, R.color.backgroundDrawerBackDropOpen));
                    subtitleColor = backDropOpen.blendColor(ViewDataBinding.getColorFromResource(subtitleText, R.color.typo_primary_text),
                            ViewDataBinding.getColorFromResource(subtitleText, R.color.typo_primary_text));
                    closeTint = backDropOpen.blendColor(ViewDataBinding.getColorFromResource(this.closeButton, R.color.typo_primary_text),
                            ViewDataBinding.getColorFromResource(this.closeButton, R.color.typo_primary_text));
                    iconTint = backDropOpen.blendColor(ViewDataBinding.getColorFromResource(iconButton, R.color.typo_primary_text),
                            ViewDataBinding.getColorFromResource(iconButton, R.color.typo_primary_text));
                    textAlpha = backDropOpen.lerp(0, 1);
                    closeRotation = backDropOpen.lerp(0, 180);
                } else {
                    drawerTween = drawerOpen;
                    iconTint = 0;
                    closeRotation = 0.0F;
                    backDropColor = 0;
                    subtitleColor = 0;
                    closeTint = 0;
                    textAlpha = 0.0F;
                }
                if ((dirty & 0x880004cL) != 0L && backDropOpen != null) {
                    // The label tint runs from the primary model's pauseCount colour to the
                    // primary text colour along the back-drop tween.
                    labelTint = backDropOpen.blendColor(accentColor, ViewDataBinding.getColorFromResource(this.titleText, R.color.typo_primary_text));
                } else {
                    labelTint = 0;
                }
                if ((dirty & 0x840004cL) != 0L) {
                    float backDropProgress;
                    if (backDropOpen != null) {
                        backDropProgress = backDropOpen.progress();
                    } else {
                        backDropProgress = 0.0F;
                    }
                    if (drawerDirty != 0L) {
                        int opened;
                        // The close button switches at the halfway point. At a back-drop progress
                        // of 0.6 it shows the close icon with the btn_close description; at
                        // exactly 0.5 or below it shows the more icon with btn_more.
                        if (backDropProgress > 0.5) {
                            opened = 1;
                        } else {
                            opened = 0;
                        }
                        if (drawerDirty != 0L) {
                            long flags;
                            long extraFlags;
                            if (opened != 0) {
                                flags = dirty | 0x2000000000L;
                                extraFlags = 144115188075855872L;
                            } else {
                                flags = dirty | 0x1000000000L;
                                extraFlags = 72057594037927936L;
                            }
                            dirty = flags | extraFlags;
                        }
                        closeIcon = AppCompatResources.getDrawable(this.closeButton.getContext(),
                                opened != 0 ? R.drawable.ic_close_24
                                : R.drawable.ic_more_vert_24);
                        Resources resources;
                        int descriptionId;
                        if (opened != 0) {
                            resources = this.closeButton.getResources();
                            descriptionId = R.string.btn_close;
                        } else {
                            resources = this.closeButton.getResources();
                            descriptionId = R.string.btn_more;
                        }
                        closeDescription = resources.getString(descriptionId);
                    } else {
                        closeDescription = null;
                        closeIcon = null;
                    }
                    // Only a progress of exactly 0 counts as closed. Bit 33 then records this, and
                    // it is what lets the container's click reach the close listener.
                    if (backDropProgress == 0.0F) {
                        backDropClosed = 1;
                    } else {
                        backDropClosed = 0;
                    }
                    if ((dirty & 0x840004cL) != 0L) {
                        dirty |= backDropClosed != 0 ? 8589934592L : 4294967296L;
                    }
                    backDropTween = backDropOpen;
                } else {
                    backDropTween = backDropOpen;
                    closeDescription = null;
                    closeIcon = null;
                    backDropClosed = 0;
                }
            } else {
                drawerTween = null;
                backDropTween = null;
                closeDescription = null;
                closeIcon = null;
                animations = null;
                labelTint = 0;
                backDropClosed = 0;
                drawerVisible = false;
                closeRotation = 0.0F;
                drawerAlpha = 0.0F;
                backDropColor = 0;
                subtitleColor = 0;
                closeTint = 0;
                textAlpha = 0.0F;
                iconTint = 0;
            }
            if ((dirty & 0x8000044L) != 0L) {
                float minusEightDp;
                float eightDp;
                float fiftySixDp;
                if (viewModel != null) {
                    // The view model's dp values are read only when the drawer mask is dirty. With
                    // no view model every offset is 0, so the views sit untranslated.
                    eightDp = viewModel.dp(8.0F);
                    fiftySixDp = viewModel.dp(56.0F);
                    minusEightDp = viewModel.dp(-8.0F);
                } else {
                    eightDp = 0.0F;
                    minusEightDp = 0.0F;
                    fiftySixDp = 0.0F;
                }
                float negativeEightDp = -eightDp;
                if (backDropTween != null) {
                    buttonsTranslationY = backDropTween.lerpTo(0, eightDp);
                    textTranslationY = backDropTween.lerpFrom(minusEightDp, 0);
                } else {
                    buttonsTranslationY = 0.0F;
                    textTranslationY = 0.0F;
                }
                // The container's vertical offset comes from the drawer-open tween with 56 dp and
                // 0 as its two ends. The button row, the text and the upgrade button use the
                // back-drop tween instead.
                containerTranslationY = drawerTween != null ? drawerTween.lerpFrom(fiftySixDp, 0) : 0.0F;
                if (backDropTween != null) {
                    upgradeTranslationY = backDropTween.lerpFrom(negativeEightDp, 0);
                } else {
                    upgradeTranslationY = 0.0F;
                }
            } else {
                containerTranslationY = 0.0F;
                buttonsTranslationY = 0.0F;
                textTranslationY = 0.0F;
                upgradeTranslationY = 0.0F;
            }
            if ((dirty & 0x8000060L) != 0L) {
                FactoryCache states;
                if (viewModel != null) {
                    states = viewModel.states;
                } else {
                    states = null;
                }
                // Slot 5 is re-registered like the insets so that a replaced states object is
                // observed. Its drag-touch entry drives the icon rotation between 0 and 90.
                updateRegistration(5, states);
                ScaledItem dragTouch;
                if (states != null) {
                    dragTouch = (ScaledItem) states.get(R.id.s_drawer_drag_touch);
                } else {
                    dragTouch = null;
                }
                if (dragTouch != null) {
                    iconRotation = dragTouch.lerp(0, 90);
                } else {
                    iconRotation = 0.0F;
                }
            } else {
                iconRotation = 0.0F;
            }
        } else {
            backDropTween = null;
            closeIcon = null;
            animations = null;
            closeDescription = null;
            textAlpha = 0.0F;
            containerTranslationY = 0.0F;
            closeRotation = 0.0F;
            upgradeTranslationY = 0.0F;
            textTranslationY = 0.0F;
            buttonsTranslationY = 0.0F;
            drawerAlpha = 0.0F;
            iconRotation = 0.0F;
            paddingStart = 0.0F;
            subtitleColor = 0;
            backDropColor = 0;
            drawerVisible = false;
            closeTint = 0;
            iconTint = 0;
            labelTint = 0;
            backDropClosed = 0;
            paddingTop = 0.0F;
            paddingEnd = 0.0F;
        }
        // Bit 33 (back drop closed) and bit 47 (pro) can be set in this pass even when the earlier
        // close-listener and accent-colour reads were skipped. The values are re-read here so that
        // containerClick and the pro label tint do not use defaults.
        if ((dirty & 0x800200000000L) != 0L) {
            if ((dirty & 0x200000000L) != 0L && primaryModel != null) {
                closeClick = primaryModel.closeClickListener;
            }
            if ((dirty & 0x800000000000L) != 0L && primaryModel != null) {
                accentColor = primaryModel.pauseCount;
            }
        }
        String link0Text;
        CharSequence link0Html;
        // Bits 31 and 30 only exist if the links were processed. The spanned form is built only
        // for a non-empty URL (bit 30), while the raw text is kept for the plain case.
        if ((dirty & 0xc0000000L) != 0L) {
            if (link0 != null) {
                link0Text = link0.text;
            } else {
                link0Text = null;
            }
            if ((dirty & 0x40000000L) != 0L) {
                getRoot().getContext();
                link0Html = SpanUtils.toSpanned(link0Text);
            } else {
                link0Html = null;
            }
        } else {
            link0Text = null;
            link0Html = null;
        }
        CharSequence link0Plain;
        String levelLabel;
        // Bit 54 means not pro, so the title becomes the label_lite string formatted with the
        // secondary model's lastKey. Bit 49 means the badge is hidden, so notLevelThree must be
        // known for contentVisible even if the label mask skipped it.
        if ((dirty & 0x42000000000000L) != 0L) {
            if ((dirty & 0x40000000000000L) != 0L) {
                link0Plain = link0Text;
                String liteLabel;
                if (secondaryModel != null) {
                    liteLabel = secondaryModel.lastKey;
                } else {
                    liteLabel = null;
                }
                levelLabel = this.titleText.getResources().getString(R.string.label_lite, liteLabel);
            } else {
                link0Plain = link0Text;
                levelLabel = null;
            }
            if ((dirty & 0x2000000000000L) != 0L) {
                int currentLevel = secondaryModel != null ? secondaryModel.phase : level;
                // With a secondary model this rechecks the phase against 3. Without one it falls
                // back to isLevelThree, which is then false, so notLevelThree ends up true.
                notLevelThree = !(secondaryModel != null ? currentLevel == 3 : isLevelThree);
            }
        } else {
            link0Plain = link0Text;
            levelLabel = null;
        }
        String link1Text;
        CharSequence link1Html;
        // Bits 45 and 44 are the empty and non-empty outcomes for link 1. Only the non-empty case
        // builds the spanned text.
        if ((dirty & 0x300000000000L) != 0L) {
            if (link1 != null) {
                link1Text = link1.text;
            } else {
                link1Text = null;
            }
            if ((dirty & 0x100000000000L) != 0L) {
                getRoot().getContext();
                link1Html = SpanUtils.toSpanned(link1Text);
            } else {
                link1Html = null;
            }
        } else {
            link1Text = null;
            link1Html = null;
        }
        CharSequence link2Text;
        CharSequence link2Html;
        // Bits 29 and 28 do the same for link 2.
        if ((dirty & 0x30000000L) != 0L) {
            if (link2 != null) {
                link2Text = link2.text;
            } else {
                link2Text = null;
            }
            if ((dirty & 0x10000000L) != 0L) {
                getRoot().getContext();
                link2Html = SpanUtils.toSpanned(link2Text);
            } else {
                link2Html = null;
            }
        } else {
            link2Text = null;
            link2Html = null;
        }
        CharSequence link1Plain;
        int labelColor;
        float liftedElevation;
        float proElevation;
        if ((dirty & 0xc00c00000000L) != 0L) {
            // Bits 46 and 47 (not pro or pro) may be set while the animations block above was
            // skipped. The animations cache and back-drop tween are therefore fetched again, and
            // slot 2 is re-registered.
            if ((dirty & 0xc00000000000L) != 0L) {
                if (viewModel != null) {
                    animations = viewModel.animations;
                }
                updateRegistration(2, animations);
                if (animations != null) {
                    backDropTween = (Interpolation) animations.get(R.id.a_drawer_back_drop_open);
                }
                if ((dirty & 0x400000000000L) != 0L && backDropTween != null) {
                    TextView label = this.titleText;
                    link1Plain = link1Text;
                    // A phase other than pro gives the title a colour blended from white to the
                    // inverse primary text colour along the back-drop tween.
                    labelColor = backDropTween.blendColor(ViewDataBinding.getColorFromResource(label, R.color.white),
                            ViewDataBinding.getColorFromResource(this.titleText, R.color.typo_primary_text_inverse));
                } else {
                    link1Plain = link1Text;
                    labelColor = 0;
                }
                if ((dirty & 0x800000000000L) != 0L && backDropTween != null) {
                    labelTint = backDropTween.blendColor(accentColor, ViewDataBinding.getColorFromResource(this.titleText, R.color.typo_primary_text));
                }
            } else {
                link1Plain = link1Text;
                labelColor = 0;
            }
            // Bit 34 (not pro) gives an elevation of 3 dp and bit 35 (pro) gives 2 dp. With no
            // view model both are 0.
            liftedElevation = (dirty & 0x400000000L) != 0L && viewModel != null ? viewModel.dp(3.0F) : 0.0F;
            if ((0x800000000L & dirty) != 0L && viewModel != null) {
                proElevation = viewModel.dp(2.0F);
            } else {
                proElevation = 0.0F;
            }
        } else {
            link1Plain = link1Text;
            labelColor = 0;
            liftedElevation = 0.0F;
            proElevation = 0.0F;
        }
        CharSequence link0Display;
        CharSequence link1Display;
        if ((dirty & 0x8000201L) != 0L) {
            // A link with a URL shows its spanned text and any other link shows its raw text. All
            // three fall back to null when the links mask is clear, but then their views are not
            // written anyway.
            if (!link2Empty) {
                link2Text = link2Html;
            }
            link1Display = !link1Empty ? link1Html : link1Plain;
            link0Display = !link0Empty ? link0Html : link0Plain;
        } else {
            link1Display = null;
            link0Display = null;
            link2Text = null;
        }
        // Tapping the container only reaches the primary model's close listener while the back
        // drop is fully closed. At any non-zero progress the container has no click listener.
        MenuClickListener containerClick = (dirty & 0x840004cL) != 0L && backDropClosed != 0 ? closeClick : null;
        if ((dirty & 0xa000050L) != 0L) {
            elevation = isPro ? proElevation : liftedElevation;
        }
        if ((dirty & 0xa80005cL) != 0L) {
            if (isPro) {
                // For pro the title's text colour is the same back-drop blend used as its
                // background tint; otherwise it keeps the white-to-inverse blend.
                labelColor = labelTint;
            }
        } else {
            labelColor = 0;
        }
        long contentDirty = dirty & 0xa000891L;
        boolean contentVisible;
        if (contentDirty != 0L) {
            // The content layout is shown only when the badge is hidden and the phase is not 3.
            // Bits 51 and 50 record the result, and bit 51 lets the upgrade button's visibility be
            // computed.
            if (notBadgeVisible) {
                contentVisible = notLevelThree;
            } else {
                contentVisible = false;
            }
            if (contentDirty != 0L) {
                dirty |= contentVisible ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            contentVisible = false;
        }
        // When pro, label_pro replaces the lite label from above. When the label mask is clear,
        // levelLabel goes back to null.
        if ((dirty & 0xe000010L) != 0L) {
            if (isPro) {
                proLabel = this.titleText.getResources().getString(R.string.label_pro);
                levelLabel = proLabel;
            }
        } else {
            levelLabel = proLabel;
        }
        boolean upgradeVisible;
        if ((dirty & 0x8000000000000L) != 0L) {
            // Content can become visible through phase or badge bits alone, so paused is re-read
            // here and its outcome bits set again. The upgrade button is then shown only when not
            // paused.
            if (tertiaryModel != null) {
                inputMode = tertiaryModel.paused;
            }
            if ((dirty & 0x8002801L) != 0L) {
                if (inputMode) {
                    dirty |= 0x20000000000L;
                } else {
                    dirty |= 0x10000000000L;
                }
            }
            if ((dirty & 0x8008801L) != 0L) {
                if (inputMode) {
                    dirty |= 0x20000000000000L;
                } else {
                    dirty |= 0x10000000000000L;
                }
            }
            upgradeVisible = !inputMode;
        } else {
            upgradeVisible = false;
        }
        long upgradeDirty = dirty & 0xa000891L;
        // upgradeVisible survives only when the content layout is visible. For example, a visible
        // badge hides contentLayout and so also hides the upgrade button.
        if (upgradeDirty == 0L || !contentVisible) {
            upgradeVisible = false;
        }
        boolean modelCancelVisible;
        // Bit 41 or 53 exists only when paused is true. Reading refreshing and visible only under
        // those bits makes both rows hidden whenever the model is not paused.
        if ((dirty & 0x20000000000L) != 0L && tertiaryModel != null) {
            modelCancelVisible = tertiaryModel.refreshing;
        } else {
            modelCancelVisible = false;
        }
        boolean modelInputVisible;
        if ((dirty & 0x20000000000000L) != 0L && tertiaryModel != null) {
            modelInputVisible = tertiaryModel.visible;
        } else {
            modelInputVisible = false;
        }
        long cancelDirty = dirty & 0x8002801L;
        boolean cancelVisible;
        if (cancelDirty != 0L) {
            // The cancel button and caption show only when paused and refreshing.
            cancelVisible = !inputMode ? false : modelCancelVisible;
        } else {
            cancelVisible = false;
        }
        long inputDirty = dirty & 0x8008801L;
        boolean inputVisible;
        if (inputDirty != 0L) {
            // The input field, confirm button and message show only when paused and visible.
            inputVisible = inputMode ? modelInputVisible : false;
        } else {
            inputVisible = false;
        }
        if ((dirty & 0x8000008L) != 0L) {
            // The text view gets the cached action listener when a primary model exists, and null
            // otherwise.
            PayCodes.applyIfPresent(this.text, actionListener);
            LayoutBindings.setVisible(this.titleText, hasPrimaryModel);
            LayoutBindings.setLayoutSize(drawerContainer, null, null, null, null, null, containerHeight);
            LayoutBindings.setVisible(this.closeButton, hasPrimaryModel);
        }
        if ((dirty & 0x8000044L) != 0L) {
            // setAlpha, setTranslationY and setRotation need API 11, setContentDescription needs
            // API 4, and setImageTintList needs API 21. Older devices skip those writes but still
            // get visibility, background, tooltip, icon and colour.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.text.setAlpha(textAlpha);
                this.text.setTranslationY(textTranslationY);
                this.container.setTranslationY(containerTranslationY);
                drawerContainer.setAlpha(drawerAlpha);
                buttonContainer.setTranslationY(buttonsTranslationY);
                upgradeButton.setTranslationY(upgradeTranslationY);
                this.closeButton.setRotation(closeRotation);
            }
            LayoutBindings.setVisible(drawerContainer, drawerVisible);
            ViewBindingAdapter.setBackground(drawerContainer, MiscUtils.colorDrawable(backDropColor));
            LayoutBindings.setTooltip(this.closeButton, closeDescription);
            CoreUtils.setImageDrawable(this.closeButton, closeIcon);
            subtitleText.setTextColor(subtitleColor);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(closeDescription);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(MiscUtils.colorStateList(closeTint));
                iconButton.setImageTintList(MiscUtils.colorStateList(iconTint));
            }
        }
        if ((dirty & 0x840004cL) != 0L) {
            this.container.setOnClickListener(containerClick);
        }
        if ((0x8080042L & dirty) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.container, paddingTop);
        }
        if ((0x8100042L & dirty) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.container, paddingStart);
        }
        if ((dirty & 0x8200042L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.container, paddingEnd);
        }
        // The mask includes bits 25 and 26, so a change to those StatusPollScreen fields
        // re-applies the pro or lite title text.
        if ((dirty & 0xe000010L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, levelLabel);
        }
        if ((dirty & 0xa80005cL) != 0L) {
            this.titleText.setTextColor(labelColor);
        }
        if ((dirty & 0xa000010L) != 0L) {
            ViewBindingAdapter.setBackground(this.titleText, labelBackground);
            // Hides the purchase button row at phase 3, with the same rule that feeds
            // contentVisible.
            LayoutBindings.setVisible(buttonContainer, notLevelThree);
        }
        if ((dirty & 0x880004cL) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.titleText.setBackgroundTintList(MiscUtils.colorStateList(labelTint));
        }
        if ((dirty & 0xa000050L) != 0L) {
            LayoutBindings.setElevation(this.titleText, elevation);
        }
        // Link 2 goes to firstItemText, link 0 to subtitleText2 and link 1 to footerText.
        // Visibility, text and click listener are always written together, so a link that drops
        // out of the list also loses its listener.
        if ((0x8000201L & dirty) != 0L) {
            LayoutBindings.setVisible(firstItemText, link2Visible);
            TextViewBindingAdapter.setText(firstItemText, link2Text);
            firstItemText.setOnClickListener(link2Click);
            LayoutBindings.setVisible(subtitleText2, link0Visible);
            TextViewBindingAdapter.setText(subtitleText2, link0Display);
            subtitleText2.setOnClickListener(link0Click);
            LayoutBindings.setVisible(footerText, link1Visible);
            TextViewBindingAdapter.setText(footerText, link1Display);
            footerText.setOnClickListener(link1Click);
        }
        if ((0x8000040L & dirty) != 0L) {
            // Each purchase button gets the view model as its lifecycle owner. The tertiary model
            // and item model below are then passed down and applied when executeBindingsOn runs
            // them at the end.
            purchaseButton1.setLifecycleOwner(viewModel);
            purchaseButton2.setLifecycleOwner(viewModel);
            purchaseButton3.setLifecycleOwner(viewModel);
            purchaseButton4.setLifecycleOwner(viewModel);
        }
        if ((0x8000001L & dirty) != 0L) {
            purchaseButton1.setStatusModel(tertiaryModel);
            purchaseButton2.setStatusModel(tertiaryModel);
            purchaseButton3.setStatusModel(tertiaryModel);
            purchaseButton4.setStatusModel(tertiaryModel);
        }
        if ((dirty & 0x8000401L) != 0L) {
            // Button n receives option n and is expanded only when the tags list has more than n
            // entries.
            purchaseButton1.setExpanded(option0Visible);
            purchaseButton1.setItemModel(option0);
            purchaseButton2.setExpanded(option1Visible);
            purchaseButton2.setItemModel(option1);
            purchaseButton3.setExpanded(option2Visible);
            purchaseButton3.setItemModel(option2);
            purchaseButton4.setExpanded(option3Visible);
            purchaseButton4.setItemModel(option3);
        }
        if (upgradeDirty != 0L) {
            LayoutBindings.setVisible(upgradeButton, upgradeVisible);
        }
        if ((dirty & 0x8001001L) != 0L) {
            upgradeButton.setOnClickListener(upgradeClick);
        }
        if ((0xa000091L & dirty) != 0L) {
            LayoutBindings.setVisible(contentLayout, contentVisible);
        }
        if ((0x8000081L & dirty) != 0L) {
            LayoutBindings.setVisible(badgeText, badgeVisible);
        }
        if ((0x8000101L & dirty) != 0L) {
            badgeText.setOnClickListener(badgeClick);
        }
        if ((dirty & 0x8400008L) != 0L) {
            this.closeButton.setOnClickListener(closeClick);
        }
        if ((0x8040001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        if (inputDirty != 0L) {
            LayoutBindings.setVisible(this.inputField, inputVisible);
            LayoutBindings.setVisible(confirmButton, inputVisible);
            LayoutBindings.setVisible(messageText, inputVisible);
        }
        if ((0x8000000L & dirty) != 0L) {
            // Attached only on a full refresh (bit 27), which the constructor's invalidateAll
            // guarantees. Later passes keep the same watcher on the field.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldAttrChanged);
            ImageButton button = iconButton;
            LayoutBindings.setTooltip(button, button.getResources().getString(R.string.btn_back));
        }
        if ((dirty & 0x8020001L) != 0L) {
            confirmButton.setOnClickListener(confirmClick);
        }
        if ((0x8010001L & dirty) != 0L) {
            // Each time the touch action or the model changes, a new touch listener wraps the
            // current action; a null action is also wrapped.
            messageText.setOnTouchListener(new CompoundDrawableTouchListener(messageTouchAction));
        }
        if (cancelDirty != 0L) {
            LayoutBindings.setVisible(this.cancelButton, cancelVisible);
            LayoutBindings.setVisible(captionText, cancelVisible);
        }
        if ((dirty & 0x8004001L) != 0L) {
            this.cancelButton.setOnClickListener(cancelClick);
        }
        if ((dirty & 0x9000010L) != 0L) {
            iconButton.setOnClickListener(iconClick);
        }
        if ((dirty & 0x8000060L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            iconButton.setRotation(iconRotation);
        }
        // The child bindings run last, after their variables have been set above in this pass.
        // Included buttons with nothing pending do no work here.
        ViewDataBinding.executeBindingsOn(purchaseButton1);
        ViewDataBinding.executeBindingsOn(purchaseButton2);
        ViewDataBinding.executeBindingsOn(purchaseButton3);
        ViewDataBinding.executeBindingsOn(purchaseButton4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (purchaseButton1.hasPendingBindings())
            return true;
        if (purchaseButton2.hasPendingBindings())
            return true;
        if (purchaseButton3.hasPendingBindings())
            return true;
        if (purchaseButton4.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000000L;
        }
        purchaseButton1.invalidateAll();
        purchaseButton2.invalidateAll();
        purchaseButton3.invalidateAll();
        purchaseButton4.invalidateAll();
        requestRebind();
    }

    // Forwards clicks on the bound view to the primary model.
    public static final class HuffmanDecoder implements ViewActionListener {

        /**
         * The primary model the listener forwards to; null until setValue is first called.
         */
        public TimedPresenter value;

        /**
         * Returns the same instance so the binding pass can set the value and keep using the
         * listener.
         */
        public final HuffmanDecoder setValue(TimedPresenter value) {
            this.value = value;
            return this;
        }

        @Override
        public final void onViewAction(View view) {
            ManagedComponent component = value;
            androidx.databinding.ObservableInt binding = ContentBinder.fromView(view);
            Observables.observeWithRunnable(binding, null, component, 61, new DelayedRunnable(2, component, binding));
        }
    }
}
