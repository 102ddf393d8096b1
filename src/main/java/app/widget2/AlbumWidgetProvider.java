/*
 * Fills a media widget from the most recent media-style notification. onUpdate merges two
 * notification caches, sorts them with NotificationTimeComparator and takes the first media-style
 * entry. From it, it builds RemoteViews with rounded album art, colours taken from that art, title
 * and text, and up to five action buttons, then applies them to every requested widget id. When
 * there is no such notification, it gives the empty layout only to ids not yet recorded in IdStore
 * and then records them. Subclasses change the corner radius, the empty layout and the layout for
 * each action count through the three getters.
 */
package app.widget2;

import app.binding.DrawableCompatWrapper;
import app.codec.AppUtils;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.color.ColorUtils;
import app.drawable.DrawableBitmaps;
import app.drawable.IconLoader;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import app.locale.NotificationUtils;
import app.notification.IdStore;
import app.notification.NotificationCache;
import app.notification.NotificationTimeComparator;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import androidx.collection.LruCache;
import app.tint.ButtonTint;
import app.tint.CardTint;
import app.util.NullChecks;
import app.widget.ViewHelper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.compose.ui.platform.a2_2;
import androidx.compose.ui.platform.i1_2;

import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import java.util.ArrayList;
import java.util.Iterator;

import palette.ColorScheme2;

@SuppressLint("Registered")
public class AlbumWidgetProvider extends AppWidgetProvider {
    public final int emptyLayoutId;
    public final int cornerRadiusDp;

    public AlbumWidgetProvider() {
        emptyLayoutId = R.layout.remote_widget_media_album_empty;
        cornerRadiusDp = 4;
    }

    /**
     * onUpdate always reads the radius, empty layout and per-count layout through these getters,
     * so overrides in subclasses take effect.
     */
    public int getCornerRadiusDp() {
        return cornerRadiusDp;
    }

    public int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    /**
     * Returns the same layout for any action count; the count is passed so that subclasses can
     * pick a layout per count.
     */
    public int getLayoutForCount(int i) {
        return R.layout.remote_widget_media_album;
    }

