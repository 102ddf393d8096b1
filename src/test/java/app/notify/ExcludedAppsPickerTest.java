package app.notify;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.codec.AppUtils;
import app.databinding.AppFilterBinding;
import app.listeners.AppItemViewModel;
import app.ui.ItemViewHolder;
import app.ui.binding.InputChipsBinding;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.componenttypes.E;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apps picked for the exclude list in the app picker (E$T, then AppPickerActivity) are saved, listed
 * on reopening and no longer recorded; removing one records it again. With none picked yet, the
 * list's add control shows and opens the picker.
 */
@RunWith(RobolectricTestRunner.class)
// By name: the empty list's test runs first, before apps are picked (the app's list store outlives a test).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExcludedAppsPickerTest {
    private final ListenerHarness harness = new ListenerHarness();

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    @Test
    public void pickedAppsAreNotRecordedUntilRemoved() throws Exception {
        for (String[] app : new String[][]{{"com.example.chat", "Chat"}, {"com.example.mail", "Mail"}, {"com.example.news", "News"}}) {
            DetailScreen.install(app[0], app[1]);
            inLauncher(app[0]);
        }
        harness.collectErrors();
        harness.connect();

        pick("Chat", "Mail");
        ActivityController<E.T> reopened = Robolectric.buildActivity(E.T.class).setup();
        String listed = DetailScreen.waitForText(reopened.get().getWindow().getDecorView(), "Mail");
        assertTrue(listed, listed.contains("Chat\n") && listed.contains("Mail\n") && !listed.contains("News\n"));
        reopened.pause().stop().destroy();
        StatusBarNotification chat = post("com.example.chat", 1);
        StatusBarNotification mail = post("com.example.mail", 2);
        StatusBarNotification news = post("com.example.news", 3);
        ListenerHarness.settle(1500);
        assertNull(ListenerHarness.timelineRecord(chat.getKey()));
        assertNull(ListenerHarness.timelineRecord(mail.getKey()));
        assertNotNull(ListenerHarness.timelineRecord(news.getKey()));

        pick("Mail");
        StatusBarNotification mailAgain = post("com.example.mail", 4);
        StatusBarNotification chatAgain = post("com.example.chat", 5);
        ListenerHarness.settle(1500);
        assertNotNull(ListenerHarness.timelineRecord(mailAgain.getKey()));
        assertNull(ListenerHarness.timelineRecord(chatAgain.getKey()));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }

    /** With no app excluded, E$T shows its add control; a tap on it opens the app picker. */
    @Test
    public void addControlOfTheEmptyListOpensThePicker() throws Exception {
        ActivityController<E.T> settings = Robolectric.buildActivity(E.T.class).setup();
        View root = settings.get().getWindow().getDecorView();
        DetailScreen.layOut(root);
        InputChipsBinding list = find(root, InputChipsBinding.class);
        assertTrue(((View) list.firstView).isShown());
        View add = list.mboundView3;
        assertTrue(add.isShown() && add.getHeight() > 0);
        assertTrue(add.performClick());
        ListenerHarness.settle(300);
        ShadowActivity.IntentForResult request = shadowOf(settings.get()).getNextStartedActivityForResult();
        assertEquals(AppPickerActivity.class.getName(), request.intent.getComponent().getClassName());
    }

    /** Opens the exclude list, toggles the labelled apps in the picker, confirms, and closes the list. */
    private void pick(String... labels) throws Exception {
        ActivityController<E.T> settings = Robolectric.buildActivity(E.T.class).setup();
        DetailScreen.layOut(settings.get().getWindow().getDecorView());
        find(settings.get().getWindow().getDecorView(), InputChipsBinding.class).mboundView3.performClick();
        ListenerHarness.settle(300);
        ShadowActivity.IntentForResult request = shadowOf(settings.get()).getNextStartedActivityForResult();
        assertEquals(AppPickerActivity.class.getName(), request.intent.getComponent().getClassName());

        AppPickerActivity picker = Robolectric.buildActivity(AppPickerActivity.class, request.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        DetailScreen.waitForText(pickerRoot, "News");
        for (String label : labels) {
            appRow(pickerRoot, label).itemView.performClick();
            DetailScreen.layOut(pickerRoot);
        }
        find(pickerRoot, AppFilterBinding.class).fab.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ListenerHarness.settle(300);
        settings.pause().stop().destroy();
        ListenerHarness.settle(500);
    }

    private StatusBarNotification post(String packageName, int id) {
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10123, 0,
                new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Hello").setContentText("Message " + id).build(),
                Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(harness.listener).addActiveNotification(sbn);
        harness.listener.onNotificationPosted(sbn, harness.ranking);
        return sbn;
    }

    /** Gives the app a launcher entry, as an app the user can open has on a phone. */
    private static void inLauncher(String packageName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        UserHandle user = Process.myUserHandle();
        Class<?> internalType = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object internal = internalType.getConstructor(ActivityInfo.class, Class.forName("android.content.pm.IncrementalStatesInfo"), UserHandle.class)
                .newInstance(activity, null, user);
        Constructor<LauncherActivityInfo> make = LauncherActivityInfo.class.getDeclaredConstructor(Context.class, internalType);
        make.setAccessible(true);
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, make.newInstance(context, internal));
    }

    private static RecyclerView.ViewHolder appRow(View view, String label) {
        View row = ListenerHarness.findView(view, v -> v.getParent() instanceof RecyclerView
                && ((RecyclerView) v.getParent()).getChildViewHolder(v) instanceof ItemViewHolder
                && ((ItemViewHolder) ((RecyclerView) v.getParent()).getChildViewHolder(v)).item instanceof AppItemViewModel
                && label.equals(((AppItemViewModel) ((ItemViewHolder) ((RecyclerView) v.getParent()).getChildViewHolder(v)).item).label));
        return row == null ? null : ((RecyclerView) row.getParent()).getChildViewHolder(row);
    }

    private static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        return type.cast(DataBindingUtil.getBinding(ListenerHarness.findView(view, v -> type.isInstance(DataBindingUtil.getBinding(v)))));
    }
}
