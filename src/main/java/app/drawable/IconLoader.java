/*
 * Loads an Icon's drawable through the context of the given package, and returns null for a null
 * icon or below API 23, where Icon.loadDrawable does not exist.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import app.util.DrawableHelper;
import app.util2.PackageContexts;

import com.mirotra.base.util.BuildUtil;

public final class IconLoader {

    public static Drawable loadIcon(Context context, Icon icon, String packageName) {
        if (icon == null) {
            return null;
        }
        if (BuildUtil.isBelow(23)) {
            return null;
        }
        // An empty package name uses the caller's context directly; DrawableHelper.firstNonNull
        // then picks between that result and the caller's context.
        Context sourceContext = TextUtils.isEmpty(packageName) ? context : PackageContexts.getPackageContext(context, packageName);
        Object target = DrawableHelper.firstNonNull(sourceContext, context);
        return icon.loadDrawable((Context) target);
    }
}