    /**
     * Loads the action's icon in the context of the notification's package, puts it into image
     * view i as a bitmap and tints it. It then uses the action title as the content description
     * and makes a click fire the action's own PendingIntent.
     */
    public static void bindAction(Context context, RemoteViews remoteViews, ColorStateList tint, StatusBarNotification statusBarNotification, int i, Notification.Action action) {

        Icon actionIcon = DrawableCompatWrapper.actionIcon(action);
        String packageName = statusBarNotification.getPackageName();
        NullChecks.checkExpressionValue("sbn.packageName", packageName);
        remoteViews.setImageViewBitmap(i,
                DrawableBitmaps.toBitmap(IconLoader.loadIcon(context, actionIcon, packageName)));
        a2_2.c(remoteViews, i, tint);
        remoteViews.setContentDescription(i, action.title);
        remoteViews.setOnClickPendingIntent(i, action.actionIntent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("widgetManager", appWidgetManager);
        NullChecks.checkParameter("appWidgetIds", iArr);
        super.onUpdate(context, appWidgetManager, iArr);
        // The stored ids are only compared in the branch without a media notification below.
        int[] mediaWidgetInflatedIds = IdStore.loadIds();
        NullChecks.checkExpressionValue("getMediaWidgetInflatedIds()", mediaWidgetInflatedIds);
        // Snapshots of both caches are merged, so an entry held in both can appear twice; the
        // first media-style match wins either way.
        LruCache[] notificationStores =
                new LruCache[] {NotificationCache.recentCache, NotificationCache.activeCache};

        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            LruCache store = notificationStores[i];
            CollectionUtils.addAll(store.snapshot().values(), arrayList);
        }

        // Walks the sorted copy and stops at the first media-style notification. If none is found,
        // statusBarNotification stays null and control skips to the empty-layout path.
        Iterator it = ListUtils.sortedCopy(arrayList, new NotificationTimeComparator<>(context))
                .iterator();
        StatusBarNotification statusBarNotification = null;
        while (true) {
            if (it.hasNext()) {
                Object next1 = it.next();
                StatusBarNotification it2 = (StatusBarNotification) next1;
                NullChecks.checkExpressionValue("it", it2);
                if (NotificationUtils.isMediaStyle(it2)) {
                    statusBarNotification = (StatusBarNotification) next1;
                    break;
                }
            } else {
                break;
            }
        }
        if (statusBarNotification != null) {
            PackageUser packageUser = new PackageUser(
                    statusBarNotification.getPackageName(), statusBarNotification.getUser());
            String appShortDisplayName = AppInfoCache.getAppShortDisplayName(context, packageUser);
            CharSequence title = NotificationUtils.getTitle(statusBarNotification);
            CharSequence text = NotificationUtils.getText(statusBarNotification);
            // Album art comes first, with the large icon as fallback. If both are missing,
            // albumDrawable stays null.
            Bitmap albumArt = NotificationUtils.getAlbumArt(context, statusBarNotification);
            if (albumArt == null) {
                albumArt = DrawableBitmaps.toBitmap(NotificationUtils.getLargeIcon(context, statusBarNotification));
            }
            // Converts the radius from getCornerRadiusDp into pixels for setCornerRadius.
            float dpToPx = AppUtils.dpToPx(context, getCornerRadiusDp());
            RoundedBitmapDrawable albumDrawable = null;
            if (albumArt != null) {
                Resources resources = context.getResources();
                RoundedBitmapDrawable bitmapDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, albumArt);
                bitmapDrawable.setCornerRadius(dpToPx);
                albumDrawable = bitmapDrawable;
            }
            // Every colour below comes from this scheme, which is built from the drawable even
            // when it is null.
            ColorScheme2 tintDrawable = ThemeCache.tintDrawable(context, albumDrawable);

            int resolveCardColor = ColorUtils.resolveCardColor(
                    context, tintDrawable.cardDominantColor, tintDrawable.cardAccentColor,
                    tintDrawable.textPrimary);
            // The resolved card colour is used for the title; this version with alpha 0.64 is used
            // for app name, comment and description.
            int alpha = ColorUtils.setAlpha(0.64f, resolveCardColor);
            ColorStateList valueOf =
                    ColorStateList.valueOf(tintDrawable.cardDominantColor);
            NullChecks.checkExpressionValue("valueOf(colors.cardDominantColor)", valueOf);
            // The accent colour at full alpha tints the button group.
            ColorStateList valueOf2 =
                    ColorStateList.valueOf(ColorUtils.setAlpha(1.0f, tintDrawable.cardAccentColor));
            NullChecks.checkExpressionValue("valueOf(ColorUtil.setAlp\u2026ors.cardAccentColor, 1f))", valueOf2);
            // Used for title_1, description_1 and, through bindAction, the action icons.
            int majorTextColor = ColorUtils.getButtonColor(context, tintDrawable.cardAccentColor);
            ColorStateList colorStateListValueOf = ColorStateList.valueOf(majorTextColor);
            NullChecks.checkExpressionValue("valueOf(btnColor)", colorStateListValueOf);
            StatusBarNotification sbn = statusBarNotification;
            // A null actions array is treated as empty, which leads to zero buttons.
            Notification.Action[] notificationArr = sbn.getNotification().actions;
            if (notificationArr == null) {
                notificationArr = new Notification.Action[0];
            }
            int hashCode = sbn.getUser().hashCode();
            boolean isMediaWidgetShowActions = UserHandles.isCurrentOrAllUsers(context, hashCode);
            // Actions count only when the user check passes; otherwise length is 0 and the layout
            // is chosen for zero actions.
            int length =
                    !isMediaWidgetShowActions ? 0 : notificationArr.length;
            // The layout has to be chosen by action count before any views are set.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutForCount(length));

            WidgetCompat.setBackgroundTint(remoteViews, valueOf);
            // Background, album and text_group all open the notification's contentIntent.
            remoteViews.setOnClickPendingIntent(android.R.id.background, sbn.getNotification().contentIntent);
            remoteViews.setTextColor(R.id.comment, alpha);
            remoteViews.setImageViewBitmap(R.id.album, DrawableBitmaps.toBitmap(albumDrawable));
            CardTint.applyTint(remoteViews, valueOf);
            remoteViews.setOnClickPendingIntent(R.id.album, sbn.getNotification().contentIntent);
            remoteViews.setTextViewText(R.id.app_name, appShortDisplayName);
            remoteViews.setTextColor(R.id.app_name, alpha);
            // Title and text go into two pairs of views: title and description use the card
            // colours, and title_1 and description_1 use majorTextColor.
            remoteViews.setTextViewText(R.id.title, title);

            remoteViews.setTextColor(R.id.title, resolveCardColor);
            remoteViews.setTextViewText(R.id.description, text);
            remoteViews.setTextColor(R.id.description, alpha);
            ButtonTint.applyTint(remoteViews, valueOf2);
            remoteViews.setOnClickPendingIntent(R.id.text_group, sbn.getNotification().contentIntent);
            remoteViews.setTextViewText(R.id.title_1, title);
            remoteViews.setTextColor(R.id.title_1, majorTextColor);
            remoteViews.setTextViewText(R.id.description_1, text);
            remoteViews.setTextColor(
                    R.id.description_1, ColorUtils.setAlpha(0.64f, majorTextColor));

            if (isMediaWidgetShowActions) {
                ViewHelper.applyButtonTint(remoteViews, valueOf2);
                // Visibility 8 (View.GONE) hides the button group and its spacer when there are no
                // actions; 0 (View.VISIBLE) shows them.
                remoteViews.setViewVisibility(R.id.btn_group, length == 0 ? 8 : 0);
                remoteViews.setViewVisibility(R.id.space_btn_group, length == 0 ? 8 : 0);
                Integer[] numArr = {
                    R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4
                };
                int i2 = 0;
                // Fills five fixed slots. Slot k shows action k if it exists and is hidden
                // otherwise, and actions after the fifth are ignored. For example, three actions
                // show btn0 to btn2 and hide btn3 and btn4.
                for (int i3 = 0; i3 < 5; i3++) {
                    int i5 = i2 + 1;
                    int intValue = numArr[i3].intValue();
                    if (i2 >= notificationArr.length) {
                        remoteViews.setViewVisibility(intValue, 8);
                    } else {
                        remoteViews.setViewVisibility(intValue, 0);
                        Notification.Action action = notificationArr[i2];
                        NullChecks.checkExpressionValue("actions[index]", action);
                        bindAction(context, remoteViews, colorStateListValueOf, sbn, intValue, action);
                    }
                    i2 = i5;
                }
                // With five or more actions, the first and fifth are also bound to btn0_top and
                // btn4_top, tinted with the card text colour.
                if (notificationArr.length >= 5) {
                    i1_2.c(remoteViews, valueOf);
                    ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(resolveCardColor);
                    NullChecks.checkExpressionValue("valueOf(textPrimary)", colorStateListValueOf2);
                    Notification.Action action2 = notificationArr[0];
                    NullChecks.checkExpressionValue("actions[0]", action2);
                    bindAction(context, remoteViews, colorStateListValueOf2, sbn, R.id.btn0_top, action2);
                    ColorStateList colorStateListValueOf3 = ColorStateList.valueOf(resolveCardColor);
                    NullChecks.checkExpressionValue("valueOf(textPrimary)", colorStateListValueOf3);
                    Notification.Action action3 = notificationArr[4];
                    NullChecks.checkExpressionValue("actions[4]", action3);
                    bindAction(context, remoteViews, colorStateListValueOf3, sbn, R.id.btn4_top, action3);
                }
            } else {
                remoteViews.setViewVisibility(R.id.btn_group, 8);
                remoteViews.setViewVisibility(R.id.space_btn_group, 8);
            }
            // The same views go to every id in iArr.
            appWidgetManager.updateAppWidget(iArr, remoteViews);
            return;
        }
        int[] iArr2 = iArr;
        ArrayList arrayList2 = new ArrayList();
        int length2 = iArr2.length;

