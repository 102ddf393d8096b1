/*
 * Declares a set of empty subclasses inside the interface E, each extending one application,
 * activity, receiver, widget provider, service or shuttle class without adding any members, so
 * each behaves exactly as its superclass. Because they are nested in an interface, every one of
 * them is implicitly public and static and can be instantiated on its own.
 */
package com.mirotra.componenttypes;

import androidx.annotation.Keep;

import app.launcher.actions.ActionHandlerActivity;
import app.launcher.actions.DndPermissionActivity;
import app.launcher.actions.DrawerActivity;
import app.launcher.actions.ExcludeSettingsActivity;
import app.launcher.actions.FilterRuleEditActivity;
import app.launcher.actions.MachineLearningIntroActivity;
import app.launcher.actions.PrivacyPolicyActivity;
import app.launcher.actions.PriorityNotifyActivity;
import app.launcher.actions.SplashActivity;
import app.launcher.actions.ThemeSwitchActivity;
import app.launcher.actions.MainActivity;
import app.launcher.actions.NotificationDetailActivity;

import app.shuttle.EmptyShuttle;
import app.shuttle.EmptyShuttleAlt;

import app.startup.ApplicationFactory;
import app.startup.MainApplication;

import notify.BaseNotifyService;
import app.notify.NotificationListener;
import app.notify.NotificationWidgetService;
import app.notify.PriorityNotifyService;
import app.notify.QuickTileService;
import app.notify.SummaryNotifyService;

import app.widget2.AlbumWidgetProvider;
import app.widget2.NoOpReceiver;
import app.widget2.RoundAlbumWidgetProvider;
import app.widget2.SearchWidgetProvider;
import app.widget2.StackWidgetProvider;

@Keep
public interface E {

    @Keep
    class D extends ApplicationFactory {
    }

    class L extends MainApplication {
    }

    class W extends MainActivity {
    }

    /**
     * B and G both extend NotificationDetailActivity unchanged, giving two separate class names
     * with identical behaviour.
     */
    class B extends NotificationDetailActivity {
    }

    class G extends NotificationDetailActivity {
    }

    class U extends SplashActivity {
    }

    class A extends FilterRuleEditActivity {
    }

    class T extends ExcludeSettingsActivity {
    }

    class O extends DrawerActivity {
    }

    class N extends ThemeSwitchActivity {
    }

    class Y extends ActionHandlerActivity {
    }

    class C extends DndPermissionActivity {
    }

    class H extends PrivacyPolicyActivity {
    }

    class K extends PriorityNotifyActivity {
    }

    class KA extends MachineLearningIntroActivity {

    }

    /**
     * P adds nothing to NoOpReceiver, so any behaviour change belongs in the superclass.
     */
    class P extends NoOpReceiver {

    }

    class AA extends AlbumWidgetProvider {

    }

    class AB extends RoundAlbumWidgetProvider {
    }

    class Q extends StackWidgetProvider {
    }

    class QA extends SearchWidgetProvider {

    }

    class J extends NotificationWidgetService {
    }

    class V extends NotificationListener {
    }

    class F extends BaseNotifyService {
    }

    class X extends SummaryNotifyService {
    }

    class I extends QuickTileService {
    }

    class Z extends PriorityNotifyService {
    }

    /**
     * M and S are likewise bodiless, so renaming or removing them only changes which class names
     * exist, not behaviour.
     */
    class M extends EmptyShuttle {
    }

    class S extends EmptyShuttleAlt {
    }
}
