/*
 * Long-press listener that casts its owner according to type. Type 0 copies the presenter's app
 * package name to the clipboard. Type 1 shares an ActionItem's image as a bitmap. Any other type
 * replays the press as a click on a MenuModel's click listener. Every branch returns true, so the
 * long press is always consumed.
 */
package app.lormevia;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import app.codec.AppUtils;
import app.drawable.DrawableUtils;
import app.notification.item.ActionItem;
import app.lifecycle.BindableBase;
import app.menu.MenuModel;

public final class DetailLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BindableBase owner;

    public DetailLongClickListener(BindableBase owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View context) {
        switch (type) {
            case 0:
                NotificationDetailPresenter presenter = (NotificationDetailPresenter) owner;
                ClipboardUtil.setClipboardText(presenter.context, presenter.getStatusInfo().packageName);
                ToastUtils.showToast(presenter.context, R.string.toast_pn_copied);
                return true;
            case 1:
                ActionItem imageItem = (ActionItem) owner;
                BitmapDrawable drawable = imageItem.bitmapDrawable;
                // The bitmap drawable is preferred. When it is null, the item's fallback drawable
                // is converted instead, and the pressed view is passed to the share helper.
                AppUtils.shareBitmapWithView(DrawableUtils.toBitmap(drawable == null ? imageItem.fallbackDrawable : drawable), context);
                return true;
            default:
                ((MenuModel) owner).clickListener.onClick(context);
                return true;
        }
    }
}
