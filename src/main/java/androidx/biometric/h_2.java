package androidx.biometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.codec.AppUtils;
import app.events.DelayedActions;
import app.launcher.actions.FilterRuleEditActivity;
import app.model.ContentBinder;
import app.notify2.NotificationTask;
import app.stats.InsetsAnimationHelper;
import app.view.BaseActivity;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.PackageUtil;

import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import notification.history.RuleShortcutItem;

/**
 * R8 merged-lambda holder: small functions of the app with two captured values, one per kind,
 * moved out of their callers. Not biometric code despite the package.
 */
public final class h_2 implements CacheFunctionUtil.Supplier, OnApplyWindowInsetsListener,
        DelayedActions.ThrowingRunnable, io.reactivex.functions.Function, Callable<CompletableSource> {
    public final int kind;
    public final Object first;
    public final Object second;

    public h_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Cache suppliers: 1 = the colour scheme of an image (a Drawable or a Bitmap), 3 = the label of
     * an installed package (the package name when it can't be read).
     */
    @Override
    public final Object get() {
        Context context = (Context) this.first;
        if (this.kind == 3) {
            String packageName = (String) this.second;
            PackageManager packageManager = context.getPackageManager();
            try {
                return PackageUtil.getPackageInfo(packageManager, packageName).applicationInfo
                        .loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                return packageName;
            }
        }
        Object image = this.second;
        Drawable drawable = image instanceof Bitmap
                ? new BitmapDrawable(context.getResources(), (Bitmap) image) : (Drawable) image;
        // The palette-derived scheme (NotificationTask.get works on its context and drawable).
        return new NotificationTask(0, context, drawable).get();
    }

    /**
     * Kind 2: window insets outside an inset animation update the header and footer insets and
     * the keyboard flag at once (during an animation, the animation callback does it).
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ContentBinder binder = (ContentBinder) this.first;
        AtomicBoolean animating = (AtomicBoolean) this.second;
        if (!animating.get()) {
            if (InsetsAnimationHelper.updateInsets(binder, binder.headerState, insets)) {
                binder.notifyPropertyChanged(137);
            }
            if (InsetsAnimationHelper.updateInsets(binder, binder.footerState, insets)) {
                binder.notifyPropertyChanged(18);
            }
            binder.expanded.set(insets.isVisible(WindowInsetsCompat.Type.ime()));
        }
        // Passed on unchanged so other handlers still see them.
        return insets;
    }

    /**
     * Kind 4, run on the main thread after the rules page was selected: opens the rule of the
     * clicked search result in the editor, scaling up from the clicked view.
     */
    @Override
    public final void run() {
        RuleShortcutItem item = (RuleShortcutItem) this.first;
        View view = (View) this.second;
        Bundle options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(),
                view.getHeight()).toBundle();
        FilterRuleEditActivity.startFilterRuleEdit((BaseActivity) AppUtils.getActivity(view),
                item.rule, true, options);
    }

    /**
     * Kind 5: the items collected for one group pass on as they are (nothing in the callers says
     * more about this step).
     */
    @Override
    public final Object apply(Object items) {
        return items;
    }

    /**
     * Kind 6: acknowledges the purchase with the connected billing client.
     */
    @Override
    public final CompletableSource call() {
        return new b3.b_2(29, this.second).apply(this.first);
    }
}
