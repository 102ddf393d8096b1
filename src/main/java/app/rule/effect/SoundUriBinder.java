/*
 * Callback that stores a received Uri into a ChangeSoundEffect's soundUri; a null argument sets
 * the field to null rather than Uri.EMPTY.
 */
package app.rule.effect;

import android.net.Uri;

public final class SoundUriBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChangeSoundEffect effect;

    public SoundUriBinder(ChangeSoundEffect effect) {
        super(1);
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        effect.soundUri.set(uri);
        return kotlin.Unit.INSTANCE;
    }
}
