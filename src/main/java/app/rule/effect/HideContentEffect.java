/*
 * Edit model for the hide-content effect, action type 2, holding a replacement title and message
 * in a HideTemplateState. loadFromRule fills each field from the action's hide template, or from a
 * default string. applyToRule writes both into a new template keyed by the rule id, and the click
 * listener opens a screen with the current values.
 */
package app.rule.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.t0_2;

import app.binding2.StringObservable;
import app.lifecycle.ComponentHost;
import app.notification5.Rule;
import app.util.common.CommonUtils;

import com.mirotra.nq.R;

import java.util.List;

public final class HideContentEffect extends EffectDetailModel {
    public final HideTemplateState template;
    public final EffectClickListener clickListener;
    public final int actionType;
    public final int layoutId;

    public HideContentEffect(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.actionType = 2;
        this.layoutId = R.layout.rv_edit_rule_effect_detail_hide_content;
        this.template = new HideTemplateState();
        // Passes the rule as target with kind 0, which EffectClickListener handles as a
        // hide-template click.
        this.clickListener = new EffectClickListener(0, this, rule);
    }

    @Override
    public final int getActionType() {
        return this.actionType;
    }

    @Override
    public final int getLayoutId2() {
        return this.layoutId;
    }

    @NonNull
    @Override
    public final List<androidx.databinding.Observable> getBindables() {
        // Both text fields are reported, so editing either one marks the rule as changed.
        return (List) CommonUtils.listOfArgs(this.template.title, this.template.message);
    }

    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
        // A fresh template is built on each call, tied to the rule's id, and replaces any template
        // already on the action.
        Rule.HideTemplate hideTemplate = new Rule.HideTemplate(filterRule.id);
        hideTemplate.title = this.template.title.get();
        hideTemplate.message = this.template.message.get();
        rule.hideTemplate = hideTemplate;
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
        StringObservable titleField = this.template.title;
        String title = null;
        if (ins != null) {
            Rule.HideTemplate hideTemplate = ins.hideTemplate;
            if (hideTemplate != null) {
                title = hideTemplate.title;
            }
        }

        // Title and message default independently: a template with a title but a null message
        // keeps the title and gets the default message.
        if (title == null) {
            title = t0_2.a(this).getString(R.string.hide_template_default_title);
        }

        titleField.set(title);
        StringObservable messageField = this.template.message;
        String message = null;
        if (ins != null) {
            Rule.HideTemplate hideTemplate = ins.hideTemplate;
            if (hideTemplate != null) {
                message = hideTemplate.message;
            }
        }

        if (message == null) {
            message = t0_2.a(this).getString(R.string.hide_template_default_message);
        }

        messageField.set(message);
    }

}
