/*
 * Binds a bar layout with three buttons and a list to a ContentBinder, a RuleEditPage and a
 * TransitionPage using Android data binding's dirty-bit scheme. setVariable and onFieldChange only
 * set bits in dirtyFlags. executeBindings later copies and clears those bits, recomputes only the
 * values whose bits are set, and pushes them into the views. Objects reached through the
 * ContentBinder (header and footer InsetsState and the expanded flag) are registered during
 * executeBindings, so their change events come back through onFieldChange under local ids 4, 9 and
 * 12. Every read and write of dirtyFlags holds the lock on this.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.binding.RecyclerViewBindings;
import app.binding.ShapeBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.LauncherPage;
import app.rule.PlaceholderPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;
import app.stats.InsetsState;
import com.mirotra.nq.R;

public final class ButtonListBinding extends MainContentBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bits 1 to 4096 mark the thirteen observed objects (local ids 0 to 12), and bits 8192 to
     * 524288 mark single properties. 1048576 forces a full rebind. 2097152 and 4194304 exist only
     * in executeBindings' local copy, where they record whether RuleEditPage.changed was false or
     * true. ContentBinder fields 137 and 18 reuse bits 16 and 512, so they refresh the same values
     * as a change to the header or footer InsetsState. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    /**
     * Calls back into onItemClick with id 1; it is attached to fifthView only on a full rebind.
     */
    public final IndexedClickListener clickListener;

    public ButtonListBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the layout's 6 tagged views into an array, which the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private ButtonListBinding(DataBindingComponent dataBindingComponent, View view, Object[] map) {
        // Views 2, 0 and 1 go to the base class; indices 3 to 5 are the three buttons.
        super(dataBindingComponent, view, (LinearLayout) map[2], (FrameLayout) map[0], (RecyclerView) map[1]);
        this.fourthView.setTag(null);
        this.firstButton = (Button) map[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) map[4];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) map[5];
        this.thirdButton.setTag(null);
        this.fifthView.setTag(null);
        this.recyclerView.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding object.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        // Sets only the full-rebind bit and requests the first pass, which applies every view
        // property.
        invalidateAll();
    }

    /**
     * Translates a change event from observed object localFieldId into dirty bits. fieldId 0 means
     * the whole object changed and sets that object's own bit. A known property id sets a narrower
     * bit, so only the views that depend on it are refreshed. Ids that are not tracked return
     * false and leave the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0:
                WebhookActionPresenter webhookActionPresenter = (WebhookActionPresenter) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 1:
                ContentBinder contentBinder = (ContentBinder) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 18) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 2:
                PlaceholderPage placeholderPage = (PlaceholderPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 3:
                // RuleEditPage properties: 206 feeds the first button's listener, and 140 feeds
                // the changed flag that drives the second button's visibility and the third
                // button's listener. 207 feeds the dismiss listener and 250 the third button's
                // listener.
                RuleEditPage ruleEditPage = (RuleEditPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 206) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 140) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 207) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 250) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 4:
                // Header insets: field 327 recomputes the start padding of fifthView and field 96
                // recomputes its end padding.
                InsetsState insetsState = (InsetsState) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 327) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 96) {
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 5:
                AppConditionPage appConditionPage = (AppConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 6:
                TimeRangePage timeRangePage = (TimeRangePage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 7:
                RuleListPage ruleListPage = (RuleListPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 8:
                LauncherPage launcherPage = (LauncherPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 9:
                // Footer insets: field 35 sets 524288, which is inside 1573378, so both bottom
                // paddings are recomputed.
                InsetsState insetsState2 = (InsetsState) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    handled = true;
                    break;
                } else if (fieldId == 35) {
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 10:
                TransitionPage transitionPage = (TransitionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 11:
                TextConditionPage textConditionPage = (TextConditionPage) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 12:
                androidx.databinding.ObservableBoolean flag = (androidx.databinding.ObservableBoolean) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    handled = true;
                    break;
                } else {
                    handled = false;
                    break;
                }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Only ids 371, 289 and 162 store their value, register it under local ids 1, 3 and 10, mark
     * it dirty and request a rebind. The other listed ids are only cast and still return true. A
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (372 == variableId) {
            WebhookActionPresenter webhookActionPresenter = (WebhookActionPresenter) obj;
        } else if (371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) obj;
            // updateRegistration drops the listener on any earlier ContentBinder, so events from
            // the old object stop arriving.
            updateRegistration(1, contentBinder);
            this.viewModel = contentBinder;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (126 == variableId) {
            PlaceholderPage placeholderPage = (PlaceholderPage) obj;
        } else if (289 == variableId) {
            RuleEditPage ruleEditPage = (RuleEditPage) obj;
            updateRegistration(3, ruleEditPage);
            this.sectionHandler = ruleEditPage;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(289);
            requestRebind();
        } else if (22 == variableId) {
            AppConditionPage appConditionPage = (AppConditionPage) obj;
        } else if (352 == variableId) {
            TimeRangePage timeRangePage = (TimeRangePage) obj;
        } else if (339 == variableId) {
            RuleListPage ruleListPage = (RuleListPage) obj;
        } else if (284 == variableId) {
            LauncherPage launcherPage = (LauncherPage) obj;
        } else if (162 == variableId) {
            TransitionPage transitionPage = (TransitionPage) obj;
            updateRegistration(10, transitionPage);
            this.sectionModel = transitionPage;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(162);
            requestRebind();
        } else if (345 == variableId) {
            TextConditionPage textConditionPage = (TextConditionPage) obj;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(int i, View view) {
        TransitionPage transitionPage = this.sectionModel;
        if (transitionPage != null) {
            transitionPage.getClass();
        }
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during binding
     * marks a fresh pass instead of being lost. Each value is computed only when its mask matches,
     * and each view update is guarded by the same mask. Every view update's mask includes 1048576,
     * so a pass after invalidateAll applies everything.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentBinder contentBinder = this.viewModel;
        RuleEditPage ruleEditPage = this.sectionHandler;
        boolean changed = false;
        float cornerRadius = 0.0f;
        float endPadding;
        float startPadding;
        float barBottom;
        float listBottom;
        boolean barVisible;
        // 1970706 is the union of all ContentBinder-derived bits (2, 16, 512, 4096, 131072,
        // 262144, 524288, 1048576). When none of them is set, the ContentBinder is not read at
        // all.
        if ((1970706 & flags) != 0) {
            if ((1441810 & flags) != 0) {
                InsetsState insetsState = contentBinder != null ? contentBinder.headerState : null;
                // Registering here keeps local id 4 pointed at the current headerState. A null
                // state unregisters it.
                updateRegistration(4, insetsState);
                // Example: header field 96 alone sets 262144, which lies in 1441810 and 1310738
                // but not in 1179666, so only the end padding is recomputed and applied.
                endPadding = (flags & 1310738) != 0 && insetsState != null ? insetsState.endInset : 0.0f;
                startPadding = (flags & 1179666) != 0 && insetsState != null ? insetsState.startInset : 0.0f;
            } else {
                startPadding = 0.0f;
                endPadding = 0.0f;
            }
            // 1573378 = 1048576 + 524288 + 512 + 2. With dpToPx(8) = 16, dpToPx(96) = 192 and a
            // bottom inset of 24, the bar gets 40 and the list 216 as bottom padding. A null
            // ContentBinder gives 0 for both.
            if ((flags & 1573378) != 0) {
                float smallSpace;
                InsetsState paddingInsets;
                float largeSpace;
                if (contentBinder != null) {
                    smallSpace = contentBinder.dpToPx(8.0f);
                    paddingInsets = contentBinder.footerState;
                    largeSpace = contentBinder.dpToPx(96.0f);
                } else {
                    smallSpace = 0.0f;
                    paddingInsets = null;
                    largeSpace = 0.0f;
                }
                // Same pattern as the header: local id 9 follows the current footerState.
                updateRegistration(9, paddingInsets);
                float inset = 0.0f;
                if (paddingInsets != null) {
                    inset = paddingInsets.bottom;
                }
                barBottom = smallSpace + inset;
                listBottom = largeSpace + inset;
                // cornerRadius is assigned only here. The shape mask 1048578 (bits 2 and 1048576)
                // is contained in both 1970706 and 1573378, so whenever the shape is applied this
                // value has just been computed.
                cornerRadius = smallSpace;
            } else {
                barBottom = 0.0f;
                listBottom = 0.0f;
            }
            if ((flags & 1052674) != 0) {
                androidx.databinding.ObservableBoolean flag = contentBinder != null ? contentBinder.expanded : null;
                updateRegistration(12, flag);
                // A missing ContentBinder or flag reads as false, so the bar is shown. It is
                // hidden only while expanded is true.
                barVisible = !(flag != null ? flag.get() : false);
            } else {
                barVisible = false;
            }
        } else {
            barVisible = false;
            startPadding = 0.0f;
            endPadding = 0.0f;
            barBottom = 0.0f;
            listBottom = 0.0f;
            cornerRadius = 0.0f;
        }
        MenuClickListener dismissListener;
        SettingsClickListener settingsListener;
        // 1171464 covers RuleEditPage bits 8, 8192, 16384, 32768 and 65536, plus the full rebind.
        if ((1171464 & flags) != 0) {
            if ((flags & 1081352) != 0 && ruleEditPage != null) {
                dismissListener = ruleEditPage.dismissListener;
            } else {
                dismissListener = null;
            }
            settingsListener = (flags & 1056776) != 0 && ruleEditPage != null ? ruleEditPage.clickListener : null;
            // 1163272 (bits 8, 16384, 65536 and 1048576) selects the changed flag. Its value is
            // recorded only in the local flags, as 4194304 for true or 2097152 for false, to pick
            // the third button's listener; a null page counts as false.
            long changedFlags = flags & 1163272;
            if (changedFlags != 0) {
                if (ruleEditPage != null) {
                    changed = ruleEditPage.changed;
                }
                if (changedFlags != 0) {
                    if (changed) {
                        flags |= 4194304;
                    } else {
                        flags |= 2097152;
                    }
                }
            } else {
                changed = false;
            }
        } else {
            dismissListener = null;
            settingsListener = null;
            changed = false;
        }
        // When changed is false, dismissListener is read even if its own bit 32768 was not dirty,
        // because the third button falls back to it.
        if ((flags & 2097152) != 0 && ruleEditPage != null) {
            dismissListener = ruleEditPage.dismissListener;
        }
        // the third button takes saveListener while changed, dismissListener otherwise
        View.OnClickListener thirdButtonListener = (flags & 4194304) != 0 && ruleEditPage != null ? ruleEditPage.saveListener : null;
        long thirdButtonFlags = flags & 1163272;
        // A nonzero thirdButtonFlags implies the branch above ran, so changed is current here.
        // Example: event 140 sets 16384, which lies in 1163272 and 1064968 but not in 1056776 or
        // 1081352. Only the second button's visibility and the third button's listener are
        // updated.
        if (thirdButtonFlags != 0) {
            if (!changed) {
                thirdButtonListener = dismissListener;
            }
        } else {
            thirdButtonListener = null;
        }
        if ((1052674 & flags) != 0) {
            LayoutBindings.setVisibleOrGone(this.fourthView, barVisible);
        }
        if ((flags & 1573378) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.fourthView, barBottom);
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, listBottom);
        }
        if ((1048578 & flags) != 0) {
            LinearLayout bar = this.fourthView;
            ShapeBindings.applyShapeStyle(bar, null, cornerRadius, cornerRadius, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, getColorFromResource(bar, R.color.backgroundVibrant));
        }
        if ((flags & 1056776) != 0) {
            this.firstButton.setOnClickListener(settingsListener);
        }
        if ((1064968 & flags) != 0) {
            LayoutBindings.setVisibleOrGone(this.secondButton, changed);
        }
        if ((flags & 1081352) != 0) {
            this.secondButton.setOnClickListener(dismissListener);
        }
        if (thirdButtonFlags != 0) {
            this.thirdButton.setOnClickListener(thirdButtonListener);
        }
        // No onFieldChange or setVariable path sets 1048576, so the click listener and the dimming
        // behaviour are attached only after invalidateAll.
        if ((1048576 & flags) != 0) {
            this.fifthView.setOnClickListener(this.clickListener);
            RecyclerViewBindings.attachStatusBarDimming(this.recyclerView);
        }
        if ((flags & 1179666) != 0) {
            ViewBindingAdapter.setPaddingStart(this.fifthView, startPadding);
        }
        if ((flags & 1310738) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.fifthView, endPadding);
        }
    }

    /**
     * Reports any set bit, including bits set by events that arrived after the last
     * executeBindings snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Overwrites the flags instead of OR-ing into them. 1048576 alone is enough because every view
     * mask contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1048576;
        }
        requestRebind();
    }
}
