package popup;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text tip shown under a view (notification.history.NotificationActionListener: the
 * importance label of a history card). A touch outside it closes it.
 */
public final class TooltipPopup {
    public final View anchor;
    public final CharSequence text;

    public TooltipPopup(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** With autoDismiss the tip also closes by itself after a few seconds. */
    public final void show(boolean autoDismiss) {
        TextView label = new TextView(anchor.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, anchor.getResources().getDisplayMetrics());
        label.setPadding(padding, padding / 2, padding, padding / 2);
        label.setText(text);
        label.setTextColor(0xFFFFFFFF);
        label.setBackground(new ColorDrawable(0xE6323232));
        PopupWindow window = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.showAsDropDown(anchor);
        if (autoDismiss) {
            anchor.postDelayed(window::dismiss, 3000L);
        }
    }
}
