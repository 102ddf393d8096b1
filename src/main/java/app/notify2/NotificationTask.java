/*
 * One callable object that several parts of the app use for unrelated tasks: kind picks the branch
 * in apply and run, while first and second carry that branch's inputs and are cast to whatever it
 * expects. createChannel builds a notification channel from two strings, and subscribe queries
 * billing SKU details. apply dispatches proxy methods, builds calendar data or launches a
 * purchase; get derives a color scheme from a drawable's palette; and run either mutes a
 * notification or caches its images. A mismatch between kind, the interface method called and the
 * stored objects surfaces as a ClassCastException.
 */
package app.notify2;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

import androidx.core.graphics.drawable.IconCompat;

import com.android.billingclient.api.SkuDetails;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import app.notification.IconCache;
import app.util.NullChecks;
import app.locale.NotificationUtils;
import app.notify.NotificationListener;
import app.chartdata.OverviewFragment;
import app.util.common.CommonUtils;
import app.notifications.ProcessRunner;
import androidx.core.app.Person;
import androidx.core.app.NotificationCompat;
import app.callback.ActivityDispatcher;
import app.callback.FunctionDispatcher;
import palette.ColorScheme2;
import app.dnd.NotificationMuter;
import app.drawable.DrawableUtils;
import app.drawable.ShapeBuilder;
import app.events.DelayedActions;
import app.events.InstanceMapper;
import app.prefs.MmkvSharedPreferences;
import app.notification5.CalendarDay;
import app.theme.ThemeMenuListener;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

public final class NotificationTask implements CacheFunctionUtil.Supplier, io.reactivex.functions.Function, ProcessRunner.ChannelFactory, DelayedActions.ThrowingRunnable, io.reactivex.SingleOnSubscribe {

    /**
     * Untyped inputs; their real types depend on kind and on which interface method the caller
     * uses.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public NotificationTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public NotificationTask(NotificationListener listener, StatusBarNotification count) {
        this.kind = 4;
        this.second = count;
        this.first = listener;
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager manager) {
        return ProcessRunner.createNotificationChannel((String) this.first, (String) this.second);
    }

    @Override
    public final Object apply(Object obj) throws IllegalAccessException, InvocationTargetException {
        // Kind 1 routes a proxied method call, kind 5 builds a CalendarDay, and every other kind
        // launches a billing flow with obj as the client.
        switch (this.kind) {
            case 1:
                ProxyTarget proxyTarget = (ProxyTarget) this.first;
                Object[] args = (Object[]) this.second;
                Method method = (Method) obj;
                // The result is unused; the call throws a NullPointerException when the target is
                // null, before any work starts.
                proxyTarget.getClass();

                Object proxy = null;
                RemoteAnnotations.Path path = method.getAnnotation(RemoteAnnotations.Path.class);
                // Only methods carrying RemoteAnnotations.Path are turned into a request pipeline.
                // Other methods, and annotated methods whose return type matches none of the three
                // branches below, are invoked directly on the target with args.
                if (path != null) {
                    ParameterizedType parameterizedType = (ParameterizedType) method.getGenericReturnType();
                    // The element type comes from the generic return type, so Single<Foo> gives
                    // Foo; a non-generic return type fails the ParameterizedType cast.
                    Class<?> cls = (Class<?>) parameterizedType.getActualTypeArguments()[0];

                    // The path value and endpoint name are joined with no separator: path "/apps/"
                    // and name "list" give "/apps/list".
                    String stringBuilder = path.value() +
                            proxyTarget.endpoint.name;

                    RequestKey cacheParams = new RequestKey(0, stringBuilder);
                    // The chain is lazy: the RequestKey callable runs only on subscription. Its
                    // result then passes through ActivityDispatcher(3), FunctionDispatcher(3) and
                    // an InstanceMapper built with the element type.
                    io.reactivex.Single responses = io.reactivex.Single.fromCallable(cacheParams).map(io.reactivex.internal.functions.Functions.identity());
                    io.reactivex.Single mapped = responses.map(new ActivityDispatcher(3));
                    io.reactivex.Single result = mapped.map(new FunctionDispatcher(3)).map(new InstanceMapper(cls));

                    proxy = result;
                    Class<?> returnType = method.getReturnType();
                    // Each check tests whether the declared return type accepts that form, so a
                    // return type of Object matches the first check and receives the Single
                    // itself.
                    if (returnType.isAssignableFrom(io.reactivex.Single.class)) {
                        return proxy;
                    } else if (returnType.isAssignableFrom(java.util.concurrent.Future.class)) {
                        return result.toFuture();
                    } else if (returnType.isAssignableFrom(io.reactivex.Observable.class)) {
                        return result.toObservable();
                    }
                }

                // 调用方法
                return method.invoke(proxyTarget, args);
            case 5:
                OverviewFragment fragment = (OverviewFragment) first;
                Timestamped quantity = (Timestamped) this.second;
                // The timestamped value must be a Long, and obj is the list given to CalendarDay.
                return new CalendarDay(fragment, (Long) quantity.value, (List) obj);
            default:
                Activity activity = (Activity) this.first;

                SkuDetails skuDetails = (SkuDetails) this.second;

                com.android.billingclient.api.BillingClient billingClient = (com.android.billingclient.api.BillingClient) obj;


                // Returns the BillingResult of starting the purchase flow for skuDetails in
                // activity; obj must be a BillingClient.
                return billingClient.launchBillingFlow(activity, com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        }
    }

    /**
     * Acts as a Single source: SKU details are queried asynchronously with first as the client and
     * second as the params. ThemeMenuListener receives the emitter in order to deliver the
     * outcome.
     */
    @Override
    public void subscribe(io.reactivex.SingleEmitter callback) {
        ((com.android.billingclient.api.BillingClient) this.first).querySkuDetailsAsync((com.android.billingclient.api.SkuDetailsParams) this.second, new ThemeMenuListener(callback));
    }

