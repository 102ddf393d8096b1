/*
 * Binds a list of up to five message rows, read from the bottom model's group info, into five
 * included item bindings, and sets the container's visibility and background color. Setters and
 * change callbacks only set bits in dirtyFlags and request a rebind. Later, executeBindings takes
 * and clears those bits under the lock, recomputes only the values whose bits are set, pushes them
 * to the root layout and the included bindings, and then runs each included binding. Three
 * variables feed it: bottomModel gives the rows and visibility, item gives the color factory and
 * callbacks, and topModel gives the theme colors and config.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.model.ContentBinder;
import app.notification2.NotificationEntries;
import app.stats.FactoryCache;
import com.mirotra.nq.R;
import palette.ColorScheme2;

import java.util.List;

public final class NotificationVersionStyleBinding extends DetailBinding {

    /**
     * Bit set of pending changes: 0x1 bottomModel, 0x2 item, 0x4 bottomModel's field 172 or its
     * group info, 0x8 item's field 17 or its factory, 0x10 topModel, 0x20 group info's field 152,
     * 0x40 topModel's field 57, 0x80 full refresh. It starts at -1, so every bit is set until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * Describes five included item layouts at slots 1 to 5 under the root at slot 0; the 6 matches
     * the six slots passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    static {
        includes.setIncludes(0,
                new String[] {"rv_notification_version_style_message_item", "rv_notification_version_style_message_item", "rv_notification_version_style_message_item", "rv_notification_version_style_message_item", "rv_notification_version_style_message_item"},
                new int[] {1, 2, 3, 4, 5},
                new int[] {R.layout.rv_notification_version_style_message_item, R.layout.rv_notification_version_style_message_item, R.layout.rv_notification_version_style_message_item, R.layout.rv_notification_version_style_message_item, R.layout.rv_notification_version_style_message_item});
    }
    public final ActionItemBinding item1;
    public final ActionItemBinding item2;
    public final ActionItemBinding item3;
    public final ActionItemBinding item4;
    public final ActionItemBinding item5;

    public NotificationVersionStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the six slots from the inflated root and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, null));
    }

    // The views are mapped before the base class is constructed.
    private NotificationVersionStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.item1 = (ActionItemBinding) bindings[1];
        if (this.item1 != null) {
            // Attaches each included binding as a child of this binding.
            setContainedBinding(this.item1);
        }
        this.item2 = (ActionItemBinding) bindings[2];
        if (this.item2 != null) {
            setContainedBinding(this.item2);
        }
        this.item3 = (ActionItemBinding) bindings[3];
        if (this.item3 != null) {
            setContainedBinding(this.item3);
        }
        this.item4 = (ActionItemBinding) bindings[4];
        if (this.item4 != null) {
            setContainedBinding(this.item4);
        }
        this.item5 = (ActionItemBinding) bindings[5];
        if (this.item5 != null) {
            setContainedBinding(this.item5);
        }
        // Stores this binding on the root view so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and every mask in executeBindings includes
                // 0x80, so every block runs on the next pass.
                dirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        item5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (285 == variableId) {
            setBottomModel((NotificationViewModel) variable);
        }
        else if (371 == variableId) {
            setItem((ContentBinder) variable);
        }
        else if (162 == variableId) {
            setTopModel((DetailSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTopModel(DetailSheet TopModel) {
        // Moves the observer for local field 4 to the new object, so its later changes arrive in
        // onFieldChange as case 4 and the old object no longer triggers rebinds.
        updateRegistration(4, TopModel);
        this.topModel = TopModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        requestRebind();
    }

    @Override
    public final void setBottomModel(NotificationViewModel BottomModel) {
        updateRegistration(0, BottomModel);
        this.bottomModel = BottomModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        requestRebind();
    }

    @Override
    public final void setItem(ContentBinder Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateRegistration. A fieldId of 0 means the whole
        // object changed, while other field ids set narrower bits; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomModel((NotificationViewModel) object, fieldId);
            case 1 :
                return onChangeItem((ContentBinder) object, fieldId);
            case 2 :
                return onChangeItemEntries((NotificationEntries) object, fieldId);
            case 3 :
                return onChangeItemItemFactory((FactoryCache) object, fieldId);
            case 4 :
                return onChangeTopModel((DetailSheet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomModel(NotificationViewModel BottomModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ContentBinder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntries(NotificationEntries ItemEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemFactory(FactoryCache ItemItemFactory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopModel(DetailSheet TopModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a change that arrives while views
        // are being set leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationViewModel bottomModel = this.bottomModel;
        ContentBinder item = this.item;
        DetailSheet topModel = this.topModel;
        // 0xa5 covers full refresh, bottomModel, bottomModel's field 172 and the group info's
        // field 152, which are the inputs that decide the rows.
        long rowFlags = 0xa5L & dirtyFlags;
        NotificationEntries.NotificationRow row0;
        NotificationEntries.NotificationRow row1;
        NotificationEntries.NotificationRow row2;
        NotificationEntries.NotificationRow row3;
        NotificationEntries.NotificationRow row4;
        boolean bottomModelGroupInfoVisible;
        rows: {
            if (rowFlags != 0L) {
                NotificationEntries bottomModelGroupInfo;
                if (bottomModel != null) {
                    bottomModelGroupInfo = bottomModel.groupInfo;
                } else {
                    bottomModelGroupInfo = null;
                }
                // Re-registers the observer on the current group info, or drops it when there is
                // none, so replacing or changing the group info object is noticed.
                updateRegistration(2, bottomModelGroupInfo);
                // The value is true only when a 0x85 bit is set; with only 0x20 set it stays
                // false, but then the visibility block below is skipped and the view keeps its
                // state.
                bottomModelGroupInfoVisible = (dirtyFlags & 0x85L) != 0L && bottomModelGroupInfo != null;
                List<NotificationEntries.NotificationRow> bottomModelGroupInfoItems;
                if (bottomModelGroupInfo != null) {
                    bottomModelGroupInfoItems = bottomModelGroupInfo.items;
                } else {
                    bottomModelGroupInfoItems = null;
                }
                if (bottomModelGroupInfoItems != null) {
                    // getFromList returns null for an index past the end, so a three-row list
                    // leaves row3 and row4 null and gives items 4 and 5 null models.
                    row0 = (NotificationEntries.NotificationRow) ViewDataBinding.getFromList(bottomModelGroupInfoItems, 0);
                    row2 = (NotificationEntries.NotificationRow) ViewDataBinding.getFromList(bottomModelGroupInfoItems, 2);
                    row4 = (NotificationEntries.NotificationRow) ViewDataBinding.getFromList(bottomModelGroupInfoItems, 4);
                    row1 = (NotificationEntries.NotificationRow) ViewDataBinding.getFromList(bottomModelGroupInfoItems, 1);
                    row3 = (NotificationEntries.NotificationRow) ViewDataBinding.getFromList(bottomModelGroupInfoItems, 3);
                    // Leaving the block here keeps the rows just read; every other path falls
                    // through to the null assignments below.
                    break rows;
                }
            } else {
                bottomModelGroupInfoVisible = false;
            }
            row3 = null;
            row2 = null;
            row4 = null;
            row1 = null;
            row0 = null;
        }

        // 0xda covers full refresh, item, item's field 17 or factory, topModel and topModel's
        // field 57, which are all inputs to the color.
        long backgroundFlags = dirtyFlags & 0xdaL;
        int backgroundColor;
        if (backgroundFlags != 0L) {
            FactoryCache itemItemFactory;
            if (item != null) {
                itemItemFactory = item.defaultFactory;
            } else {
                itemItemFactory = null;
            }
            updateRegistration(3, itemItemFactory);
            ColorScheme2 topModelThemeState;
            if (topModel != null) {
                topModelThemeState = topModel.themeState;
            } else {
                topModelThemeState = null;
            }
            Interpolation muteAction;
            Interpolation expandAction;
            if (itemItemFactory != null) {
                // The factory is asked by id for two tweens; without a factory both stay null and
                // the color ends up 0.
                muteAction = (Tween) itemItemFactory.get(R.id.a_mute);
                expandAction = (Tween) itemItemFactory.get(R.id.a_n_detail_expand_slow);
            } else {
                expandAction = null;
                muteAction = null;
            }
            int topModelThemeStateColorPrimary;
            int topModelThemeStateTextColor;
            if (topModelThemeState != null) {
                topModelThemeStateColorPrimary = topModelThemeState.primaryColor;
                topModelThemeStateTextColor = topModelThemeState.textColor;
            } else {
                topModelThemeStateTextColor = 0;
                topModelThemeStateColorPrimary = 0;
            }
            // The color is built in two blends: muteAction mixes the theme's primary and text
            // colors, then expandAction mixes that result with the muted background resource
            // color. A missing theme feeds 0 for both theme colors. A missing muteAction feeds 0
            // into the second blend, and a missing expandAction makes the final color 0.
            int mutedColor = muteAction != null ? muteAction.blendInts(topModelThemeStateColorPrimary, topModelThemeStateTextColor) : 0;
            if (expandAction != null) {
                backgroundColor = expandAction.blendInts(mutedColor, ViewDataBinding.getColorFromResource(rootLayout, R.color.backgroundMuted));
            } else {
                backgroundColor = 0;
            }
        } else {
            backgroundColor = 0;
        }

        if ((dirtyFlags & 0x85L) != 0) {
            LayoutBindings.setVisibleOrGone(this.rootLayout, bottomModelGroupInfoVisible);
        }
        if (backgroundFlags != 0) {
            // A new ColorDrawable is set on every rerun of this block, even when the color is 0.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        // Each push has its own mask; for example, a topModel change (0x10) pushes config to the
        // items but leaves their callbacks and status untouched.
        if ((dirtyFlags & 0x82L) != 0) {
            this.item1.setCallback(item);
            this.item2.setCallback(item);
            this.item3.setCallback(item);
            this.item4.setCallback(item);
            this.item5.setCallback(item);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.item1.setConfig(topModel);
            this.item2.setConfig(topModel);
            this.item3.setConfig(topModel);
            this.item4.setConfig(topModel);
            this.item5.setConfig(topModel);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.item1.setStatus(bottomModel);
            this.item2.setStatus(bottomModel);
            this.item3.setStatus(bottomModel);
            this.item4.setStatus(bottomModel);
            this.item5.setStatus(bottomModel);
        }
        if (rowFlags != 0) {
            // Each item gets its own row and, except the first, the row shown before it.
            this.item1.setItemModel(row0);
            this.item2.setItemState(row0);
            this.item2.setItemModel(row1);
            this.item3.setItemState(row1);
            this.item3.setItemModel(row2);
            this.item4.setItemState(row2);
            this.item4.setItemModel(row3);
            this.item5.setItemState(row3);
            this.item5.setItemModel(row4);
        }
        // The included bindings run last, after all of their variables for this pass have been
        // set.
        executeBindingsOn(this.item1);
        executeBindingsOn(this.item2);
        executeBindingsOn(this.item3);
        executeBindingsOn(this.item4);
        executeBindingsOn(this.item5);

    }
}
