/*
 * Binds one payment option row. An item model supplies the description, price, title and a type
 * code; a status model handles clicks; an expanded flag decides whether the row shows; and an
 * owner supplies the context for size conversions. Setters and onFieldChange only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. A click reaches onItemClick through clickHandler, which
 * records the chosen item, opens its link and, one second later, runs a follow-up on the main
 * thread unless the status model has reached its Destroy event.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.actions.IndexedClickListener;
import app.binding.LayoutBindings;
import app.binding.ThrowableConsumer;
import app.chartdata.DialogResultHandler;
import app.chartdata.HomeScreen;
import app.chartdata.SourceMapper;
import app.billing2.BillingManager;
import app.billing2.LinkHandler;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.model.ContentBinder;
import app.util.NullChecks;
import com.mirotra.nq.R;
import androidx.core.content.ContextCompat;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;
import app.config.StatusEntry;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class PaymentItemBinding extends InfoBindingBase implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bit set of pending changes: 1 is the status model, 2 the owner, 4 expanded, 8 the item model
     * and 16 a full refresh. executeBindings adds bits 32 to 256 to its own copy. The initial -1
     * is replaced with 16 by the constructor's invalidateAll before any binding runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final IndexedClickListener clickHandler;

    public PaymentItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's five tagged views into an array, and the private
        // constructor relies on the order of that array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }
    private PaymentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index 0 is the container, 1 the detail text, 2 the title text, 3 the subtitle text and 4
        // the icon; the base class keeps the four child views.
        super(view, (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1], dataBindingComponent);
        titleView.setTag(null);
        iconView.setTag(null);
        container = (ConstraintLayout) objArr[0];
        container.setTag(null);
        subtitleView.setTag(null);
        detailView.setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view; the
        // child tags were cleared above once they had been mapped.
        view.setTag(R.id.dataBinding, this);
        // Listener id 1 comes back as the index argument of onItemClick, which does not read it
        // because this row has a single clickable view.
        clickHandler = new IndexedClickListener(this, 1);
        // Sets only the full-refresh bit 16, which every section of executeBindings tests, so the
        // first pass fills all views.
        invalidateAll();
    }

    /**
     * Called when a registered observable reports a change; slot 0 is the status model and slot 1
     * the owner, as registered in their setters. Only property id 0, meaning the whole object
     * changed, marks them dirty; any other property id returns false and schedules no rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                Object obj2 = (HomeScreen) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                Object obj3 = (ContentBinder) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Routes a variable id to its setter; a false result tells the caller the id is not a variable
     * of this layout.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (283 == i) {
            setStatusModel((HomeScreen) obj);
        } else if (371 == i) {
            setOwner((ContentBinder) obj);
        } else if (369 == i) {
            setExpanded((Boolean) obj);
        } else if (260 != i) {
            return false;
        } else {
            setItemModel((StatusEntry.Item) obj);
        }
        return true;
    }

    /**
     * The item model is not registered for observation, so only replacing it, not mutating it,
     * sets bit 8 and refreshes the texts and icon.
     */
    @Override
    public final void setItemModel(StatusEntry.Item entry) {
        itemModel = entry;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(260);
        requestRebind();
    }

    /**
     * Registering slot 0 lets change reports from the status model reach onFieldChange. The status
     * model is read only by onItemClick, and bit 1 falls under no mask in executeBindings.
     */
    @Override
    public final void setStatusModel(HomeScreen statusModel) {
        updateRegistration(0, statusModel);
        this.statusModel = statusModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        requestRebind();
    }

    /**
     * Bit 4 reaches only the container visibility section.
     */
    @Override
    public final void setExpanded(boolean z) {
        expanded = z;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(369);
        requestRebind();
    }

    /**
     * Registers the owner in slot 1. Bit 2 recomputes the description-dependent sizes, because
     * they are converted with the owner's context.
     */
    public final void setOwner(ContentBinder owner) {
        updateRegistration(1, owner);
        lifecycleOwner = owner;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    /** The base class's name for setOwner. */
    @Override
    public final void setLifecycleOwner(ContentBinder owner) { setOwner(owner); }

    /**
     * Does nothing when no status model is set. Otherwise it runs the status model's helper,
     * stores the item id as appVersion and announces property 261. It then saves status 0 and the
     * item id through the shared BillingManager and opens the item's url with the status model's
     * context.
     */
    @Override
    public final void onItemClick(int index, View view) {
        HomeScreen status = statusModel;
        StatusEntry.Item entry = itemModel;
        if (status != null) {
            status.helper.execute();
            status.appVersion = entry.id;
            status.notifyPropertyChanged(261);
            BillingManager m = BillingManager.instance;
            m.saveStatus(0);
            m.saveToken(entry.id);
            LinkHandler.handleLink(status.context, entry.url);
            // The one-second timer value is mapped by SourceMapper and delivered on the main
            // thread. The subscription is disposed on the status model's Destroy event, so a
            // destroyed screen gets no callback, and errors go to ThrowableConsumer rather than
            // being left unhandled.
            Observable timer = Observable.timer(1L, TimeUnit.SECONDS);
            SourceMapper mapper = new SourceMapper(status, 0);
            ((ObservableSubscribeProxy) new ObservableMap<>(timer, mapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(status.bindUntilEvent(LifecycleEvent.Destroy)))
                    .subscribe(new DialogResultHandler(status, 0), new ThrowableConsumer(27));
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes arriving during the pass stay
     * pending for the next one. Each section below then runs only if its mask shares a bit with
     * the copy.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        ManagedComponent owner = lifecycleOwner;
        boolean z = expanded;
        StatusEntry.Item entry = itemModel;
        Drawable drawable = null;
        // Mask 26 covers the owner, the item and a full refresh: everything that depends on
        // whether the description is empty.
        long j1 = j & 26;
        String description;
        boolean empty;
        String priceText;
        String title;
        CharSequence charSequence;
        boolean hasIcon;
        boolean showDescription;
        entryBlock:
        {
            if (j1 != 0) {
                if (entry != null) {
                    description = entry.description;
                } else {
                    description = null;
                }
                // The emptiness result is recorded as extra bits, 64 and 256 for an empty
                // description and 32 and 128 otherwise, so the size section converts only the two
                // sizes this case needs.
                empty = TextUtils.isEmpty(description);
                if (j1 != 0) {
                    if (empty) {
                        j = j | 64 | 256;
                    } else {
                        j = j | 32 | 128;
                    }
                }
                // Mask 24 (item or full refresh) limits the text, icon and tooltip work to passes
                // where the item could have changed; an owner-only change skips it.
                long j3 = j & 24;
                if (j3 != 0) {
                    showDescription = !empty;
                } else {
                    showDescription = false;
                }
                if (j3 != 0) {
                    if (entry != null) {
                        priceText = entry.priceText;
                        title = entry.title;
                    } else {
                        priceText = null;
                        title = null;
                    }
                    Context context = getRoot().getContext();
                    int i = LinkHandler.defaultValue;
                    // Type codes 0 to 2 have tooltip text; any other code, and a null item, give
                    // none.
                    if (entry != null) {
                        int type = entry.type;
                        if (type == 0) {
                            charSequence = context.getText(R.string.payment_name_general);
                        } else if (type == 1) {
                            charSequence = context.getText(R.string.payment_name_alipay);
                        } else if (type == 2) {
                            charSequence = context.getText(R.string.payment_name_gplay);
                        } else {
                            charSequence = null;
                        }
                    } else {
                        charSequence = null;
                    }
                    Context context2 = getRoot().getContext();
                    // Codes 0 to 3 pick an icon. Any other code leaves id 0, so drawable stays
                    // null and hasIcon hides the icon. Code 3 therefore shows an icon without
                    // tooltip text.
                    if (entry != null) {
                        int type = entry.type;
                        int id = 0;
                        if (type == 0) {
                            id = R.drawable.ic_browser_24;
                        } else if (type == 1) {
                            id = R.drawable.ic_alipay_24;
                        } else if (type == 2) {
                            id = R.drawable.ic_google_play_24;
                        } else if (type == 3) {
                            id = R.drawable.ic_wechatpay;
                        }

                        if (id != 0) {
                            drawable = ContextCompat.getDrawable(context2, id);
                        }
                    }
                    hasIcon = drawable != null;
                    // Breaking out keeps the computed values. Every other path falls through to
                    // the reset below, and those reset values are not applied because the view
                    // update that uses them also requires mask 24.
                    break entryBlock;
                }
            } else {
                description = null;
                empty = false;
                showDescription = false;
            }
            drawable = null;
            priceText = null;
            charSequence = null;
            title = null;
            hasIcon = false;
        }
        float f = 0;
        float f2 = 0;
        float f3 = 0;
        float f4 = 0;
        // Mask 480 is the four bits chosen above. Each size uses unit 2, scaled pixels, converted
        // with the owner's display metrics and truncated to whole pixels; without an owner it
        // stays 0. Example at a scaled density of 2: an empty description gives a 104 px size and
        // 28 px text, a non-empty one 112 px and 26 px.
        if ((j & 480) != 0) {
            if ((j & 64) != 0 && owner != null) {
                Context context = owner.context;
                NullChecks.checkNotNull("context", context);
                f2 = (int) TypedValue.applyDimension(2, 52, context.getResources().getDisplayMetrics());
            }
            if ((j & 128) != 0 && owner != null) {
                Context context = owner.context;
                NullChecks.checkNotNull("context", context);
                f3 = (int) TypedValue.applyDimension(2, 13, context.getResources().getDisplayMetrics());
            }
            if ((j & 32) != 0 && owner != null) {
                Context context = owner.context;
                NullChecks.checkNotNull("context", context);
                f = (int) TypedValue.applyDimension(2, 56, context.getResources().getDisplayMetrics());
            }
            if ((j & 256) != 0 && owner != null) {
                Context context = owner.context;
                NullChecks.checkNotNull("context", context);
                f4 = (int) TypedValue.applyDimension(2, 14, context.getResources().getDisplayMetrics());
            }
        }

        // Picks the container size and the detail text size for the current case; both are applied
        // only under the same mask 26.
        long j2 = j & 26;
        float f6 = 0;
        if (j2 != 0) {
            f6 = empty ? f2 : f;
            if (!empty) {
                f4 = f3;
            }
        } else {
            f4 = 0;
        }
        // titleView carries the description and shows only when it is non-empty; the tooltip text
        // doubles as the icon's content description.
        if ((j & 24) != 0) {
            LayoutBindings.setVisibility(titleView, showDescription);
            TextViewBindingAdapter.setText(titleView, description);
            LayoutBindings.setVisibility(iconView, hasIcon);
            TooltipCompat.setTooltipText(iconView, charSequence);
            iconView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(subtitleView, priceText);
            TextViewBindingAdapter.setText(detailView, title);
            if (getBuildSdkInt() >= 4) {
                iconView.setContentDescription(charSequence);
            }
        }
        // Mask 20 (expanded or full refresh): a row that is not expanded hides its whole
        // container.
        if ((j & 20) != 0) {
            LayoutBindings.setVisibility(container, z);
        }
        // clickHandler never changes, so attaching it on a full refresh is enough.
        if ((j & 16) != 0) {
            container.setOnClickListener(clickHandler);
        }
        if (j2 != 0) {
            // Only the last size argument is passed, with the other layout values null. The detail
            // text size uses unit 0, raw pixels, because f4 is already converted.
            LayoutBindings.setMarginsAndSize(container, null, null, null, null, null, f6);
            detailView.setTextSize(0, f4);
        }
    }

    /**
     * Any bit set by a setter or by onFieldChange since the last pass means a rebind is still due.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites rather than adds to the pending bits, since bit 16 already reaches every section.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }
}
