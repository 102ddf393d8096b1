/*
 * Edits a rule's screen and charging conditions through five checkboxes. The constructor reads the
 * rule's screen type and resolved charge mask into them, and buildScreenCondition and
 * buildChargeCondition turn them back into rule parts for RuleEditPage.buildRule. initScope
 * registers each checkbox with RuleEditPage and changes TransitionPage's flags when the conditions
 * are narrower than the widest setting.
 */
package app.rule;

import androidx.databinding.ObservableBoolean;

import app.binding2.Observables;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.view.BaseActivity;

import com.mirotra.base.util.IntArrayUtils;

import java.util.Arrays;
import java.util.List;

public final class ScreenConditionPage extends ManagedComponent {

    public final ObservableBoolean screenOn = new ObservableBoolean();
    public final ObservableBoolean screenOff = new ObservableBoolean();
    public final ObservableBoolean charging = new ObservableBoolean();
    public final ObservableBoolean full = new ObservableBoolean();
    public final ObservableBoolean plugged = new ObservableBoolean();

    public ScreenConditionPage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);

        int type = rule.screenCondition.type;
        // Type 0 checks both screen boxes, 1 checks only screen on and 2 only screen off; any
        // other value leaves both unchecked.
        if (type != 0) {
            if (type == 1) {
                this.screenOn.set(true);
               this. screenOff.set(false);
            } else if (type == 2) {
                this.screenOn.set(false);
               this. screenOff.set(true);
            }
        } else {
            this.screenOn.set(true);
           this. screenOff.set(true);
        }
        int mask = rule.chargeCondition.resolveMask();
        // Flag values 1, 6 and 8 match the ones buildChargeCondition adds.
        this.plugged.set(IntArrayUtils.containsFlags(new int[]{1}, mask));
        this.charging.set(IntArrayUtils.containsFlags(new int[]{6}, mask));
        this.full.set(IntArrayUtils.containsFlags(new int[]{8}, mask));
    }

    public final Rule.ScreenCondition buildScreenCondition() {
        Rule.ScreenCondition screenCondition = new Rule.ScreenCondition();
        boolean temp1 = this.screenOn.get();
        boolean temp2 = this.screenOff.get();
        int temp;
        // Both checked or both unchecked give type 0; otherwise the one checked box gives 1 or 2.
        if (temp1 == temp2) {
            temp = 0;
        } else if (temp1) {
            temp = 1;
        } else if (temp2) {
            temp = 2;
        } else {
            throw new IllegalAccessError();
        }
        screenCondition.type = temp;
        return screenCondition;
    }

    @Override
    public final void initScope() {
        super.initScope();
        RuleEditPage res = (RuleEditPage) this.find(RuleEditPage.class);
        if (res != null) {
            List<ObservableBoolean> temp = Arrays.asList(this.screenOn, this.screenOff, this.charging, this.full, this.plugged);
            for (ObservableBoolean observables : temp) {
                // One subscribeAll call per checkbox, each with the list-mapped observable of that
                // box.
                res.subscribeAll(Observables.mapToList(observables));
            }
        }
        boolean conditionAll = this.buildScreenCondition().type == 0;
        // Only screen type 0 together with mask 15 counts as the widest setting; anything narrower
        // sets the transition flags below.
        boolean predicateAll = (conditionAll ? (this.buildChargeCondition().typeMask == 15) : false);
        if (!predicateAll) {
            TransitionPage res2 = (TransitionPage) this.find(TransitionPage.class);
            if (res2 != null) {
                res2.animateExit = true;
                res2.animateLeave = false;
                // Both property ids are notified together, after both flags have changed.
                res2.notifyPropertiesChanged(340, 295);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 78;
    }

    public final Rule.ChargeCondition buildChargeCondition() {
        Rule.ChargeCondition chargeCondition = new Rule.ChargeCondition();
        chargeCondition.typeMask = 0;
        ObservableBoolean temp = this.plugged;
        if (temp.get()) {
            // The flags add up as bits: plugged and full give 1 + 8 = 9, and all three give 15.
            chargeCondition.typeMask += 1;
        }
        temp = this.charging;
        if (temp.get()) {
            chargeCondition.typeMask += 6;
        }
        temp = this.full;
        if (temp.get()) {
            chargeCondition.typeMask += 8;
        }
        boolean predicateAll = true;
        for(ObservableBoolean observables : Arrays.asList(this.plugged, this.charging, this.full)){
            if(observables.get()){
                predicateAll = false;
                break;
            }
        }
        // No checked box is stored as 15, the same as all three, so an empty choice never yields
        // mask 0.
        if (predicateAll) {
            chargeCondition.typeMask = (1 + 6 + 8);
        }
        return chargeCondition;
    }

}
