/*
 * Click handler shared by several effect screens, whose kind selects both the action and how
 * target and owner are cast. Kind 0 opens a hide-template screen for the rule, kind 1 shows a time
 * picker, and any other kind opens the system notification settings.
 */
package app.rule.effect;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.t0_2;

import app.chips.ListItem;
import app.lifecycle.BindableBase;
import app.lifecycle.ManagedComponent;
import app.notification5.Rule;
import app.notifications.ProcessRunner;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;

public final class EffectClickListener implements View.OnClickListener {
    /**
     * Each kind expects specific types: 0 needs a Rule target and a HideContentEffect owner, 1 a
     * LaterTimeEffect target and a ListItem owner, and others a BaseActivity target and a
     * ManagedComponent owner; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final BindableBase owner;

    public EffectClickListener(int kind, BindableBase owner, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Rule rule = (Rule) this.target;
                HideContentEffect effect = (HideContentEffect) this.owner;
                // Copies the current, unsaved title and message, so the opened screen reflects the
                // edits.
                Rule.HideTemplate template = new Rule.HideTemplate(rule.id);
                HideTemplateState state = effect.template;
                template.title = state.title.get();
                template.message = state.message.get();
                ProcessRunner.open(t0_2.a(effect), ProcessRunner.buildIntent(t0_2.a(effect), template));
                return;
            }

            case 1: {
                LaterTimeEffect effect = (LaterTimeEffect) this.target;
                ListItem item = (ListItem) this.owner;
                effect.showTimePicker(item);
                return;
            }

            default: {
                Context activity = (BaseActivity) this.target;
                ManagedComponent component = (ManagedComponent) this.owner;
                // The app notification settings action needs API 26; on older versions the click
                // does nothing.
                if (BuildUtil.isSdkAtLeast(26)) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", component.context.getPackageName());
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
