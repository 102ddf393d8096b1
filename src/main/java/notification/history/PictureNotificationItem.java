/*
 * History row for a notification that carries a picture. It uses the picture layout and its own
 * view stub. bindIcon first lets the parent tint the app icon, then loads the picture through
 * IconCache and falls back to a broken-image drawable when none loads. Because bindIcon runs
 * inside bindResources on the I/O thread, pictureDrawable is set before the single notifyChanged.
 */
package notification.history;

import app.lifecycle.ComponentHost;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.notification.IconCache;
import app.notification5.NotificationRecord;
import app.ui.binding.CardBaseBinding2;

import com.mirotra.nq.R;

public final class PictureNotificationItem extends NotificationHistoryItem {

    public PictureNotificationItem(ComponentHost itemHost, NotificationRecord notificationRecord) {
        super(itemHost, notificationRecord);
    }

    @Override
    public final androidx.databinding.ViewStubProxy getBindingModel() {
        ViewDataBinding dataBinding = this.binding;
        CardBaseBinding2 cardBinding = (CardBaseBinding2) (dataBinding == null ? null : dataBinding);
        // Returns null while unbound. The cast throws if the binding is not a CardBaseBinding2.
        return cardBinding != null ? cardBinding.titleText : null;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_notification_history_picture;
    }

    @Override
    public final void bindIcon( Context context ) {
        // The parent runs first so that colorScheme comes from iconDrawable before the picture is
        // loaded.
        super.bindIcon(context);
        Bitmap  picture = IconCache.loadPicture( context, this.notification );
        this.pictureDrawable = picture != null ? new BitmapDrawable(
                context.getResources(),
                picture
        ) : androidx.appcompat.content.res.AppCompatResources.getDrawable(t0_2.a( this ), R.drawable.ic_broken_image_56_width_128);
    }

    /**
     * Stays null until the first bindResources completes.
     */
    public Drawable pictureDrawable;
}
