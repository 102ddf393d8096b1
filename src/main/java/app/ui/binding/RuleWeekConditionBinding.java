/*
 * Binds a rule's week, time-range and screen/battery condition form to a WeekDaysPage, a
 * TimeRangePage and a ScreenConditionPage. The form has seven included day rows, five chips and
 * several text views. setVariable stores a page, registers it for change callbacks and sets a bit
 * in mDirtyFlags, and onFieldChange sets bits when a registered page or ObservableBoolean reports
 * a change. executeBindings then takes and clears those bits and pushes only the affected values
 * into the views. Five inverse listeners carry chip taps back into the ScreenConditionPage's
 * ObservableBooleans, whose change sets a dirty bit and re-applies the checked state. Bit 0x40000,
 * set by invalidateAll, is part of every mask and forces a full pass that also installs listeners
 * and day indexes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.rule.AllDayMenuPage;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.ScreenConditionPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.WeekDaysPage;

public final class RuleWeekConditionBinding extends InputFormBinding  {

    /**
     * Include and id tables are built once in the static block and passed to mapBindings on every
     * public constructor call.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to binding slots so mapBindings can still
     * place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Called by data binding's inverse path after mboundView1 changes its checked state, and
     * copies that state into the page's charging flag. Nothing is written when no
     * ScreenConditionPage is bound or its charging field is null, so a tap before setVariable is
     * dropped instead of throwing.
     */
    public androidx.databinding.InverseBindingListener scopeScreenCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange()
        {
            boolean isChecked = RuleWeekConditionBinding.this.mboundView1.isChecked();
            ScreenConditionPage viewModel = (ScreenConditionPage) RuleWeekConditionBinding.this.pageScreenCondition;
            boolean modelIsNotNull = (viewModel != null);
            if (modelIsNotNull) {

                androidx.databinding.ObservableBoolean charging = viewModel.charging;
                boolean pageChargingIsNotNull = (charging != null);
                if (pageChargingIsNotNull) {

                    // Setting the observable leads to onFieldChange with local id 4, so the chip
                    // is re-checked from the model on the next pass.
                    charging.set(isChecked);
                }
            }
        }
    };

    /**
     * Same pattern as the listener above, but reads mboundView2 and writes the page's full flag,
     * which is registered under local id 6.
     */
    public androidx.databinding.InverseBindingListener scopeBatteryCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange()
        {
            boolean isChecked = RuleWeekConditionBinding.this.mboundView2.isChecked();
            ScreenConditionPage viewModel = (ScreenConditionPage) RuleWeekConditionBinding.this.pageScreenCondition;
            boolean modelIsNotNull = (viewModel != null);
            if (modelIsNotNull) {

                androidx.databinding.ObservableBoolean screenOff = viewModel.full;
                boolean pageScreenOffIsNotNull = (screenOff != null);
                if (pageScreenOffIsNotNull) {

                    screenOff.set(isChecked);
                }
            }
        }
    };

    /**
     * Reads mboundView3 and writes the page's plugged flag (local id 10), skipping a null page or
     * field.
     */
    public androidx.databinding.InverseBindingListener timeCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange()
        {
            boolean isChecked = RuleWeekConditionBinding.this.mboundView3.isChecked();
            ScreenConditionPage viewModel = (ScreenConditionPage) RuleWeekConditionBinding.this.pageScreenCondition;
            boolean modelIsNotNull = (viewModel != null);
            if (modelIsNotNull) {

                androidx.databinding.ObservableBoolean screenOff = viewModel.plugged;
                boolean pageScreenOffIsNotNull = (screenOff != null);

                if (pageScreenOffIsNotNull) {
                    screenOff.set(isChecked);
                }
            }
        }
    };

    /**
     * Reads leadingView and writes the page's screenOff flag (local id 13). The cast assumes
     * leadingView holds a Chip, and any other view type throws ClassCastException.
     */
    public androidx.databinding.InverseBindingListener mondayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange()
        {
            boolean isChecked = ((Chip) RuleWeekConditionBinding.this.leadingView).isChecked();
            ScreenConditionPage viewModel = (ScreenConditionPage) RuleWeekConditionBinding.this.pageScreenCondition;
            boolean modelIsNotNull = (viewModel != null);
            if (modelIsNotNull) {

                androidx.databinding.ObservableBoolean screenOff = viewModel.screenOff;
                boolean pageScreenOffIsNotNull = (screenOff != null);

                if (pageScreenOffIsNotNull) {
                    screenOff.set(isChecked);
                }
            }
        }
    };

    /**
     * Reads trailingView and writes the page's screenOn flag (local id 8), with the same null
     * skips.
     */
    public androidx.databinding.InverseBindingListener tuesdayCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange()
        {
            boolean isChecked = ((Chip) RuleWeekConditionBinding.this.trailingView).isChecked();
            ScreenConditionPage viewModel = (ScreenConditionPage) RuleWeekConditionBinding.this.pageScreenCondition;
            boolean modelIsNotNull = (viewModel != null);
            if (modelIsNotNull) {

                androidx.databinding.ObservableBoolean screenOff = viewModel.screenOn;
                boolean pageScreenOffIsNotNull = (screenOff != null);

                if (pageScreenOffIsNotNull) {
                    screenOff.set(isChecked);
                }
            }
        }
    };

    /**
     * One bit per pending update. 0x1, 0x4 and 0x8 mark a new WeekDaysPage, TimeRangePage or
     * ScreenConditionPage. 0x10, 0x40, 0x100, 0x400 and 0x2000 mark the charging, full, screenOn,
     * plugged and screenOff flags. 0x8000, 0x10000 and 0x20000 mark TimeRangePage fields feeding
     * the start text, end text and all-day label, and 0x40000 means full rebind. It starts at -1
     * (all bits) and is replaced by 0x40000 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    /**
     * These pages are read by executeBindings and are set through setVariable, which also
     * registers them for change callbacks.
     */
    public WeekDaysPage pageWeekDays;
    public TimeRangePage pageTimeRange;
    public ScreenConditionPage pageScreenCondition;
    /**
     * Stored by setVariable without a dirty bit or rebind request, so changing it alone updates no
     * view.
     */
    public AllDayMenuPage pageAllDay;
    /**
     * Chips at binding slots 3, 4 and 5, bound two-way to charging, full and plugged respectively.
     */
    public final Chip mboundView1;
    public final Chip mboundView2;
    public final Chip mboundView3;
    /**
     * Text view at slot 8 that shows the TimeRangePage's allDayLabel.
     */
    public final TextView mboundView5;
    /**
     * Bindings of the seven included day rows at slots 10 to 16. executeBindings gives each the
     * same WeekDaysPage and a fixed index from 1 to 7.
     */
    public final IndexedViewModelBinding dayConditionFirst;
    public final IndexedViewModelBinding dayConditionSecond;
    public final IndexedViewModelBinding dayConditionThird;
    public final IndexedViewModelBinding dayConditionFourth;
    public final IndexedViewModelBinding dayConditionFifth;
    public final IndexedViewModelBinding dayConditionSixth;
    public final IndexedViewModelBinding dayConditionSeventh;

    static {
        // 20 is the total number of binding slots for this layout and matches the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 9 is the parent of seven copies of the day row layout, which land at child slots 10
        // to 16 in the order given.
        sIncludes.setIncludes(9, new String[] {"include_rule_week_condition_day", "include_rule_week_condition_day", "include_rule_week_condition_day", "include_rule_week_condition_day", "include_rule_week_condition_day", "include_rule_week_condition_day", "include_rule_week_condition_day"},
                new int[] {10, 11, 12, 13, 14, 15, 16},
                new int[] {com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day, com.mirotra.nq.R.layout.include_rule_week_condition_day});
        sViewsWithIds = new SparseIntArray();
        // These ids have no expressions of their own, and this table lets mapBindings place them
        // at slots 17 to 19.
        sViewsWithIds.put(com.mirotra.nq.R.id.scope_screen, 17);
        sViewsWithIds.put(com.mirotra.nq.R.id.scope_battery, 18);
        sViewsWithIds.put(com.mirotra.nq.R.id.time_title, 19);
    }

    /**
     * Walks the inflated view tree once with mapBindings, which fills an array of 20 views or
     * child bindings indexed by slot, then hands that array to the private constructor.
     */
    public RuleWeekConditionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RuleWeekConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Passes six mapped views to InputFormBinding, whose fields leadingView, trailingView,
        // valueView and subtitleView are used below. leadingView and trailingView are cast to
        // Chip.
        super(bindingComponent, root,
                (TextView) bindings[17],
                (Chip) bindings[2],
                (Chip) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[19]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setTag(null) clears the layout tag that mapping used to find each bound view.
        this.mboundView1 = (Chip) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Chip) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Chip) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[8];
        this.mboundView5.setTag(null);
        ((LinearLayout)bindings[9]).setTag(null);
        // Each included row's binding is registered with setContainedBinding only when its mapped
        // slot actually held a binding.
        this.dayConditionFirst = (IndexedViewModelBinding) bindings[10];
        if (this.dayConditionFirst != null) {
            setContainedBinding(this.dayConditionFirst);
        }
        this.dayConditionSecond = (IndexedViewModelBinding) bindings[11];
        if (this.dayConditionSecond != null) {
            setContainedBinding(this.dayConditionSecond);
        }
        this.dayConditionThird = (IndexedViewModelBinding) bindings[12];
        if (this.dayConditionThird != null) {
            setContainedBinding(this.dayConditionThird);
        }
        this.dayConditionFourth = (IndexedViewModelBinding) bindings[13];
        if (this.dayConditionFourth != null) {
            setContainedBinding(this.dayConditionFourth);
        }
        this.dayConditionFifth = (IndexedViewModelBinding) bindings[14];
        if (this.dayConditionFifth != null) {
            setContainedBinding(this.dayConditionFifth);
        }
        this.dayConditionSixth = (IndexedViewModelBinding) bindings[15];
        if (this.dayConditionSixth != null) {
            setContainedBinding(this.dayConditionSixth);
        }
        this.dayConditionSeventh = (IndexedViewModelBinding) bindings[16];
        if (this.dayConditionSeventh != null) {
            setContainedBinding(this.dayConditionSeventh);
        }
        ((Chip) this.leadingView).setTag(null);
        ((Chip) this.trailingView).setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root under the dataBinding id so data binding can return it
        // for the root view later.
        root.setTag(com.mirotra.nq.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first pass, so views show model values only
        // after executeBindings runs.
        invalidateAll();
    }


    /**
     * Called when an object registered with updateRegistration reports a change. localFieldId is
     * the slot given at registration: 0 WeekDaysPage, 2 TimeRangePage, 3 ScreenConditionPage, and
     * 4, 6, 8, 10 and 13 for its flags. A true return means a dirty bit was set and a rebind is
     * wanted.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((WeekDaysPage) object, fieldId);
            case 1:
                return onFieldChange1((AppConditionPage) object, fieldId);
            case 2:
                return onFieldChange2((TimeRangePage) object, fieldId);
            case 3:
                return onFieldChange3((ScreenConditionPage) object, fieldId);
            case 4:
                return onFieldChange4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onFieldChange5((TransitionPage) object, fieldId);
            case 6:
                return onFieldChange6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onFieldChange7((ContentBinder) object, fieldId);
            case 8:
                return onFieldChange8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onFieldChange9((RuleEditPage) object, fieldId);
            case 10:
                return onFieldChange10((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onFieldChange11((RuleListPage) object, fieldId);
            case 12:
                return onFieldChange12((AllDayMenuPage) object, fieldId);
            case 13:
                return onFieldChange13((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14:
                return onFieldChange14((TextConditionPage) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is data binding's id for a change of the whole object. Any other property id is
     * ignored and returns false.
     */
    private boolean onFieldChange0(WeekDaysPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000001L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange1(AppConditionPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000002L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Besides whole-object changes (bit 0x4, which refreshes every time-range view), this handler
     * maps property ids 355, 354 and 105 to bits 0x8000, 0x10000 and 0x20000. executeBindings uses
     * those bits to refresh only the start text, the end text or the all-day label. Example: id
     * 355 sets 0x8000, and of the inner time masks only 0x48004 contains it, so only
     * subtitleView's text is reset.
     */
    private boolean onFieldChange2(TimeRangePage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000004L;
            }
        } else if (fieldId == 355) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00008000L;
            }
        } else if (fieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00010000L;
            }
        } else if (fieldId == 105) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00020000L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Bit 0x8 is in every screen-condition mask, so a whole-object change re-reads and
     * re-registers all five flags.
     */
    private boolean onFieldChange3(ScreenConditionPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000008L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Handlers 4, 6, 8, 10 and 13 receive the individual ObservableBoolean flags, where field id 0
     * is a value change. Bit 0x10 here refreshes only the mboundView1 chip.
     */
    private boolean onFieldChange4(androidx.databinding.ObservableBoolean screenOff, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000010L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange5(TransitionPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000020L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Bit 0x40 refreshes mboundView2 from the full flag.
     */
    private boolean onFieldChange6(androidx.databinding.ObservableBoolean screenOff, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000040L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange7(ContentBinder model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000080L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Bit 0x100 refreshes trailingView from screenOn.
     */
    private boolean onFieldChange8(androidx.databinding.ObservableBoolean screenOff, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000100L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange9(RuleEditPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000200L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Bit 0x400 refreshes mboundView3 from plugged.
     */
    private boolean onFieldChange10(androidx.databinding.ObservableBoolean screenOff, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000400L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange11(RuleListPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000800L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange12(AllDayMenuPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00001000L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Bit 0x2000 refreshes leadingView from screenOff.
     */
    private boolean onFieldChange13(androidx.databinding.ObservableBoolean screenOff, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00002000L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }

    private boolean onFieldChange14(TextConditionPage model, int fieldId)
    {
        boolean rebind = true;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00004000L;
            }
        } else {
            rebind = false;
        }
        return rebind;
    }


    /**
     * Accepts a variable by its generated id and returns true if this layout knows the id. Pages
     * that drive views are registered under their local slot, stored, marked dirty, announced with
     * notifyPropertyChanged and followed by requestRebind. Ids for pages this layout does not show
     * are only cast and dropped, and other ids return false. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        boolean rebind = true;

        if (373 == variableId) {
            // updateRegistration moves the change listener from the previous WeekDaysPage to this
            // one, or drops it for null, before the field is swapped.
            this.updateRegistration(0, (WeekDaysPage) variable);
            this.pageWeekDays = (WeekDaysPage) variable;
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000001L;
            }
            notifyPropertyChanged(373);
            requestRebind();
        } else if (22 == variableId) {
            AppConditionPage appConditionPage = (AppConditionPage) variable;
        } else if (352 == variableId) {
            this.updateRegistration(2, (TimeRangePage) variable);
            this.pageTimeRange = (TimeRangePage) variable;
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000004L;
            }
            notifyPropertyChanged(352);
            requestRebind();
        } else if (78 == variableId) {
            this.updateRegistration(3, (ScreenConditionPage) variable);
            this.pageScreenCondition = (ScreenConditionPage) variable;
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x00000008L;
            }
            notifyPropertyChanged(78);
            requestRebind();
        } else if (162 == variableId) {
            TransitionPage transitionPage = (TransitionPage) variable;
        } else if (371 == variableId) {
            // itemModel is stored without a dirty bit or rebind request.
            this.itemModel = (ContentBinder) variable;
        } else if (289 == variableId) {
            RuleEditPage ruleEditPage = (RuleEditPage) variable;
        } else if (339 == variableId) {
            RuleListPage ruleListPage = (RuleListPage) variable;
        } else if (353 == variableId) {
            this.pageAllDay = (AllDayMenuPage) variable;
        } else if (345 == variableId) {
            TextConditionPage textConditionPage = (TextConditionPage) variable;
        } else {
            rebind = false;
        }
        return rebind;
    }

    /**
     * Runs on the UI frame after requestRebind. It reads the needed values from the pages and then
     * applies them to the views. Each block is gated by a mask that ORs every bit able to change
     * that value, always including 0x40000 for a full pass.
     */
    @Override
    public final void executeBindings() {

        long dirtyFlag;

        // Taking and clearing the bits under the same lock means a change arriving while views are
        // being set lands in the fresh flags and triggers another pass.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WeekDaysPage weekDaysPage = (WeekDaysPage) this.pageWeekDays;
        TimeRangePage timeRangePage = this.pageTimeRange;
        ScreenConditionPage screenConditionPage = (ScreenConditionPage) this.pageScreenCondition;
        androidx.databinding.ObservableBoolean pageScreenOff;
        String timeRangeStartText = null;
        SettingsClickListener timeRangeClickListener = null;
        CharSequence timeRangeAllDayLabel = null;
        String timeRangeEndText = null;
        androidx.databinding.ObservableBoolean pageScreenOnIsNotNull;
        boolean pageScreenOn = false;
        boolean pageFull = false;
        boolean pagePlugged = false;
        boolean pageScreenOnIsChecked = false;
        androidx.databinding.ObservableBoolean pageCharging;
        boolean pageChargingIsChecked = false;

        // Outer gate for time-range values, where 0x78004 is the union of the four inner masks.
        if ((dirtyFlag & 0x78004L) != 0) {

            if ((dirtyFlag & 0x60004L) != 0) {

                // A null TimeRangePage leaves the value null, which clears the view's text when it
                // is applied below.
                if (timeRangePage != null) {
                    timeRangeAllDayLabel = timeRangePage.allDayLabel;
                } else {
                    timeRangeAllDayLabel = null;
                }
            }

            if ((dirtyFlag & 0x50004L) != 0) {

                if (timeRangePage != null) {
                    timeRangeEndText = timeRangePage.endText;
                } else {
                    timeRangeEndText = null;
                }
            }

            if ((dirtyFlag & 0x40004L) != 0) {

                if (timeRangePage != null) {
                    timeRangeClickListener = timeRangePage.startListener;
                } else {
                    timeRangeClickListener = null;
                }
            }

            if ((dirtyFlag & 0x48004L) != 0) {

                if (timeRangePage != null) {
                    timeRangeStartText = timeRangePage.startText;
                } else {
                    timeRangeStartText = null;
                }
            }
        }

        // Outer gate for the five flags, where 0x42558 is the union of the five inner masks below.
        if ((dirtyFlag & 0x42558L) != 0) {

            if ((dirtyFlag & 0x40018L) != 0) {
                if (screenConditionPage != null) {
                    pageCharging = screenConditionPage.charging;
                } else {
                    pageCharging = null;
                }

                // Re-registering on every evaluation keeps slot 4 listening to whatever
                // ObservableBoolean the page holds now, so replacing the page or the field moves
                // the listener. A null registration removes it.
                updateRegistration(4, pageCharging);


                // A missing page or flag leaves the value false, so the chip is shown unchecked.
                if (pageCharging != null) {
                    pageChargingIsChecked = pageCharging.get();
                }
            }

            if ((dirtyFlag & 0x40048L) != 0) {
                if (screenConditionPage != null) {
                    pageScreenOff = screenConditionPage.full;
                } else {
                    pageScreenOff = null;
                }

                updateRegistration(6, pageScreenOff);

                if (pageScreenOff != null) {

                    pageFull = pageScreenOff.get();
                }
            }

            // pageScreenOnIsNotNull is reused as a temporary for screenOn, plugged and screenOff.
            // Each block copies it into its own boolean before the next one overwrites it.
            if ((dirtyFlag & 0x40108L) != 0) {
                if (screenConditionPage != null) {
                    pageScreenOnIsNotNull = screenConditionPage.screenOn;
                } else {
                    pageScreenOnIsNotNull = null;
                }

                updateRegistration(8, pageScreenOnIsNotNull);

                if (pageScreenOnIsNotNull != null) {

                    pageScreenOn = pageScreenOnIsNotNull.get();
                }
            }

            if ((dirtyFlag & 0x40408L) != 0) {
                if (screenConditionPage != null) {
                    pageScreenOnIsNotNull = screenConditionPage.plugged;
                } else {
                    pageScreenOnIsNotNull = null;
                }

                updateRegistration(10, pageScreenOnIsNotNull);

                if (pageScreenOnIsNotNull != null) {

                    pagePlugged = pageScreenOnIsNotNull.get();
                }
            }

            if ((dirtyFlag & 0x42008L) != 0) {
                if (screenConditionPage != null) {
                    pageScreenOnIsNotNull = screenConditionPage.screenOff;
                } else {
                    pageScreenOnIsNotNull = null;
                }

                updateRegistration(13, pageScreenOnIsNotNull);

                if (pageScreenOnIsNotNull != null) {

                    pageScreenOnIsChecked = pageScreenOnIsNotNull.get();
                }
            }
        }


        // Example: after charging changes, dirtyFlag is 0x10. It fails 0x78004 but passes 0x42558
        // and 0x40018, so only mboundView1 is re-checked. setChecked skips an unchanged state,
        // which keeps a model write from echoing back through the inverse listener.
        if ((dirtyFlag & 0x40018L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView1, pageChargingIsChecked);
        }


        // Listeners and day indexes are only set on a full rebind
        if ((dirtyFlag & 0x40000L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, scopeScreenCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, scopeBatteryCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, timeCheckedListener);
            // Indexes 1 to 7 follow the order of slots 10 to 16, so the first included row gets 1.
            this.dayConditionFirst.setIndex(1);
            this.dayConditionSecond.setIndex(2);
            this.dayConditionThird.setIndex(3);
            this.dayConditionFourth.setIndex(4);
            this.dayConditionFifth.setIndex(5);
            this.dayConditionSixth.setIndex(6);
            this.dayConditionSeventh.setIndex(7);
            // These are the inverse listeners declared above, and the null first argument attaches
            // no other checked-change callback.
            CompoundButtonBindingAdapter.setListeners((Chip) this.leadingView, null, mondayCheckedListener);
            CompoundButtonBindingAdapter.setListeners((Chip) this.trailingView, null, tuesdayCheckedListener);
        }

        if ((dirtyFlag & 0x40048L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView2, pageFull);
        }

        if ((dirtyFlag & 0x40408L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView3, pagePlugged);
        }

        if ((dirtyFlag & 0x60004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, timeRangeAllDayLabel);

        }

        // All seven rows share one WeekDaysPage, and a new page (bit 0x1) or a full pass pushes it
        // to every row.
        if ((dirtyFlag & 0x40001L) != 0) {

            this.dayConditionFirst.setViewModel(weekDaysPage);
            this.dayConditionSecond.setViewModel(weekDaysPage);
            this.dayConditionThird.setViewModel(weekDaysPage);
            this.dayConditionFourth.setViewModel(weekDaysPage);
            this.dayConditionFifth.setViewModel(weekDaysPage);
            this.dayConditionSixth.setViewModel(weekDaysPage);
            this.dayConditionSeventh.setViewModel(weekDaysPage);
        }

        if ((dirtyFlag & 0x42008L) != 0) {

            CompoundButtonBindingAdapter.setChecked((Chip) this.leadingView, pageScreenOnIsChecked);
        }
        if ((dirtyFlag & 0x40108L) != 0) {

            CompoundButtonBindingAdapter.setChecked((Chip) this.trailingView, pageScreenOn);
        }

        if ((dirtyFlag & 0x50004L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, timeRangeEndText);
        }

        // The same startListener handles clicks on both valueView and subtitleView, and a null
        // listener removes click handling.
        if ((dirtyFlag & 0x40004L) != 0) {

            this.valueView.setOnClickListener(timeRangeClickListener);
            this.subtitleView.setOnClickListener(timeRangeClickListener);
        }

        if ((dirtyFlag & 0x48004L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, timeRangeStartText);
        }
        // Child bindings run their own pending work only after this pass has given them their view
        // model and index, so they render with the values set above.
        executeBindingsOn(this.dayConditionFirst);
        executeBindingsOn(this.dayConditionSecond);
        executeBindingsOn(this.dayConditionThird);
        executeBindingsOn(this.dayConditionFourth);
        executeBindingsOn(this.dayConditionFifth);
        executeBindingsOn(this.dayConditionSixth);
        executeBindingsOn(this.dayConditionSeventh);
    }

    /**
     * True when this binding or any of the seven rows still has work, and the first pending one
     * ends the check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dayConditionFirst.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionSecond.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionThird.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionFourth.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionFifth.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionSixth.hasPendingBindings()) {
            return true;
        }
        if (this.dayConditionSeventh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with the full-rebind bit instead of adding to them. Since every
     * mask includes 0x40000, the next pass re-reads every value anyway. The rows are invalidated
     * too so their own state is redrawn, then one rebind is requested.
     */
    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0x40000L;
        }
        this.dayConditionFirst.invalidateAll();
        this.dayConditionSecond.invalidateAll();
        this.dayConditionThird.invalidateAll();
        this.dayConditionFourth.invalidateAll();
        this.dayConditionFifth.invalidateAll();
        this.dayConditionSixth.invalidateAll();
        this.dayConditionSeventh.invalidateAll();
        requestRebind();
    }

}
