package app.notification.item;

import android.graphics.drawable.BitmapDrawable;

import com.mirotra.nq.R;

import app.lifecycle.ComponentHost;
import app.lormevia.DetailLongClickListener;
import app.notification2.LongClickHandler;
import app.notification5.NotificationRecord;
import app.ui.BaseListItem;

/**
 * One version of a notification in the detail screen's list (rv_notification_first_version with
 * its included rv_notification_version; variable 370): the record's texts and images. A click on
 * the card or the album art shows that record in the detail sheet (DetailSheet.collapseAndShow);
 * a long click on the large image or the album art shares it. Not app.menu.ActionItem.
 * app.lormevia.MessageAdapter builds one for each record the detail sheet has shown.
 */
public final class ActionItem extends BaseListItem {
    public static final int VARIABLE_ID = 370;

    /** The record this version shows. */
    public final NotificationRecord notification;
    /**
     * 0 while the notification is still posted (the record has no dismiss time), 1 once it is gone
     * (property 270); only a posted one offers the preview menu.
     */
    public final int state;
    /** The record's texts (properties 170, 359 and 90). */
    public final String title;
    public final String text;
    public final String subText;
    /** The notification's big picture (property 160) and large icon (property 29), or null. */
    public final BitmapDrawable picture;
    public final BitmapDrawable largeIcon;
    /** The names app.lormevia.DetailLongClickListener kind 1 reads them by (its app.items.ImageItem). */
    public final BitmapDrawable bitmapDrawable;
    public final BitmapDrawable fallbackDrawable;
    /**
     * A media notification's album art (MessageAdapter gives IconCache's media_album_), drawn
     * behind the card's texts, which then take the white text colours; null otherwise.
     */
    public final BitmapDrawable appIcon;
    /** Long clicks share the shown image (property 225) and the album art (property 242). */
    public final DetailLongClickListener largeIconLongClickListener;
    public final LongClickHandler appIconLongClickListener;

    public ActionItem(ComponentHost host, NotificationRecord record, BitmapDrawable picture, BitmapDrawable largeIcon, BitmapDrawable appIcon) {
        super(host);
        this.notification = record;
        this.state = record.dismissTime > 0L ? 1 : 0;
        this.title = record.title;
        this.text = record.text;
        this.subText = record.subText;
        this.picture = picture;
        this.largeIcon = largeIcon;
        this.bitmapDrawable = picture;
        this.fallbackDrawable = largeIcon;
        this.appIcon = appIcon;
        this.largeIconLongClickListener = new DetailLongClickListener(this, 1);
        this.appIconLongClickListener = appIcon != null ? new LongClickHandler(1, appIcon.getBitmap()) : null;
    }

    @Override
    public final int getViewType() {
        return notification.key != null ? notification.key.hashCode() : 0;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_notification_first_version;
    }

    @Override
    public final int getLayoutId() {
        return VARIABLE_ID;
    }
}