    /**
     * Builds the theme colors for a drawable. Resource colors are the defaults, palette swatches
     * override them when found, and the only_night resource decides how the darker and accent
     * variants are derived.
     */
    @Override
    public Object get() {
        int primaryColor;
        int textColorWhite;
        int textColorDark;

        Context context = (Context) this.first;
        Drawable drawable = (Drawable) this.second;

        // default color
        primaryColor = ColorResolver.resolve(context, R.color.colorPrimary);
        textColorWhite = ColorResolver.resolve(context, R.color.white_primary_text);
        textColorDark = ColorResolver.resolve(context, R.color.black_primary_text);
        try {
            // palette color
            int pColor;
            Palette palette = ShapeBuilder.build(drawable);

            Palette.Swatch vibrant = palette.getVibrantSwatch();
            if (vibrant != null) {
                primaryColor = vibrant.getRgb();
            }

            // A returned color equal to the default is taken to mean there is no light vibrant
            // swatch, so the light muted target is tried next with the same default; the dark text
            // color follows the same rule.
            pColor = palette.getColorForTarget(Target.LIGHT_VIBRANT, textColorWhite);
            if (pColor == textColorWhite) {
                pColor = palette.getColorForTarget(Target.LIGHT_MUTED, textColorWhite);
            }
            textColorWhite = pColor;
            pColor = palette.getColorForTarget(Target.DARK_VIBRANT, textColorDark);
            if (pColor == textColorDark) {
                pColor = palette.getColorForTarget(Target.DARK_MUTED, textColorDark);
            }
            textColorDark = pColor;
        } catch (Exception e) {
            // A failure keeps whatever colors were already set, so primaryColor may come from the
            // palette while the text colors stay at their defaults.
            CrashReporter.reportError(e);
        }

        boolean onlyNight = context.getResources().getBoolean(R.bool.only_night);

        // Outside night-only mode, the primary color is adjusted with SaturationAdjuster(0), whose
        // accept pushes element 1 of the array out of the 30 to 70 band: 60 becomes 70 and 40
        // becomes 30.
        int modifyColor = onlyNight ? primaryColor :
                ColorUtils.adjust(primaryColor, new SaturationAdjuster(0));

        // Night-only mode passes black with factor 0.3 and the unadjusted primary color to
        // MathUtil.compose; otherwise it passes the adjusted color with factor 0.7 and white.
        int primaryColorDark = onlyNight ?
                MathUtil.compose(ColorUtils.blend(0.3f, ColorResolver.resolve(context, R.color.black)), modifyColor) :
                MathUtil.compose(ColorUtils.blend(0.7f, modifyColor), ColorResolver.resolve(context, R.color.white));

        ColorUtils.readableColor(context, textColorWhite);

        // nq theme
        return new ColorScheme2(
                primaryColor,
                primaryColorDark,
                textColorWhite,
                textColorDark,
                ColorUtils.contrastColor(context, textColorWhite),
                ColorUtils.contrastColor(context, onlyNight ? primaryColorDark : primaryColor),
                ColorUtils.readableColor(context, onlyNight ? primaryColorDark : primaryColor),
                onlyNight ? MathUtil.compose(ColorUtils.blend(0.67f, ColorResolver.resolve(context, R.color.black)), primaryColor) :
                        ColorUtils.adjust(primaryColor, new TaskConsumer(0)),
                ColorUtils.adjust(primaryColor, new LightnessClamp(onlyNight)),
                ColorResolver.resolve(context, R.color.typo_secondary_text));
    }

