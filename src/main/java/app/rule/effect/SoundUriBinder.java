package app.rule.effect;

import android.net.Uri;

/**
 * Callback that stores a received Uri into the effect's soundUri field.
 */
public final class SoundUriBinder extends af.k_2 implements ze.l_2 {
    public final ChangeSoundEffect effect;

    public SoundUriBinder(ChangeSoundEffect effect) {
        super(1);
        this.effect = effect;
    }

    @Override
    public final Object x(Object o) {
        Uri uri = (Uri) o;
        effect.soundUri.n0(uri);
        return oe.l_2.a;
    }
}
