/*
 * Binds the webhook editing form to a WebhookActionPresenter. It shows and edits the URL, shows
 * the request method label and its popup choices, and passes a flag derived from a RuleEditPage to
 * ViewPostHelper.postIfEnabled for the input layout. Setters and observer callbacks only set bits
 * in dirtyFlags under the lock and request a rebind; executeBindings then recomputes just the
 * values whose masks are dirty and writes them to the views. Edits flow back through textWatcher
 * into the presenter's URL observable, which is observed as local field 3 and so feeds the next
 * pass. A tap on the message view opens the webhook link resource.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.callback.CallbackAdapter;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;
import app.rule.WebhookActionPresenter;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.nq.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import popup.PopupMenuHelper;
import view.ViewPostHelper;

import java.util.ArrayList;

public final class WebhookEditBinding extends MixedFormBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Gives the view with id action_action_name slot 6; slots 0 to 5 come from binding tags.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.action_action_name, 6);
    }

    public final IndexedClickListener clickListener;
    public final TextView messageView;
    public final TextView requestMethodView;
    public final TextView urlHintView;
    public final TextInputLayout inputLayout;
    // The input view (slot 3) and the four variables of this layout.
    public final Object inputView;
    public WebhookActionPresenter presenter;
    public ContentBinder item;
    public RuleEditPage ruleEditPage;
    public TransitionPage transitionPage;
    // Writes the edited URL back into the presenter's URL field
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text straight from the edit view; the two null checks below drop
            // the edit silently when no presenter or URL observable is set.
            String urlInputGet = TextViewBindingAdapter.getTextString((TextInputEditText) WebhookEditBinding.this.inputView);

            WebhookActionPresenter presenter = (WebhookActionPresenter) WebhookEditBinding.this.presenter;

            if (presenter != null) {
                StringObservable urlInput = presenter.getUrlInput();

                if (urlInput != null) {
                    // Setting the observable fires local field 3 and marks 0x8, so the next pass
                    // calls setText with the same string. TextViewBindingAdapter.setText leaves
                    // unchanged text alone, which keeps this from looping.
                    urlInput.set(urlInputGet);
                }
            }
        }
    };
    /**
     * Bits: 0x1 presenter, 0x2 item, 0x4 rule edit page, 0x8 URL observable, 0x10 transition page,
     * 0x20/0x40/0x80 presenter properties 287/248/286, 0x100 rule edit page property 99, 0x200
     * full invalidation.
     */
    public long dirtyFlags = -1L;

    public WebhookEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private WebhookEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slot 6 text view and the slot 3 edit view; slot 3 is also
        // kept here as inputView.
        super(bindingComponent, root, (TextView) bindings[6], (TextInputEditText) bindings[3]);
        this.inputView = bindings[3];

        // initialize components
        ((TextInputEditText) inputView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.messageView = ((TextView) bindings[1]);
        this.messageView.setTag(null);
        this.inputLayout = ((TextInputLayout) bindings[2]);
        this.inputLayout.setTag(null);
        this.urlHintView = ((TextView) bindings[4]);
        this.urlHintView.setTag(null);
        this.requestMethodView = ((TextView) bindings[5]);
        this.requestMethodView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created with this binding as its callback; it is attached to messageView only during an
        // invalidateAll pass.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Routes a change to the handler for the slot the object was registered in by
     * updateRegistration: 0 presenter, 1 item, 2 rule edit page, 3 URL observable, 4 transition
     * page.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        switch (localFieldId) {
            case 0: {
                return onChangePresenterFlag0((WebhookActionPresenter) object, state);
            }
            case 1: {
                return onChangeItemFlag1((ContentBinder) object, state);
            }
            case 2: {
                return onChangeRuleEditPageFlag2((RuleEditPage) object, state);
            }
            case 3: {
                return onChangePresenterUrlInputFlag3((StringObservable) object, state);
            }
            case 4: {
                return onChangeTransitionPageFlag4((TransitionPage) object, state);
            }
        }
        return false;
    }

    private boolean onChangePresenterFlag0(WebhookActionPresenter presenter, int fieldId) {
        // Field id 0 signals that the whole object changed; the other ids mark only the bits of
        // the values that depend on them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 287) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 286) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFlag1(ContentBinder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuleEditPageFlag2(RuleEditPage object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterUrlInputFlag3(StringObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTransitionPageFlag4(TransitionPage object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (372 == variableId) {
            setPresenter((WebhookActionPresenter) variable);
        } else if (371 == variableId) {
            setItem((ContentBinder) variable);
        } else if (289 == variableId) {
            setRuleEditPage((RuleEditPage) variable);
        } else if (162 == variableId) {
            setPage((TransitionPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable WebhookActionPresenter Presenter) {
        // Registering the presenter as local field 0 routes its property changes to
        // onChangePresenterFlag0 and drops the listener on any previous presenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(372);

        requestRebind();
    }

    /**
     * Only stores the reference; with no registration, dirty bit or rebind, a new item does not by
     * itself redraw anything.
     */
    public void setItem(@Nullable ContentBinder Item) {
        this.item = Item;
    }

    public void setRuleEditPage(@Nullable RuleEditPage RuleEditPage) {
        updateRegistration(2, RuleEditPage);
        this.ruleEditPage = RuleEditPage;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(289);

        requestRebind();
    }

    /**
     * Like setItem, stores the page without registration or rebind.
     */
    public void setPage(@Nullable TransitionPage Page) {
        this.transitionPage = Page;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebhookActionPresenter presenter = (WebhookActionPresenter) this.presenter;
        RuleEditPage ruleEditPage = (RuleEditPage) this.ruleEditPage;
        boolean pendingCountJavaLangObjectNullViewIdEditWebhook = true;
        ArrayList requestMethodOptions;
        String urlInputGet;
        PopupMenuHelper.ItemSelectListener requestMethodDispatcher;
        boolean isUrlValid;
        String requestMethod;

        // 0x2E9 is the union of every presenter-driven mask below, so this block is skipped when
        // only the item, the transition page or the rule edit page changed.
        if ((dirtyFlags & 0x2E9L) != 0L) {
            // A value computed here stays null or false when its own mask is clean, but the writes
            // below test the same masks, so a clean value is never written.
            if ((dirtyFlags & 0x261L) != 0L && presenter != null) {
                requestMethodDispatcher = presenter.getRequestMethodDispatcher();
                requestMethodOptions = presenter.getRequestMethodOptions();
            } else {
                requestMethodDispatcher = null;
                requestMethodOptions = null;
            }
            if ((dirtyFlags & 0x209L) != 0L) {
                StringObservable urlInput;
                if (presenter != null) {
                    urlInput = presenter.getUrlInput();
                } else {
                    urlInput = null;
                }

                // Registered again on each pass, so the listener follows the presenter's current
                // URL observable, or is dropped when there is none.
                updateRegistration(3, urlInput);

                if (urlInput != null) {
                    urlInputGet = (String) urlInput.get();
                } else {
                    urlInputGet = null;
                }
                isUrlValid = URLUtil.isHttpUrl(urlInputGet);
            } else {
                urlInputGet = null;
                isUrlValid = false;
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                int presenterMethod;
                if (presenter != null) {
                    presenterMethod = presenter.getMethod();
                } else {
                    presenterMethod = 0;
                }
                if (presenter != null) {
                    // Method 0 shows the POST title string and method 1 the GET title string; any
                    // other value, or a missing presenter, leaves the label null.
                    switch (presenterMethod) {
                        case 0:
                            Context presenterContext = presenter.context;
                            requestMethod = presenterContext.getString(R.string.title_webhook_request_method_post);
                            break;
                        case 1:
                            Context presenterContext1 = presenter.context;
                            requestMethod = presenterContext1.getString(R.string.title_webhook_request_method_get);
                            break;
                        default:
                            requestMethod = null;
                            break;
                    }
                } else {
                    requestMethod = null;
                }
            } else {
                requestMethod = null;
            }
        } else {
            requestMethod = null;
            urlInputGet = null;
            isUrlValid = false;
            requestMethodOptions = null;
            requestMethodDispatcher = null;
        }
        // 0x304 covers the rule edit page itself, its property 99 and full invalidation.
        long ruleEditPageDirty = dirtyFlags & 0x304L;
        // The flag stays true only when one of those bits is set and pendingCount equals the
        // R.id.edit_webhook id; a null page compares as 0.
        if (ruleEditPageDirty == 0L
                || (ruleEditPage != null ? ruleEditPage.pendingCount : 0) != R.id.edit_webhook) {
            pendingCountJavaLangObjectNullViewIdEditWebhook = false;
        }

        if ((dirtyFlags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) this.inputView, urlInputGet);
            LayoutBindings.setVisibleOrGone(this.urlHintView, isUrlValid);
        }
        // One-time setup on full invalidation: installs the inverse listener, sets the underlined
        // message text and attaches the click listener.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputView, null, null, null, this.textWatcher);
            getRoot().getContext();
            TextViewBindingAdapter.setText(this.messageView, SpanUtils.underlined(this.messageView.getResources().getString(R.string.message_to_link_webhook)));
            this.messageView.setOnClickListener(clickListener);
        }
        if (ruleEditPageDirty != 0L) {
            // Runs only when the rule edit page bits are dirty, so other passes never call it.
            ViewPostHelper.postIfEnabled(this.inputLayout, pendingCountJavaLangObjectNullViewIdEditWebhook);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.requestMethodView, requestMethod);
        }
        if ((dirtyFlags & 0x261L) != 0L) {
            // Rebuilt whenever the presenter or properties 287 or 248 change; with no presenter,
            // the options and dispatcher passed are null.
            PopupMenuHelper.showPopupMenu(this.requestMethodView, null, requestMethodOptions, null, null, requestMethodDispatcher);
        }
    }

    @Override
    public final void onItemClick(int RequestCode, View v) {
        // Ignores the request code and the view; every click opens the link_webhook string
        // resource through IntentLauncher.
        IntentLauncher.openUrl(getRoot().getContext(), messageView.getResources().getString(R.string.link_webhook), null);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x200, which every mask tested in executeBindings contains, so the next
            // pass redoes all the work.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
