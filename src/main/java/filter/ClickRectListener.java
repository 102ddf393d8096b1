/*
 * Launches through AppLauncher when a view is clicked, passing the context, text and gravity fixed
 * at construction together with the clicked view's on-screen bounds.
 */
package filter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.mirotra.base.util.AppLauncher;

public final class ClickRectListener implements View.OnClickListener
{
    public final Context context;
    public final String text;
    public final int gravity;

    public ClickRectListener(int gravity, Context context, String text)
    {
        this.context = context;
        this.text = text;
        this.gravity = gravity;
    }

    @Override
    public final void onClick(View v)
    {
        // on-screen bounds of the clicked view, if any
        Rect rect;
        // A null view sends a null rect to launch instead of failing here.
        if (v != null)
        {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // Right and bottom add the view's size to its screen origin; a 100x40 view at (20,
            // 300) gives Rect(20, 300, 120, 340).
            int right = v.getWidth() + left;
            int bottom = v.getHeight() + location[1];
            rect = new Rect(left, top, right, bottom);
        }
        else
        {
            rect = null;
        }
        AppLauncher.launch(context, text, gravity, rect);
    }
}
