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

import a8.ProxyTarget;
import a8.RemoteAnnotations;
import a8.RequestKey;
import app.notification.IconCache;
import app.util.NullChecks;
import app.locale.NotificationUtils;
import fe.Timestamped;
import app.notify.NotificationListener;
import app.chartdata.OverviewFragment;
import ie.Mapper;
import app.util.common.CommonUtils;
import app.notifications.ProcessRunner;
import ld.Repository;
import ld.RxUtils;
import ld.ValueSupplier;
import m2.ChatPerson;
import m2.NotificationStyles;
import n2.ColorResolver;
import pd.Transformer;
import q2.MathUtil;
import q5.FlowParams;
import q5.SkuQueryParams;
import q7.ColorUtils;
import app.callback.ActivityDispatcher;
import app.callback.FunctionDispatcher;
import palette.ColorScheme2;
import app.dnd.NotificationMuter;
import sd.Wrapper;
import app.drawable.DrawableUtils;
import app.drawable.ShapeBuilder;
import app.events.DelayedActions;
import app.events.InstanceMapper;
import app.prefs.MmkvSharedPreferences;
import wd.Deferred;
import app.notification5.CalendarDay;
import app.theme.ThemeMenuListener;
import y3.ColorPalette;
import y3.ColorTarget;
import zd.CreateSingle;
import zd.MappedSingle;
import zd.Observable;

/**
 * One object serves several callback interfaces. kind selects the behaviour, and first and second
 * hold the captured arguments, whose types depend on kind.
 */
public final class NotificationTask implements CacheFunctionUtil.Supplier, Transformer, ProcessRunner.ChannelFactory, DelayedActions.ThrowingRunnable, ValueSupplier {

    public final Object first;
    public final Object second;
    public final int kind;

    public NotificationTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * kind 4 has no case in apply or run, so it takes their default branches.
     */
    public NotificationTask(NotificationListener listener, StatusBarNotification count) {
        this.kind = 4;
        this.second = count;
        this.first = listener;
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager manager) {
        // Here first is the channel id source and second the name source, both Strings.
        return ProcessRunner.createNotificationChannel((String) this.first, (String) this.second);
    }

    @Override
    public final Object apply(Object obj) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 1:
                ProxyTarget proxyTarget = (ProxyTarget) this.first;
                Object[] args = (Object[]) this.second;
                Method method = (Method) obj;
                // The getClass() call only forces a NullPointerException when proxyTarget is null.
                proxyTarget.getClass();

                Object proxy = null;
                RemoteAnnotations.Path path = method.getAnnotation(RemoteAnnotations.Path.class);
                // Only Path-annotated methods go through the repository. Other methods, and
                // annotated ones whose return type matches none of the three checks, fall through
                // to a reflective call.
                if (path != null) {
                    // The generic return type must be parameterized, or the cast throws. Its first
                    // type argument is the class each response is mapped to.
                    ParameterizedType parameterizedType = (ParameterizedType) method.getGenericReturnType();
                    Class<?> cls = (Class<?>) parameterizedType.getActualTypeArguments()[0];

                    // The request key is the Path value followed by the endpoint name, e.g.
                    // "list/" and "main" give "list/main".
                    String stringBuilder = path.value() +
                            proxyTarget.endpoint.name;

                    RequestKey cacheParams = new RequestKey(0, stringBuilder);
                    Observable responses = Repository.fetch(cacheParams).map(Mapper.IDENTITY);
                    MappedSingle mapped = new MappedSingle(responses, new ActivityDispatcher(3));
                    MappedSingle result = new MappedSingle(new MappedSingle(mapped, new FunctionDispatcher(3)), new InstanceMapper(cls));

                    proxy = result;
                    Class<?> returnType = method.getReturnType();
                    // isAssignableFrom requires the declared return type to be a supertype of the
                    // tested class. The checks run in order, and the first match wins.
                    if (returnType.isAssignableFrom(Repository.class)) {
                        return proxy;
                    } else if (returnType.isAssignableFrom(RxUtils.class)) {
                        return result.toFuture();
                    } else if (returnType.isAssignableFrom(ld.Stream.class)) {
                        return proxy instanceof Wrapper ? ((Wrapper) proxy).unwrap() : new Deferred(result);
                    }
                }

                // 调用方法
                return method.invoke(proxyTarget, args);
            case 5:
                OverviewFragment fragment = (OverviewFragment) first;
                Timestamped quantity = (Timestamped) this.second;
                // quantity.value must be a Long, and obj must be the List for the day.
                return new CalendarDay(fragment.dataSource, (Long) quantity.value, (List) obj);
            default:
                Activity activity = (Activity) this.first;

                SkuDetails skuDetails = (SkuDetails) this.second;

