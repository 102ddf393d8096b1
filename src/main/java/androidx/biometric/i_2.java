package androidx.biometric;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.os.Build;

import app.events.DelayedActions;
import app.events.IntentReceiver;
import app.flow.DispatchRelay;
import app.notification2.MediaNotificationItem;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;

import colors.ColorUtils;

import com.mirotra.base.util.CacheFunctionUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * R8 merged-lambda holder: small functions of the app with two captured values, one per kind,
 * moved out of their callers. Not biometric code despite the package.
 */
public final class i_2 implements CacheFunctionUtil.Supplier, DelayedActions.ThrowingRunnable,
        ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public i_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1, the icon cache's supplier: the app icon of the package for that user, at its own
     * size (scale 1).
     */
    @Override
    public final Object get() {
        Drawable icon = AppInfoCache.getAppIcon((Context) this.first, (PackageUser) this.second);
        return new ThemeCache.DrawableFloatPair(icon, 1.0f);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // A SubscriptionHost changed: its listener gets the new value, off the main
                // thread.
                DispatchRelay relay = (DispatchRelay) this.first;
                relay.action.onResult(relay.owner.get());
                return;
            }
            default: {
                // Kind 6: the media session's artwork, when it has one, replaces the icon, and the
                // colours follow it as in the constructor's large-icon branch.
                MediaNotificationItem item = (MediaNotificationItem) this.first;
                MediaMetadata metadata = (MediaMetadata) this.second;
                Bitmap art = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                if (art == null) {
                    art = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                }
                if (art == null) {
                    return;
                }
                Context context = item.service.getContext();
                item.icon = new BitmapDrawable(context.getResources(), art);
                item.colors = ThemeCache.tintDrawable(context, item.icon);
                item.tintColor = ColorUtils.tintFor(context, item.colors.background,
                        item.colors.foreground, item.colors.primaryText);
                item.dimmedTint = ColorUtils.dim(0.64F, item.tintColor);
                item.hasLargeIcon = true;
                item.notifyChange();
                return;
            }
        }
    }

    /**
     * Kind 3: emits every broadcast that matches the filter until the subscription is disposed.
     */
    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        Context context = (Context) this.first;
        IntentFilter filter = (IntentFilter) this.second;
        IntentReceiver receiver = new IntentReceiver(emitter);
        // The app's own broadcasts: not exported where the platform asks for the choice.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        emitter.setCancellable(() -> context.unregisterReceiver(receiver));
    }
}
