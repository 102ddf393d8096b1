package app.binding;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.codec.AppUtils;
import app.core.CoreUtils;
import app.util.NullChecks;

import com.mirotra.base.util.BuildUtil;

public final class BlurBinding {
    public static int cachedBlurRadius;

    public static final void applyBlur(CoordinatorLayout view, Float maxRadius, Boolean required) {
        NullChecks.checkNotNullParameter("view", view);
        // RenderEffect needs API 31. Below that the call does nothing, even when clearing.
        if (BuildUtil.isSdkBelow(31)) return;
        RenderEffect val = null;

        // A null or false value leaves val null, which removes any existing effect.
        if (required != null && required) {
            if (cachedBlurRadius == 0) {
                Context context = view.getContext();
                NullChecks.checkNotNullExpressionValue("view.context", context);
                cachedBlurRadius = AppUtils.dpToPx(context, 1);
            }
            // The radius is clamped to at least 1 and used for both axes. A null maxRadius gives
            // 1. CLAMP repeats edge pixels.
            val = RenderEffect.createBlurEffect(maxRadius == null ? 1f : Math.max(CoreUtils.toRadius(maxRadius.floatValue()), 1f), maxRadius != null ? Math.max(CoreUtils.toRadius(maxRadius.floatValue()), 1f) : 1f, Shader.TileMode.CLAMP);
        }
        view.setRenderEffect(val);
    }
}
