/*
 * Shows the captured PopupMenu on each click; kind selects one of two branches that both call
 * show.
 */
package popup;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class PopupClickListener implements View.OnClickListener
{
    public final int kind;
    public final PopupMenu popupMenu;

    public PopupClickListener(PopupMenu popupMenu, int kind)
    {
        this.kind = kind;
        this.popupMenu = popupMenu;
    }

    @Override public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                popupMenu.show();
                return;
            default:
                popupMenu.show();
                return;
        }
    }
}
