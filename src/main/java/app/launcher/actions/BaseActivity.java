/*
 * Gives every activity subclass the same start. Locale and theme are applied before the base class
 * is created and again on each configuration change. A static flag tracks the night-only resource
 * across activities so a cached theme can be dropped when it flips. onCreate also sets up three
 * event subscriptions and the mute animation; each subscription ends at the DESTROY stage through
 * observeLifecycle, and the filter change one finishes the activity unless it implements
 * DeepLinkHost.
 */
package app.launcher.actions;

import app.animation.Tween;
import app.binding.ThrowableConsumer;
import app.events.LazyObservableFactory;
import app.events.SubjectRegistry;
import app.flow.ErrorConsumer;
import app.locale.LocaleHelper;
import app.notification.SettingsReader;
import app.theme.ThemeHelper;
import app.ui.ActionConsumer;
import androidx.core.view.WindowCompat;

import android.app.assist.AssistContent;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.LocaleUtils;
import com.mirotra.base.util.PackageUtil;
import com.mirotra.nq.R;
import stages.ActivityStage;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;

/**
 * Common base of the app's activities: applies locale and theme, and subscribes
 * to the app-wide events for the lifetime of the activity.
 */
public abstract class BaseActivity extends app.view.BaseActivity {

    /**
     * Static, so it is shared by all activities in the process; it stays null until the first
     * onCreate, which lets that first creation record the value without clearing anything.
     */
    public static Boolean lastOnlyNight;

    /**
     * Returns true here; it is not final, so subclasses can override it.
     */
    public boolean isEnabled() {
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Reapplies locale and theme because a change such as a new system language or night mode
        // can change what both resolve to.
        LocaleHelper.applyLocale(this);
        ThemeHelper.applyTheme(this, SettingsReader.isDarkTheme());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so locale and theme are in place before the base class's own
        // creation work.
        LocaleHelper.applyLocale(this);
        ThemeHelper.applyTheme(this, SettingsReader.isDarkTheme());
        WindowCompat.setDecorFitsSystemWindows(getWindow(),
                false);
        super.onCreate(savedInstanceState);
        boolean isOnlyNight = getResources().getBoolean(R.bool.only_night);
        // The cached theme is stale once the night-only resource flips.
        if (lastOnlyNight != null && isOnlyNight != lastOnlyNight) {
            CacheFunctionUtil.clear(R.id.func_theme);
        }
        // Stored after the comparison. Example: an earlier activity stored false and the resource
        // now reads true, so the cached theme is cleared once and true is stored; the next
        // activity that reads true clears nothing.
        lastOnlyNight = isOnlyNight;

        // Builds a deferred Maybe from the factory and delivers it on the main thread. Its Long
        // value goes to ActivityConsumer mode 0, and errors go to ThrowableConsumer(2).
        Scheduler mainThread = AndroidSchedulers.mainThread();
        LazyObservableFactory factory = new LazyObservableFactory();
        MaybeDefer source = new MaybeDefer<>(factory);
        Maybe observable = new MaybeObserveOn<>(source, mainThread);
        // One stage is shared by all three subscriptions, so each is disposed when the activity is
        // destroyed instead of keeping it alive.
        ActivityStage destroy = ActivityStage.DESTROY;
        ((MaybeSubscribeProxy) observable.as(observeLifecycle(destroy))).subscribe(
                new ActivityConsumer(this, 0),
                new ThrowableConsumer(2));

        // Mute indicator starts from the current mute setting.
        Tween muteTween = (Tween) lifecycleHelper.animations.get(R.id.a_mute);
        // 0x320 is 800 ms; the tween moves to 1 when the legacy setting is on and to 0 otherwise.
        muteTween.setDuration(0x320L);
        muteTween.animateTo(SettingsReader.isLegacyEnabled() ? 1.0f : 0.0f);

        ((ObservableSubscribeProxy) SubjectRegistry.getDefault()
                .observe(ThemeChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(observeLifecycle(destroy))).subscribe(
                new ActionConsumer(4, this),
                new ErrorConsumer(2));

        ((ObservableSubscribeProxy) SubjectRegistry.getDefault()
                .observe(FilterChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(observeLifecycle(destroy))).subscribe(
                new ActivityConsumer(this, 1),
                new ThrowableConsumer(3));

    }

    @Override
    public final void onProvideAssistContent(AssistContent content) {
        super.onProvideAssistContent(content);
        // The web URI is set only from API 23 (M) on; on older releases the assist content is left
        // as the superclass filled it.
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.M)) {
            // Link to the store the app was installed from.
            String deepLink;
            // Non-Chinese languages always get the same link as the matching case below. For
            // Chinese, the link depends on whether the app label found for this package equals the
            // fixed package string compared here.
            if (LocaleUtils.isChineseLanguage(getApplicationContext())) {
                Context applicationContext = getApplicationContext();
                int mode = PackageUtil.DEFAULT_MODE;
                if (!TextUtils.equals("com.android.vending",
                        PackageUtil.getAppLabel(applicationContext, applicationContext.getPackageName()))) {
                    deepLink = "https://coolapk.com/apk/com.example.app";
                } else {
                    deepLink = "https://play.google.com/store/apps/details?id=com.example.app";
                }
            } else {
                deepLink = "https://play.google.com/store/apps/details?id=com.example.app";
            }
            // Parsing the chosen link gives the URI that assist features can offer for the current
            // screen.
            content.setWebUri(Uri.parse(deepLink));
        }
    }

    /** Event on which every activity that is not a {@link DeepLinkHost} finishes. */
    public static final class FilterChangeEvent {}

    /** Event handled by the theme subscription. */
    public static final class ThemeChangeEvent {}

    /** Marker for activities that stay open on a {@link FilterChangeEvent}. */
    public interface DeepLinkHost {
    }
}