                // Default branch: first is the Activity, second the single SkuDetails, and obj the
                // billing client that launches the purchase flow.
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) obj;

                ArrayList<SkuDetails> arrayList = new ArrayList<SkuDetails>();
                arrayList.add(skuDetails);
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    // A null SkuDetails fails here with IllegalArgumentException.
                    if (arrayList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                if (arrayList.size() > 1) {
                    SkuDetails firstDetails = arrayList.get(0);
                    String type = firstDetails.a();
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        SkuDetails details = arrayList.get(i2);
                        // Play Pass subscriptions are exempt from both the same-type and the
                        // same-package rules.
                        if (!(type.equals("play_pass_subs") || details.a().equals("play_pass_subs") || type.equals(details.a()))) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = firstDetails.b.optString("packageName");
                    int size2 = arrayList.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        SkuDetails details = arrayList.get(i3);
                        if (!(type.equals("play_pass_subs") || details.a().equals("play_pass_subs") || packageName.equals(details.b.optString("packageName")))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }


                FlowParams params = new FlowParams();
                // hasPackageName is true only when the first SKU's JSON has a non-empty
                // packageName.
                params.hasPackageName = !arrayList.get(0).b.optString("packageName").isEmpty();
                params.accountId = null;
                params.profileId = null;
                params.oldToken = null;
                // A plain purchase: no account, profile or old token to replace.
                params.replaceMode = 0;
                params.skuDetailsList = arrayList;
                params.personalized = false;

                return billingClient.b(activity, params);
        }
    }

    /**
     * first is the billing client and second the query. Results reach the callback through
     * ThemeMenuListener.
     */
    @Override
    public void subscribe(CreateSingle.ResultCallback callback) {
        ((com.android.billingclient.api.a_2) this.first).d((SkuQueryParams) this.second, new ThemeMenuListener(callback));
    }

    /**
     * Derives the theme colors from the drawable's palette. Resource colors are the defaults when
     * no swatch or target matches.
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
        // If extraction throws part way, the error is reported and any colors already taken from
        // the palette are kept.
        try {
            // palette color
            int pColor;
            ColorPalette palette = ShapeBuilder.build(drawable);

            ColorPalette.Swatch vibrant = palette.vibrantSwatch;
            if (vibrant != null) {
                primaryColor = vibrant.rgb;
            }

            pColor = palette.getColor(ColorTarget.LIGHT_PRIMARY, textColorWhite);
            // getColor returns the default when the target has no match, so equality triggers the
            // fallback target. A real match equal to the default triggers it too.
            if (pColor == textColorWhite) {
                pColor = palette.getColor(ColorTarget.LIGHT_FALLBACK, textColorWhite);
            }
            textColorWhite = pColor;
            pColor = palette.getColor(ColorTarget.DARK_PRIMARY, textColorDark);
            if (pColor == textColorDark) {
                pColor = palette.getColor(ColorTarget.DARK_FALLBACK, textColorDark);
            }
            textColorDark = pColor;
        } catch (Exception e) {
            CrashReporter.reportError(e);
        }

        // only_night chooses between the night derivations and the day ones throughout the scheme.
        boolean onlyNight = context.getResources().getBoolean(R.bool.only_night);

        // In day mode, SaturationAdjuster moves values[1] out of the 30–70 band before mixing.
        int modifyColor = onlyNight ? primaryColor :
                ColorUtils.adjust(primaryColor, new SaturationAdjuster(0));

        // Night mixes black at factor 0.3 with modifyColor. Day mixes modifyColor at 0.7 with
        // white.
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

    @Override
    public final void run() throws FileNotFoundException {
        // kind 3 mutes the notification. Every other kind caches its images.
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
                // Cache key: the hash of sbn.getKey(), then for media notifications '_' plus the
                // hash of title+text, else the post time. E.g. a hash of 123 with post time 1700
                // gives "1231700", while media gives "123_456".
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
                // android.picture may hold a Bitmap or a Drawable. Any other value gives null.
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
                // The three images share cacheKey and differ only by prefix. An absent image is
                // passed to saveBitmap as null.
                IconCache.saveBitmap(context, cacheKey, picPackageName, "pic_", pic);

                String iconPackageName = sbn.getPackageName();
                NullChecks.checkNotNullValue("sbn.packageName", iconPackageName);
                IconCache.saveBitmap(context, cacheKey, iconPackageName, "large_icon_", largeIcon);

                String albumPackageName = sbn.getPackageName();
                NullChecks.checkNotNullValue("sbn.packageName", albumPackageName);
                IconCache.saveBitmap(context, cacheKey, albumPackageName, "media_album_", albumArt);

                // Avatars are keyed by the notification key alone and written only when "avatar_"
                // + key is not yet stored.
                if (NotificationUtils.messageNotification(sbn)) {
                    String key = sbn.getKey();
                    if (!IconCache.cacheStore.contains("avatar_" + key)) {
                        NotificationStyles.ChatStyle u_from_notification = NotificationStyles.ChatStyle.fromNotification(sbn.getNotification());
                        if (u_from_notification != null) {
                            ArrayList arrayList = u_from_notification.messages;
                            if (arrayList != null) {
                                // Reads the first message (index 0), and only when the list is
                                // non-empty.
                                NotificationStyles.ChatStyle.ItemHolder2 message = CommonUtils.lastIndex(arrayList) >= 0
                                        ? (NotificationStyles.ChatStyle.ItemHolder2) arrayList.get(0) : null;
                                ChatPerson sender = message != null ? message.sender : null;
                                if (sender != null) {
                                    IconCompat icon = sender.icon;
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

                        // Falls back to the large icon when no sender avatar bitmap was produced,
                        // so the saved value may still be null.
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
