/*
 * Binds a screen that has a title, a summary text, an add button and a recycler view to a webhook
 * rules model and an item. The ObservableInt in the list model's binding field decides whether the
 * summary is shown. The list model is also stored in two reusable handlers: one sets up the
 * recycler with a layout manager and the model's adapter, and the other opens the rule editor on a
 * new webhook rule. The item's anchor position sets an offset on the root layout. Setters and
 * change callbacks mark bits in dirtyFlags, and executeBindings applies only the parts those bits
 * select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.model.ContentBinder;
import app.screens.WebhookRulesScreen;
import app.launcher.actions.FilterRuleEditActivity;
import app.notification.RuleManager;
import app.notification5.ApiRequest;
import app.notification5.Rule;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TitledListBinding extends ListBinding {

    /**
     * Created on the first bind that has a list model and reused afterwards; only its model field
     * is replaced.
     */
    public RecyclerAdapterBinder recyclerBinder;
    public SendWebhookClickListener clickListener;
    /**
     * Bits: 0x1 the list model's ObservableInt, 0x2 list model, 0x4 item, 0x8 item's field 320,
     * 0x10 full refresh. It starts at -1 until invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView summaryText;

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The title view has no binding expression, so it is found by id and placed in slot 4 of
        // the five slots.
        viewIdMap.put(R.id.title, 4);
    }

    public TitledListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // The views are mapped once, before the base class is constructed.
    private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the add button and slot 1 the recycler view, and both go to the base class.
        super(bindingComponent, root, (FloatingActionButton) bindings[3], (RecyclerView) bindings[1]);
        final TextView titleText = (TextView) bindings[4];
        this.addButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (372 == variableId) {
            setListModel((WebhookRulesScreen) variable);
        }
        else if (371 == variableId) {
            setItem((ContentBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ContentBinder Item) {
        // Local field 2 must match case 2 in onFieldChange, so item changes are routed to
        // onChangeItem.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void setListModel(WebhookRulesScreen ListModel) {
        updateRegistration(1, ListModel);
        this.listModel = ListModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(372);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListModelBinding((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeListModel((WebhookRulesScreen) object, fieldId);
            case 2 :
                return onChangeItem((ContentBinder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListModelBinding(androidx.databinding.ObservableInt ListModelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModel(WebhookRulesScreen ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ContentBinder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 320) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebhookRulesScreen listModel = this.listModel;
        ContentBinder item = this.item;
        float[] itemAnchorPosition = null;
        boolean summaryVisible = false;
        // 0x13 selects full refresh, list model and the count. The inner handler mask 0x12 leaves
        // out the count, so a count change alone only updates the summary.
        long countFlags = 0x13L & dirtyFlags;
        SendWebhookClickListener clickListener;
        RecyclerAdapterBinder recyclerBinder;
        if (countFlags != 0L) {
            androidx.databinding.ObservableInt listModelItemCount;
            if (listModel != null) {
                listModelItemCount = listModel.binding;
            } else {
                listModelItemCount = null;
            }
            // Re-registers on the current ObservableInt, so a new instance from a new list model
            // is observed as local field 0.
            updateRegistration(0, listModelItemCount);
            // The summary is shown only while the list is empty.
            if ((listModelItemCount != null ? listModelItemCount.get() : 0) == 0) {
                summaryVisible = true;
            }
            if ((dirtyFlags & 0x12L) != 0L && listModel != null) {
                clickListener = this.clickListener;
                if (clickListener == null) {
                    // The handlers are created lazily and kept, so a later list model reuses the
                    // same objects with a new model.
                    clickListener = new SendWebhookClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.model = listModel;
                recyclerBinder = this.recyclerBinder;
                if (recyclerBinder == null) {
                    recyclerBinder = new RecyclerAdapterBinder();
                    this.recyclerBinder = recyclerBinder;
                }
                recyclerBinder.model = listModel;
            } else {
                // Without a list model both handlers are null, so the add button's listener is
                // cleared below.
                clickListener = null;
                recyclerBinder = null;
            }
        } else {
            clickListener = null;
            recyclerBinder = null;
        }
        float anchorOffset = 0.0F;
        // 0x1c selects full refresh, item and item's field 320.
        long anchorFlags = 0x1cL & dirtyFlags;
        if (anchorFlags != 0L) {
            if (item != null) {
                itemAnchorPosition = item.anchorPosition;
            }
            if (itemAnchorPosition != null) {
                // The offset is 0.7 times the second value of anchorPosition, so {0, 100} gives
                // 70. getFromArray gives 0 for an array shorter than two, and a missing item or
                // array also leaves the offset at 0.
                anchorOffset = ViewDataBinding.getFromArray(itemAnchorPosition, 1);
            }
            anchorOffset *= 0.7F;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.addButton.setOnClickListener(clickListener);
            PayCodes.applyIfPresent(this.recyclerView, recyclerBinder);
        }
        if (anchorFlags != 0) {
            // Only the last argument carries a value; the other five are passed as null.
            LayoutBindings.setMarginsAndSize(this.rootLayout, null, null, null, null, null, anchorOffset);
        }
        if (countFlags != 0) {
            LayoutBindings.setVisibleOrGone(this.summaryText, summaryVisible);
        }

    }
    /**
     * Handed to PayCodes.applyIfPresent along with the recycler view; each run sets a new
     * AdvancedLinearLayoutManager and uses the model's webhookController as the adapter.
     */
    public static final class RecyclerAdapterBinder implements ViewActionListener {
        public WebhookRulesScreen model;

        @Override
        public final void onViewAction(View view) {
            WebhookRulesScreen model = this.model;
            RecyclerView recycler = (RecyclerView) view;
            recycler.setLayoutManager(new AdvancedLinearLayoutManager());
            recycler.setAdapter(model.webhookController);
        }
    }
    /**
     * Click handler for the add button; its model is replaced on each bind that has a list model.
     */
    public static final class SendWebhookClickListener implements View.OnClickListener {
        public WebhookRulesScreen model;

        @Override
        public final void onClick(View view) {
            WebhookRulesScreen model = this.model;
            // The model's dialog is dismissed before the rule editor opens.
            model.dialog.dismiss();
            // Opens the rule editor on a new rule with a single webhook action.
            Rule rule = RuleManager.INSTANCE.createRule();
            Rule.Action action = new Rule.Action();
            action.type = -1001;
            action.webhook = new ApiRequest();
            rule.actions = new Rule.Action[]{action};
            // The editor is started from the model's context with the new rule, false and null.
            FilterRuleEditActivity.startFilterRuleEdit(model.context, rule, false, null);
        }
    }
}
