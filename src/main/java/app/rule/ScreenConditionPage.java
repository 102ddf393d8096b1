package app.rule;

import androidx.databinding.m_2;

import app.binding2.Observables;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.view.BaseActivity;

import com.mirotra.base.util.IntArrayUtils;

import java.util.Arrays;
import java.util.List;

public final class ScreenConditionPage extends ManagedComponent {

    public final m_2 screenOn = new m_2();
    public final m_2 screenOff = new m_2();
    public final m_2 charging = new m_2();
    public final m_2 full = new m_2();
    public final m_2 plugged = new m_2();

    public ScreenConditionPage(BaseActivity baseActivity, Rule rule) {
        super(baseActivity);

        // 0 turns both screen states on, 1 screen on only, 2 screen off only; any other value
        // leaves both as they were.
        int type = rule.screenCondition.type;
        if (type != 0) {
            if (type == 1) {
                this.screenOn.n0(true);
               this. screenOff.n0(false);
            } else if (type == 2) {
                this.screenOn.n0(false);
               this. screenOff.n0(true);
            }
        } else {
            this.screenOn.n0(true);
           this. screenOff.n0(true);
        }
        // Reads the mask with the same flag values that buildChargeCondition adds: 1 plugged, 6
        // charging, 8 full.
        int mask = rule.chargeCondition.resolveMask();
        this.plugged.n0(IntArrayUtils.containsFlags(new int[]{1}, mask));
        this.charging.n0(IntArrayUtils.containsFlags(new int[]{6}, mask));
        this.full.n0(IntArrayUtils.containsFlags(new int[]{8}, mask));
    }

    public final Rule.ScreenCondition buildScreenCondition() {
        Rule.ScreenCondition screenCondition = new Rule.ScreenCondition();
        boolean temp1 = this.screenOn.b;
        boolean temp2 = this.screenOff.b;
        int temp;
        // Both on or both off collapse to 0, so clearing both switches saves the same as selecting
        // both.
        if (temp1 == temp2) {
            temp = 0;
        } else if (temp1) {
            temp = 1;
        } else if (temp2) {
            temp = 2;
        } else {
            // Cannot be reached, since the branches above cover all four combinations.
            throw new IllegalAccessError();
        }
        screenCondition.type = temp;
        return screenCondition;
    }

    @Override
    public final void initScope() {
        super.initScope();
        RuleEditPage res = (RuleEditPage) this.getComponent(RuleEditPage.class);
        if (res != null) {
            // Each switch is subscribed so that any toggle reaches RuleEditPage.
            List<m_2> temp = Arrays.asList(this.screenOn, this.screenOff, this.charging, this.full, this.plugged);
            for (m_2 observables : temp) {
                res.subscribeAll(Observables.mapToList(observables));
            }
        }
        boolean conditionAll = this.buildScreenCondition().type == 0;
        // Type 0 with mask 15 means no screen or charge limit. Only then is TransitionPage left as
        // it is.
        boolean predicateAll = (conditionAll ? (this.buildChargeCondition().typeMask == 15) : false);
        if (!predicateAll) {
            TransitionPage res2 = (TransitionPage) this.getComponent(TransitionPage.class);
            if (res2 != null) {
                res2.animateExit = true;
                res2.animateLeave = false;
                res2.notifyPropertiesChanged(340, 295);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 78;
    }

    /**
     * The mask is the sum of the selected flags, e.g. plugged and full give 1 + 8 = 9.
     */
    public final Rule.ChargeCondition buildChargeCondition() {
        Rule.ChargeCondition chargeCondition = new Rule.ChargeCondition();
        chargeCondition.typeMask = 0;
        m_2 temp = this.plugged;
        if (temp.b) {
            chargeCondition.typeMask += 1;
        }
        temp = this.charging;
        if (temp.b) {
            chargeCondition.typeMask += 6;
        }
        temp = this.full;
        if (temp.b) {
            chargeCondition.typeMask += 8;
        }
        boolean predicateAll = true;
        for(m_2 observables : Arrays.asList(this.plugged, this.charging, this.full)){
            if(observables.b){
                predicateAll = false;
                break;
            }
        }
        // With nothing selected the mask becomes 15, the same as selecting all three.
        if (predicateAll) {
            chargeCondition.typeMask = (1 + 6 + 8);
        }
        return chargeCondition;
    }

}
