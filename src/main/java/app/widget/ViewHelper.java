package app.widget;

import android.content.res.ColorStateList;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

public final class ViewHelper {
    public static void applyButtonTint(RemoteViews views, ColorStateList color) {
        // The target method is named by string, so a wrong name fails only when the views are
        // applied.
        views.setColorStateList(R.id.btn_group, "setBackgroundTintList", color);
    }

    public static void applyBlurRadius(WindowManager.LayoutParams params, int radiusPx) {
        // The radius is in pixels; this setter exists from API 31.
        params.setBlurBehindRadius(radiusPx);
    }

    /**
     * Keeps every page of the pager alive, so switching tabs never rebuilds a page. Callers set the
     * adapter first, because the limit is its page count.
     */
    public static void setup(ViewPager pager) {
        pager.setOffscreenPageLimit(Math.max(1, pager.getAdapter().getCount()));
    }
}
