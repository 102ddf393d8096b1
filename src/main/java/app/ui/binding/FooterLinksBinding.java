/*
 * Shows two footer lines from an AppListModel's FooterInfo; each line is underlined and clickable
 * when it has a link and plain otherwise. setVariable and onFieldChange record changes to the
 * header model in dirtyFlags bits 0x2 and 0x4, and 0x8 is a full invalidation. executeBindings
 * reads the footer text and link strings when any bit in 0xe is set. Within that pass, bits 0x10
 * to 0x800 are added to the local copy of flags to record which branch each line takes. Both text
 * views then get their text and click listener together.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.applist.AppListModel;
import footer.FooterInfo;
import app.model.ContentBinder;
import app.notify2.SpanUtils;

import com.mirotra.base.util.UrlClickListener;
import com.mirotra.nq.R;

public final class FooterLinksBinding extends CardBindingBase {
    public long dirtyFlags = -1L;
    /**
     * Shows footerText and opens footerLink when one exists.
     */
    public final TextView footerTextView;
    /**
     * Shows footerText1 and opens footerLink1 when one exists.
     */
    public final TextView footerLinkView;

    public FooterLinksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FooterLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.footerTextView = (TextView) bindings[1];
        this.footerTextView.setTag(null);
        this.footerLinkView = (TextView) bindings[2];
        this.footerLinkView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Local id 1 is the header model: a whole-object change sets 0x2 and its field 290 sets 0x4,
     * both inside the 0xe mask that redraws the footer. Local id 0, the item, sets 0x1.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AppListModel header = (AppListModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else {
                if (fieldId != 290) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
            }
            return true;
        }
        ContentBinder binder = (ContentBinder) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Id 371 only stores the item, without observing it or marking anything dirty. Id 333
     * registers the header as local observable 1, marks 0x2 and requests a rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (371 == variableId) {
            this.item = (ContentBinder) value;
        } else if (333 == variableId) {
            AppListModel header = (AppListModel) value;
            this.updateRegistration(1, header);
            this.header = header;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(333);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppListModel header = this.header;
        boolean linkEmpty = false;
        long footerDirty = flags & 0xeL;
        FooterInfo footer;
        String footerLink1;
        String footerLink;
        boolean link1Empty;
        if (footerDirty != 0L) {
            if (header != null) {
                footer = header.footer;
            } else {
                footer = null;
            }
            if (footer != null) {
                footerLink1 = footer.footerLink1;
                footerLink = footer.footerLink;
            } else {
                footerLink1 = null;
                footerLink = null;
            }
            // TextUtils.isEmpty treats null and zero-length strings alike, so a missing footer or
            // link counts as no link.
            link1Empty = TextUtils.isEmpty(footerLink1);
            linkEmpty = TextUtils.isEmpty(footerLink);
            if (footerDirty != 0L) {
                // Branch bits: 0x80 and 0x800 mean footerLink1 is empty (plain text, no listener),
                // and 0x40 and 0x400 mean it has a link. The second line uses 0x20 and 0x200
                // versus 0x10 and 0x100 in the same way. These bits exist only in this local copy,
                // since dirtyFlags was already cleared.
                if (link1Empty) {
                    flags = flags | 0x80L | 0x800L;
                } else {
                    flags = flags | 0x40L | 0x400L;
                }
            }
            if ((flags & 0xeL) != 0L) {
                if (linkEmpty) {
                    flags = flags | 0x20L | 0x200L;
                } else {
                    flags = flags | 0x10L | 0x100L;
                }
            }
        } else {
            footer = null;
            footerLink1 = null;
            footerLink = null;
            link1Empty = false;
        }
        CharSequence footerText1;
        CharSequence underlinedText1;
        // Whenever the footer is dirty, either 0x40 or 0x80 is set, so footerText1 is always read;
        // it is underlined only when its link exists.
        if ((flags & 0xc0L) != 0L) {
            if (footer != null) {
                footerText1 = footer.footerText1;
            } else {
                footerText1 = null;
            }
            if ((0x40L & flags) != 0L) {
                this.getRoot().getContext();
                underlinedText1 = SpanUtils.underlined(footerText1);
            } else {
                underlinedText1 = null;
            }
        } else {
            footerText1 = null;
            underlinedText1 = null;
        }
        CharSequence footerText;
        CharSequence underlinedText;
        if ((0x300L & flags) != 0L) {
            if (footer != null) {
                footerText = footer.footerText;
            } else {
                footerText = null;
            }
            if ((0x100L & flags) != 0L) {
                this.getRoot().getContext();
                underlinedText = SpanUtils.underlined(footerText);
            } else {
                underlinedText = null;
            }
        } else {
            footerText = null;
            underlinedText = null;
        }
        // A listener is built only for a non-empty link, and each listener holds its own URL.
        UrlClickListener link1Listener = (flags & 0x400L) != 0L ? new UrlClickListener(footerLink1) : null;
        UrlClickListener linkListener = (0x10L & flags) != 0L ? new UrlClickListener(footerLink) : null;
        long bindDirty = flags & 0xeL;
        UrlClickListener footerLinkListener;
        // Picks the final values: a line with a link shows its underlined text and gets its
        // listener, and one without shows the plain text and gets a null listener. Example: with
        // footerLink null and footerLink1 set, footerTextView shows plain footerText with no click
        // action, while footerLinkView shows underlined footerText1 that opens footerLink1.
        if (bindDirty != 0L) {
            if (linkEmpty) {
                linkListener = null;
            }
            if (!link1Empty) {
                footerText1 = underlinedText1;
            }
            if (!linkEmpty) {
                footerText = underlinedText;
            }
            footerLinkListener = !link1Empty ? link1Listener : null;
        } else {
            footerText = null;
            footerLinkListener = null;
            footerText1 = null;
            linkListener = null;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerTextView, footerText);
            this.footerTextView.setOnClickListener(linkListener);
            TextViewBindingAdapter.setText(this.footerLinkView, footerText1);
            this.footerLinkView.setOnClickListener(footerLinkListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies within the 0xe mask, so a full invalidation redraws both lines.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
