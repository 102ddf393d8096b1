/*
 * An AlertDialog builder that, on API 31 and later, sets a blur-behind radius on each dialog it
 * creates.
 */
package app.widget;

import app.codec.AppUtils;
import app.util.NullChecks;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.base.util.BuildUtil;

public final class BlurDialogBuilder extends AlertDialog.Builder {
    public BlurDialogBuilder(Context context) {
        // Theme 0 makes AlertDialog take the dialog theme from the context.
        super(context, 0);
        NullChecks.checkNotNullParameter("context", context);
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        if (BuildUtil.isSdkAtLeast(31)) {
            Window window = dialog.getWindow();
            // Both steps check for a missing window, so a dialog without one is returned
            // unblurred.
            if (window != null) {
                window.addFlags(4);
            }
            Window window2 = dialog.getWindow();
            WindowManager.LayoutParams windowParams = null;
            if (window2 != null) {
                windowParams = window2.getAttributes();
            }
            if (windowParams != null) {
                Context context = super.getContext();
                NullChecks.checkNotNullExpression("context", context);
                // The radius is 4 dp converted to pixels for this context, so the blur stays the
                // same visual size across screen densities.
                ViewHelper.applyBlurRadius(
                        windowParams, AppUtils.dpToPx(context, 4));
            }
        }
        return dialog;
    }
}
