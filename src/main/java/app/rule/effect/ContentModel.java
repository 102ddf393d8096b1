package app.rule.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.t0_2;

import app.lifecycle.ComponentHost;
import app.listeners.SettingsClickListener;
import app.notification5.Rule;
import app.util.common.CommonUtils;

import com.mirotra.nq.R;

import java.util.List;

/**
 * The card of the TTS action: the template read aloud, and a button that speaks a demo text.
 */
public final class ContentModel extends EffectDetailModel {
    public final ContentDetail detail;
    public final SettingsClickListener clickListener;
    public final int actionType;
    public final int layoutId;

    public ContentModel(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.actionType = Rule.Action.ACTION_CODE_TTS;
        this.layoutId = R.layout.rv_edit_rule_effect_detail_tts;
        this.detail = new ContentDetail();
        this.clickListener = new SettingsClickListener(18, this);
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
        return (List) CommonUtils.singletonListOf(this.detail.text);
    }

    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
        rule.ttsAction.template = this.detail.text.get();
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
        // Without a saved template the card starts from the default one.
        String template = ins != null && ins.ttsAction != null ? ins.ttsAction.template : null;
        if (template == null) {
            template = t0_2.a(this).getString(R.string.default_template_tts);
        }
        this.detail.text.set(template);
    }
}
