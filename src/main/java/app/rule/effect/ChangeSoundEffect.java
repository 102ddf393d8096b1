/*
 * Edit model for the change-sound effect, whose action type is 3. It keeps the chosen sound in an
 * observable Uri, writes it into a rule action as a string and reads it back by parsing. An unset
 * sound is held as Uri.EMPTY in both directions, so soundUri is non-null after loadFromRule.
 */
package app.rule.effect;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle.ComponentHost;
import app.listeners.ActionClickListener;
import app.notification5.Rule;
import app.util.common.CommonUtils;

import com.mirotra.nq.R;

import java.util.List;

public final class ChangeSoundEffect extends EffectDetailModel {
    public final androidx.databinding.ObservableField<Uri> soundUri;
    public final ActionClickListener soundPicker;
    public final int actionType;
    public final int layoutId;

    public ChangeSoundEffect(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.actionType = 3;
        this.layoutId = R.layout.rv_edit_rule_effect_detail_change_sound;
        this.soundUri = new androidx.databinding.ObservableField<>();
        this.soundPicker = new ActionClickListener(10, this);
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
        // Only soundUri is reported, so only sound changes reach the page, together with the
        // checked flag that the list appends.
        return (List) CommonUtils.singletonListOf(this.soundUri);
    }

    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
        Uri uri = this.soundUri.get();
        if (uri == null) {
            // A missing pick is saved as the string form of Uri.EMPTY rather than as null.
            uri = Uri.EMPTY;
        }
        rule.soundUri = uri.toString();
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
        androidx.databinding.ObservableField<Uri> soundUri = this.soundUri;
        // Uri.parse yields a Uri for any non-null string, so null arises only when the action or
        // its soundUri is absent.
        Uri uri = ins != null && ins.soundUri != null ? Uri.parse(ins.soundUri) : null;
        if (uri == null) {
            uri = Uri.EMPTY;
        }

        soundUri.set(uri);
    }
}
