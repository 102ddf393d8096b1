/*
 * Models one app-and-user pair as a row in the app picker. The constructor stores the label and
 * package name and packs three yes/no tests into flagBits, then copies that mask into the
 * inherited flags field. getViewType and matchesItem both derive from the app's hash code, so two
 * rows whose apps have equal hash codes count as the same item. buildLabel turns a flag mask into
 * a parenthesised suffix after the highlighted name, and isSticky calls back into the enclosing
 * AppPickerViewModel to show its touch hint.
 */
package app.listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.events.DelayedActions;
import app.branovel.ActionDispatcher;
import app.notify2.AppInfoCache;
import app.notify2.AppLabelSupplier;
import app.notify2.NotificationActionHandler;
import app.notify2.NotificationFilter;
import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.view.BaseActivity;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AppItemViewModel extends filter.FlaggedItem implements BaseActivity.BackStackItem {
    public final PackageUser app;
    public int flagBits;
    public ThemeCache.DrawableFloatPair selectionState;
    public String label;
    public String packageName;

    public AppItemViewModel(BindingListAdapter bindingListAdapter, PackageUser packageUser) {
        super(bindingListAdapter);
        this.app = packageUser;
        this.label = AppInfoCache.getLabel(t0_2.a(this), packageUser);
        this.packageName = packageUser.packageName;

        // Flag bits: 1 = system app, 2 = hidden app, 4 = app of another user
        this.flagBits = 0;
        Activity activity = t0_2.a(this);
        CacheFunctionUtil.CacheFunction userInfoCache = AppInfoCache.userInfoCache;
        AppLabelSupplier labelSupplier = new AppLabelSupplier(activity, packageUser, 1);
        Object[] userKeys = {packageUser};
        // Bit 1 is added when the cached lookup keyed by this PackageUser returns true.
        if ((Boolean) ((CacheFunctionUtil.MapCacheFunction) userInfoCache).computeCached(labelSupplier, userKeys))
            this.flagBits++;

        Activity activity1 = t0_2.a(this);
        CacheFunctionUtil.CacheFunction packageCache = AppInfoCache.packageCache;
        NotificationActionHandler actionHandler = new NotificationActionHandler(activity1, packageUser, 1);
        Object[] packageKeys = {packageUser};
        // Bit 2 needs both a false cached result and non-null application info, so an app whose
        // info lookup returns null never gets it.
        if (!(Boolean) ((CacheFunctionUtil.MapCacheFunction) packageCache).computeCached(actionHandler, packageKeys)
                && AppInfoCache.getApplicationInfo(t0_2.a(this), packageUser) != null)
            this.flagBits += 2;

        // Bit 4 is added when the app's user is neither the current user nor the all-users handle.
        // Example: an app passing the first and last tests ends with flagBits 5.
        if (!UserHandles.isCurrentOrAllUsers(t0_2.a(this), packageUser.user))
            this.flagBits += 4;
        // The flags the picker's flag filter tests (FlaggedItem, ActionHandler kind 0).
        this.flags = this.flagBits;
    }

    @Override 
    public boolean isSticky() {
        // get() runs without a presence check, so a row with no AppPickerViewModel above it throws
        // NoSuchElementException; otherwise the method shows the hint and always returns false.
        AppPickerViewModel appPickerViewModel = (AppPickerViewModel) this.findComponent(AppPickerViewModel.class).get();

        View view = this.getBinding().getRoot();
        appPickerViewModel.showAppTouchHint();
        return false;
    }

    @Override
    public final int measure(int i) {
        return i + 100;
    }

    @Override
    public final boolean matchesItem(BaseListItem other) {
        return other.getViewType() == this.getViewType();
    }

    @Override
    public final int getViewType() {
        // The view type is the app's hash code, and matchesItem compares rows through it.
        return this.app.hashCode();
    }

    @Override
    public final void onBind(ViewDataBinding viewDataBinding, int i, boolean z) {
        // ActionDispatcher(1, this) is scheduled on the RxJava io scheduler only when the flag is
        // true; binds with false do nothing.
        if (z) {
            DelayedActions.runOnWithErrorHandler(new ActionDispatcher(1, this), io.reactivex.schedulers.Schedulers.io(), null);
        }
    }

    @Override
    public int getSpanCount() {
        return R.layout._rv_app;
    }

    public final PackageUser getApp() {
        return this.app;
    }

    // Appends the multi-user / system / hidden markers in parentheses when any flag is set.
    public final CharSequence buildLabel(int flags, String s1, String s2) {
        // The flags argument decides the suffix, not this row's flagBits; s1 is highlighted
        // against s2 first.
        CharSequence charSequence = SpanUtils.highlightWithAccent(this.getContext(), s1, s2);
        // Candidates are tested in the order multi-user, system, hidden, followed by a trailing
        // null; whatever passes the filter is joined with the delimiter resource inside " (" and
        // ")".
        CharSequence suffix = Stream.of(new CharSequence[]{IntArrayUtils.containsFlags(new int[]{4}, flags)
                ? this.getContext().getText(R.string.label_multi_user) : null,
                IntArrayUtils.containsFlags(new int[]{1}, flags) ? this.getContext().getText(R.string.label_system) : null,
                IntArrayUtils.containsFlags(new int[]{2}, flags) ? this.getContext().getText(R.string.label_hidden) : null, null})
                .filter(new NotificationFilter(1))
                .collect(Collectors.joining(
                        this.getContext().getString(R.string.delimiter),
                        " (",
                        ")"));
        // Collectors.joining still adds the prefix and suffix to an empty stream, so " ()" means
        // nothing passed and the bare highlighted label is returned.
        if (TextUtils.equals(suffix, " ()")) {
            return charSequence;
        }
        return TextUtils.concat(charSequence, SpanUtils.secondaryText((Activity) this.getContext(), suffix));
    }

    @Override
    public final int getLayoutId() {
        return 20;
    }
}
