/*
 * Notification history row for media notifications: it uses its own layout, exposes the expanded
 * card stub of its binding and tints itself from album art. bindIcon first picks the artwork. It
 * then gets a ColorScheme2, either from the base class or from a cached palette of the artwork.
 * Last, it computes the dominant and contrast colors from that scheme.
 */
package notification.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import colors.ColorUtils;
import com.mirotra.base.util.CacheFunctionUtil;
import app.ui.binding.RuleEditBaseBinding;
import app.notification.IconCache;
import palette.ColorScheme2;
import app.notification5.NotificationRecord;
import app.notify2.ThemeCache;

public final class MediaNotificationItem extends NotificationHistoryItem {

    @Nullable
    public Drawable artwork;
    @ColorInt
    public int dominantColor;
    @ColorInt
    public int contrastColor;

    public MediaNotificationItem(@NonNull NotificationHistoryLoader finder, @NonNull NotificationRecord nh) {
        super(finder, nh);
    }

    @Override
    @Nullable
    public final ViewStubProxy getBindingModel() {
        // Returns null until a binding is attached, and the cast assumes the binding was inflated
        // from the media layout.
        ViewDataBinding binding = this.binding;
        RuleEditBaseBinding mediaBinding = (RuleEditBaseBinding) binding;
        return mediaBinding != null ? mediaBinding.expandedCardStub : null;
    }

    @Override
    public final int getSpanCount() {
        // Returns the media row's layout resource id.
        return com.mirotra.nq.R.layout.rv_notification_history_media;
    }

    @Override
    public final void bindIcon(@NonNull Context context) {
        // Album art is tried first and the large icon second; if both give null, artwork stays
        // null.
        Bitmap bitmap = IconCache.loadMediaAlbum(context, notification);
        if (bitmap == null) {
            bitmap = IconCache.loadLargeIcon(context, notification);
        }
        artwork = bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        if (artwork == null) { // 没找到专辑图片
            artwork = iconDrawable;
            super.bindIcon(context);
        } else {
            // The cache key joins summary, title and text, so two notifications with the same
            // three texts share one computed scheme even if their artwork differs.
            String uid = android.support.v4.media.c_2.h("")
                    .append((Object) summary)
                    .append((Object) title)
                    .append((Object) text)
                    .toString();
            CacheFunctionUtil.CachedFunction cache = ThemeCache.tintCache;
            colorScheme = (ColorScheme2) ((CacheFunctionUtil.CachedFunctionImpl) cache)
                    .computeCached(new androidx.biometric.h_2(1, context, artwork), new Object[]{uid});
        }
        // Both branches above must leave colorScheme set, since its fields are read right here.
        ColorScheme2 scheme = colorScheme;
        dominantColor = ColorUtils.tintFor(context, scheme.background, scheme.foreground, scheme.primaryText); // 计算主色
        // The contrast color is derived from the dominant color, so the two always change
        // together.
        contrastColor = ColorUtils.dim(0.64f, dominantColor); // 计算对比色
    }
}