        // Collect the widget ids that have not been inflated yet.
        for (int i6 = 0; i6 < length2; i6++) {
            int i7 = iArr2[i6];
            int length3 = mediaWidgetInflatedIds.length;

            // Linear search that leaves i8 at the matching index, or at -1 when the id is not
            // stored.
            int i8 = 0;
            while (true) {
                if (i8 >= length3) {
                    i8 = -1;
                    break;
                } else if (i7 == mediaWidgetInflatedIds[i8]) {
                    break;
                } else {
                    i8++;
                }
            }
            // Adds the id only when the search gave -1. For example, incoming {7, 9} with stored
            // {9} leaves {7}.
            if (((i8 >= 0 ? 1 : 0) ^ 1) != 0) {
                arrayList2.add(Integer.valueOf(i7));
            }
        }
        int[] intArray = ListUtils.toIntArray(arrayList2);
        // Only when at least one unrecorded id remains does it push the empty layout and call
        // saveIds with those ids; ids already recorded get no update in this path.
        if ((1 ^ (intArray.length == 0 ? 1 : 0)) != 0) {
            appWidgetManager.updateAppWidget(
                    intArray, new RemoteViews(context.getPackageName(), getEmptyLayoutId()));
            IdStore.saveIds(intArray);
        }
    }
}