    /**
     * Kind 3 mutes the notification through NotificationMuter; every other kind caches the
     * notification's picture, large icon, album art and sender avatar through IconCache.
     */
    @Override
    public final void run() throws FileNotFoundException {
        switch (this.kind) {
            case 3:
                NotificationMuter.muteNotification((NotificationListener) this.first, (StatusBarNotification) this.second);
                return;
            default:
                StatusBarNotification sbn = (StatusBarNotification) this.second;
                Context context = (Context) this.first;
                MmkvSharedPreferences instance = IconCache.cacheStore;
                NullChecks.checkNotNullParameter("$sbn", sbn);
                NullChecks.checkNotNullParameter("$context", context);
                boolean mediaStyle = NotificationUtils.mediaStyle(sbn);
                StringBuilder sb = new StringBuilder();
                // The cache key starts with the hash of the notification key. Non-media
                // notifications append the post time directly, so hash 123 and post time 456 give
                // "123456". Media notifications instead append '_' and the hash of title plus
                // text, so a new track under the same notification gets its own key.
                sb.append(sbn.getKey().hashCode());
                if (mediaStyle) {
                    sb.append('_');
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(NotificationUtils.title(sbn));
                    sb2.append(NotificationUtils.text(sbn));
                    sb.append(sb2.toString().hashCode());
                } else {
                    sb.append(sbn.getPostTime());
                }
                String cacheKey = sb.toString();
                Bitmap bitmap = null;
                // The picture extra may be a Bitmap or a Drawable; anything else, or no extra at
                // all, leaves pic null.
                Parcelable parcelable = sbn.getNotification().extras.getParcelable("android.picture");
                Bitmap pic;
                if (parcelable instanceof Bitmap) {
                    pic = (Bitmap) parcelable;
                } else pic = parcelable instanceof Drawable ?
                        DrawableUtils.toBitmap((Drawable) parcelable) : null;

                Bitmap largeIcon;
                Drawable largeIconDrawable = NotificationUtils.largeIcon(context, sbn);
                if (largeIconDrawable != null) {
                    largeIcon = DrawableUtils.toBitmap(largeIconDrawable);
                } else largeIcon = null;

                Bitmap albumArt = mediaStyle ? NotificationUtils.albumArt(context, sbn) : null;

                String picPackageName = sbn.getPackageName();
                NullChecks.checkNotNullValue("sbn.packageName", picPackageName);
                // The three images share cacheKey and differ only by prefix; a null bitmap is
                // still passed to saveBitmap.
                IconCache.saveBitmap(context, cacheKey, picPackageName, "pic_", pic);

                String iconPackageName = sbn.getPackageName();
                NullChecks.checkNotNullValue("sbn.packageName", iconPackageName);
                IconCache.saveBitmap(context, cacheKey, iconPackageName, "large_icon_", largeIcon);

                String albumPackageName = sbn.getPackageName();
                NullChecks.checkNotNullValue("sbn.packageName", albumPackageName);
                IconCache.saveBitmap(context, cacheKey, albumPackageName, "media_album_", albumArt);

                if (NotificationUtils.messageNotification(sbn)) {
                    String key = sbn.getKey();
                    // The avatar is keyed by the notification key rather than cacheKey. The work
                    // is skipped when cacheStore already holds "avatar_" plus that key, the same
                    // prefix and key later given to saveBitmap.
                    if (!IconCache.cacheStore.contains("avatar_" + key)) {
                        NotificationCompat.MessagingStyle u_from_notification = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(sbn.getNotification());
                        if (u_from_notification != null) {
                            List arrayList = u_from_notification.getMessages();
                            if (arrayList != null) {
                                // When CommonUtils.lastIndex reports a non-negative index, the
                                // first message of the list is taken, and its sender's icon, if
                                // any, becomes the avatar bitmap.
                                NotificationCompat.MessagingStyle.Message message = CommonUtils.lastIndex(arrayList) >= 0
                                        ? (NotificationCompat.MessagingStyle.Message) arrayList.get(0) : null;
                                Person sender = message != null ? message.getPerson() : null;
                                if (sender != null) {
                                    IconCompat icon = sender.getIcon();
                                    Drawable avatarDrawable;
                                    if (icon != null) {
                                        avatarDrawable = icon.loadDrawable(context);
                                    } else {
                                        avatarDrawable = null;
                                    }
                                    if (avatarDrawable != null) {
                                        Bitmap bitmap2 = DrawableUtils.toBitmap(avatarDrawable);
                                        if (bitmap2 != null) {
                                            bitmap = bitmap2;
                                        }
                                    }
                                }
                            }
                        }

                        // Without a sender icon, the large icon is saved as the avatar, and it may
                        // itself be null.
                        Bitmap avatarKey = bitmap != null ? bitmap : largeIcon;

                        NullChecks.checkNotNullValue("avatarKey", key);
                        String avatarPackageName = sbn.getPackageName();
                        NullChecks.checkNotNullValue("sbn.packageName", avatarPackageName);
                        IconCache.saveBitmap(context, key, avatarPackageName, "avatar_", avatarKey);
                    }
                }

        }
    }
}
