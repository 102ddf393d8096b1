/*
 * Long-press handler whose kind decides how target is cast and used. Kind 0 shares a media item's
 * icon as a bitmap, 1 shares a bitmap directly, and any other kind opens a sort menu on a
 * scroll-bar fragment. Every branch returns true, consuming the long press.
 */
package app.notification2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.nq.R;

import app.chartdata.ScrollBarFragment;
import app.codec.AppUtils;
import app.drawable.DrawableUtils;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLongClick(final View v) {
        switch (this.kind) {
            case 0: {
                MediaNotificationItem item = (MediaNotificationItem) this.target;
                // The bitmap is shared against the sibling view with id img in the pressed view's
                // parent, not the pressed view itself.
                final View view = ((ViewGroup) v.getParent()).findViewById(R.id.img);
                AppUtils.shareBitmapWithView(DrawableUtils.toBitmap(item.icon), view);
                return true;
            }
            case 1:
                AppUtils.shareBitmapWithView((Bitmap) this.target, v);
                return true;
            // A target that does not match its kind throws ClassCastException here or in the other
            // casts.
            default:
                ((ScrollBarFragment) this.target).showSortMenu(v);
                return true;
        }
    }
}
