/*
 * Builds an androidx PopupMenu from a list of items and sets it to open when the anchor view is
 * clicked, passing the chosen item id to a listener. Nothing is shown at call time. Each call
 * builds a new menu and replaces the anchor's click listener. An explicit false enabled flag
 * instead clears the anchor's click and touch listeners. attach and bindMenu forward to
 * showPopupMenu unchanged.
 */
package popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.mirotra.nq.R;

import java.util.List;

public final class PopupMenuHelper
{
    @SuppressLint("RestrictedApi")
    public static void showPopupMenu(
            final View anchor, Boolean enabled,
            List<PopupMenuItem> items, Integer anchorId, Boolean withoutOffset,
            final ItemSelectListener itemSelectListener)
    {
        // A null enabled counts as enabled; only an explicit false disables the menu.
        if (enabled != null && !enabled)
        {
            anchor.setOnClickListener(null);
            anchor.setOnTouchListener(null);
            return;
        }

        final Context context = anchor.getContext();

        PopupMenu popupMenu;
        // A null withoutOffset uses the plain two-argument constructor; true or false selects the
        // no-offset style or the default style, with no gravity and a zero default style
        // attribute.
        if (withoutOffset == null)
        {
            // A non-null anchorId anchors the menu to that child of anchor, which is null when no
            // such child exists.
            popupMenu = new PopupMenu(
                    context,
                    anchorId == null ? anchor : anchor.findViewById(anchorId)
            );
        }
        else
        {
            popupMenu = new PopupMenu(
                    context, (anchorId == null) ? anchor : anchor.findViewById(anchorId),
                    Gravity.NO_GRAVITY, 0,
                    withoutOffset ? R.style.PopupMenu_NoOffset : R.style.PopupMenu
            );
        }

        // Every item goes into group 0 with order 0, so items keep list order; items built with
        // the two-argument constructor add a null icon.
        items.stream().forEach(i -> popupMenu.getMenu().add(
                0, i.itemId, 0, i.title).setIcon(i.icon)
        );

        // Returning true marks each item click as handled after the listener runs.
        popupMenu.setOnMenuItemClickListener(item -> {
            itemSelectListener.onItemSelected(item.getItemId());
            return true;
        });

        // Kind 0 makes each click on the anchor show the menu.
        anchor.setOnClickListener(new PopupClickListener(popupMenu, 0));
    }

    public interface ItemSelectListener
    {
        void onItemSelected(int popupMenuItemId);
    }

    /**
     * The constructors take itemId and title in opposite orders, and the two-argument one leaves
     * icon null.
     */
    public static class PopupMenuItem
    {
        public CharSequence title;
        public int itemId;
        public Drawable icon;

        public PopupMenuItem(int itemId, CharSequence title)
        {
            this.title = title;
            this.itemId = itemId;
        }

        public PopupMenuItem(CharSequence title, int itemId, Drawable icon)
        {
            this.title = title;
            this.itemId = itemId;
            this.icon = icon;
        }
    }
    /* The bindings' other names of showPopupMenu (same arguments): RuleConditionBindingImpl's attach, AnalyticsHeaderBinding's bindMenu. */
    public static void attach(View anchor, Boolean enabled, List<PopupMenuItem> items, Integer anchorId, Boolean withoutOffset, ItemSelectListener itemSelectListener)
    {
        showPopupMenu(anchor, enabled, items, anchorId, withoutOffset, itemSelectListener);
    }

    public static void bindMenu(View anchor, Boolean enabled, List<PopupMenuItem> items, Integer anchorId, Boolean withoutOffset, ItemSelectListener itemSelectListener)
    {
        showPopupMenu(anchor, enabled, items, anchorId, withoutOffset, itemSelectListener);
    }
}
