package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.f1_2;
import androidx.compose.ui.platform.y1_2;

import com.mirotra.base.util.BuildUtil;

public final class LayoutBindings {
    public static void setImportantForAccessibility(int level, View view) {
        // A no-op below API 28.
        if (BuildUtil.isSdkBelow(28)) return;
        y1_2.e(level, view);
    }

    /**
     * The same value goes to top and bottom padding. Null keeps the current padding. Floats
     * truncate, so 12.7 becomes 12.
     */
    public static void setPaddingVerticalScale(TextView view, Float topExtra) {
        int adjustedTop = resolveDimension(view.getPaddingTop(), topExtra);
        int adjustedBottom = resolveDimension(view.getPaddingBottom(), topExtra);

        view.setPaddingRelative(view.getPaddingStart(), adjustedTop, view.getPaddingEnd(), adjustedBottom);
    }

    public static void setVisibleOrGone(View view, boolean cond) {
        view.setVisibility(cond ? View.VISIBLE : View.GONE);
    }

    public static void setMarginsAndSize(View view, Float topMargin, Float bottomMargin, Float startMargin, Float endMargin, Float width, Float height) {
        ViewGroup.LayoutParams origin = view.getLayoutParams();

        // When the params are not MarginLayoutParams, the whole call is skipped, width and height
        // included.
        if (!(origin instanceof ViewGroup.MarginLayoutParams)) return;

        ViewGroup.MarginLayoutParams newParams = (ViewGroup.MarginLayoutParams) origin;

        int adjustedTop = resolveDimension(newParams.topMargin, topMargin);
        int adjustedBottom = resolveDimension(newParams.bottomMargin, bottomMargin);

        // Top and bottom change here while left and right are kept. Start and end are applied
        // afterwards.
        newParams.setMargins(newParams.leftMargin, adjustedTop, newParams.rightMargin, adjustedBottom);

        if (startMargin != null) newParams.setMarginStart(startMargin.intValue());
        if (endMargin != null) newParams.setMarginEnd(endMargin.intValue());
        if (width != null) newParams.width = width.intValue();
        if (height != null) newParams.height = height.intValue();

        // The params are changed in place and set again so that a new layout is requested.
        view.setLayoutParams(newParams);
    }

    /**
     * Null keeps current. Otherwise the value truncates toward zero.
     */
    public static int resolveDimension(int current, Float newHeight) {
        return newHeight != null ? newHeight.intValue() : current;
    }

    public static void setVisibleOrInvisible(View view, boolean cond) {
        view.setVisibility(cond ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setButtonContentDescription(ImageButton button, CharSequence newContentDescription) {
        f1_2.a(button, newContentDescription);
    }

    /**
     * The bindings' other names for the adapters above (setVisible, setVisibility and setShown
     * hide with GONE; setMargins, setDimensions and setLayoutSize take setMarginsAndSize's six
     * values in its order; applyColor and applyAccentColor set the outline shadow colour).
     */
    public static void setVisible(View view, boolean cond) {
        setVisibleOrGone(view, cond);
    }

    public static void setVisibility(View view, boolean cond) {
        setVisibleOrGone(view, cond);
    }

    public static void setShown(View view, boolean cond) {
        setVisibleOrGone(view, cond);
    }

    public static void setMargins(View view, Float topMargin, Float bottomMargin, Float startMargin, Float endMargin, Float width, Float height) {
        setMarginsAndSize(view, topMargin, bottomMargin, startMargin, endMargin, width, height);
    }

    public static void setDimensions(View view, Float topMargin, Float bottomMargin, Float startMargin, Float endMargin, Float width, Float height) {
        setMarginsAndSize(view, topMargin, bottomMargin, startMargin, endMargin, width, height);
    }

    public static void setLayoutSize(View view, Float topMargin, Float bottomMargin, Float startMargin, Float endMargin, Float width, Float height) {
        setMarginsAndSize(view, topMargin, bottomMargin, startMargin, endMargin, width, height);
    }

    public static void applyColor(int color, View view) {
        setImportantForAccessibility(color, view);
    }

    public static void applyAccentColor(int color, View view) {
        setImportantForAccessibility(color, view);
    }

    public static void setTooltip(View view, CharSequence text) {
        f1_2.a(view, text);
    }

    public static void setTooltipText(View view, CharSequence text) {
        f1_2.a(view, text);
    }

    public static void setFocused(View target, boolean focused) {
        view.ViewPostHelper.postIfEnabled(target, focused);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
