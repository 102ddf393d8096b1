/*
 * Supplies rows to a collection app widget that shows recent notifications. The factory it returns
 * takes a snapshot of NotificationTracker's recent records when it is created and on each data-set
 * change. It then builds one row per record: app label, relative post time, title and message,
 * colors derived from the app icon, the icon itself, and a fill-in click intent that carries the
 * record as JSON. The intent's "extra_type" extra picks the row layout once per factory. With no
 * records, a single placeholder row is shown.
 */
package app.notify;

import app.notify2.ThemeCache;
import app.launcher.actions.NotificationDetailActivity;
import app.drawable.DrawableUtils;
import app.oblanex.AppLabelUtils;
import app.notification5.NotificationRecord;
import app.notification.NotificationTracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.StringUtils;
import com.mirotra.nq.R;

import palette.ColorScheme2;


@SuppressLint("Registered")
public class NotificationWidgetService extends RemoteViewsService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // An "extra_type" of 1 selects the list layout. A missing extra defaults to 0 and, like
        // any other value, selects the stack layout.
        final int layout = intent.getIntExtra("extra_type", 0) == 1 ? R.layout.remote_widget_item_for_list : R.layout.remote_widget_item_for_stack;

        return new RemoteViewsFactory() {
            // Starts as an empty array so getCount and getViewAt work before the first load. Each
            // refresh replaces the whole array, and positions index into it until the next
            // refresh.
            public NotificationRecord[] records = new NotificationRecord[0];

            @Override
            public void onCreate() {
                // Loads right away so the first getCount already sees the real records.
                onDataSetChanged();
            }

            @Override
            public void onDataSetChanged() {
                records = NotificationTracker.INSTANCE.listener.getRecentNotifications();
            }

            @Override
            public void onDestroy() {

            }

            @Override
            public int getCount() {
                // The floor of 1 keeps a row for the empty case. For example, 0 records gives a
                // count of 1, which getViewAt turns into the placeholder, while 5 records gives 5.
                return Math.max(records.length, 1);
            }

            //获取当前position的远程视图
            //通常这里利用RemoteViews构造出和其子View一样的View来装载显示
            @Override
            public RemoteViews getViewAt(int position) {
                if (records.length <= 0) {
                    // empty
                    return new RemoteViews(getPackageName(), R.layout.remote_widget_empty);
                }

                final NotificationRecord notify = records[position];
                RemoteViews remoteViews = new RemoteViews(
                        getPackageName(),
                        layout);

                remoteViews.setTextViewText(R.id.name, AppLabelUtils.getAppLabel(getApplication(), notify));
                // The time is relative to now, so a record posted a few minutes ago shows as
                // something like "5 minutes ago".
                CharSequence showTime = DateUtils.getRelativeTimeSpanString(notify.postTime);
                remoteViews.setTextViewText(R.id.time, showTime);

                final boolean titleEmpty = StringUtils.isNullOrBlankText(notify.title);
                final boolean messageEmpty = StringUtils.isNullOrBlankText(notify.text);

                // There are three cases. If both are blank, a hint goes in the title and the
                // message is hidden. If the title is present, it is shown, and the message appears
                // only when the text is non-blank. If only the text is present, it is moved into
                // the title slot and the message is hidden.
                if (titleEmpty && messageEmpty) {
                    // empty

                    remoteViews.setTextViewText(R.id.title, getText(R.string.nv_hint_empty));
                    remoteViews.setTextViewText(R.id.message, null);
                    remoteViews.setViewVisibility(R.id.message, View.GONE);
                } else if (!titleEmpty) {
                    // title no empty
                    remoteViews.setTextViewText(R.id.title, notify.title);

                    if (!messageEmpty) {
                        remoteViews.setTextViewText(R.id.message, notify.text);
                        remoteViews.setViewVisibility(R.id.message, View.VISIBLE);
                    } else {
                        remoteViews.setTextViewText(R.id.message, null);
                        remoteViews.setViewVisibility(R.id.message, View.GONE);
                    }

                } else {
                    // title empty , message no empty
                    remoteViews.setTextViewText(R.id.title, notify.text);
                    remoteViews.setTextViewText(R.id.message, null);
                    remoteViews.setViewVisibility(R.id.message, View.GONE);

                }

                // The first element of the pair is the icon drawable. The color scheme is computed
                // from that same drawable, so each row's text and background colors follow its own
                // app icon.
                ThemeCache.DrawableFloatPair icons = ThemeCache.createScaledIcon(getApplication(), notify.appUID);
                ColorScheme2 theme = ThemeCache.tintDrawable(getApplication(), (Drawable) icons.first);
                remoteViews.setTextColor(R.id.name, theme.textColor);
                remoteViews.setTextColor(R.id.time, theme.textColor);
                remoteViews.setTextColor(R.id.title, theme.titleColor);
                remoteViews.setTextColor(R.id.message, theme.textColor);
                // On Android 12 (S) and later, the background is passed to c3.e_2.d as a
                // ColorStateList. Earlier versions call setBackgroundColor on the card by method
                // name.
                if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S)){
                    c3.e_2.d(remoteViews,
                            ColorStateList.valueOf(theme.backgroundColor));
                }else {
                    remoteViews.setInt(R.id.card,"setBackgroundColor", theme.backgroundColor);
                }

                // RemoteViews carries a bitmap rather than a Drawable, so the icon is converted
                // first.
                remoteViews.setImageViewBitmap(R.id.icon, DrawableUtils.toBitmap((Drawable) icons.first));

                // The host merges this fill-in intent into the collection's pending-intent
                // template, so each row only supplies extras: the serialized record and a false
                // flag.
                Intent i = new Intent();
                Bundle extras = new Bundle();
                extras.putString("23#J9D", JsonSerializer.toJson(notify));
                extras.putBoolean("22#J9D", false);

                remoteViews.setOnClickFillInIntent(R.id.card, i.putExtras(extras));
                return remoteViews;
            }

            @Override
            public RemoteViews getLoadingView() {
                return new RemoteViews(getPackageName(), R.layout.remote_widget_loading);
            }

            @Override
            public int getViewTypeCount() {
                // getViewAt returns two layouts: the chosen row layout and the empty placeholder.
                return 2;
            }

            @Override
            public long getItemId(int position) {
                // Ids are plain positions, which change when the snapshot changes, so hasStableIds
                // reports false.
                return position;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }
        };

    }
}
