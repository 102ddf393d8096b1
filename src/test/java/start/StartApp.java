package start;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.chartdata.RecyclerScreen;
import app.ui.BaseListItem;

import com.mirotra.componenttypes.E;

import notification.history.MoreNotificationsItem;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationLabelItem;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric builds the application from the manifest, then this
 * opens the launcher activity, or the component of {@code com.mirotra.componenttypes.E} named by
 * {@code -Dstart=U} (an activity, or a service, which is created and started), prints the texts
 * that the screen shows and saves a PNG of it under target/. The app's server is the stand-in
 * server.LocalApiServer, started on this machine first. The launcher start first records a few
 * notifications from two apps through the listener E$V, as on a phone that has received some, and
 * prints the main screen's timeline rows in their order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The app's server is the stand-in in stubs/, on this machine. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, new server.LocalApiServer().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("start", "").trim();
        Intent intent;
        if (name.isEmpty()) {
            recordNotifications();
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            String cls = name.contains(".") ? name : "com.mirotra.componenttypes.E$" + name.replace("E$", "");
            intent = new Intent().setClassName(app, cls);
        }
        Class<?> component = Class.forName(intent.getComponent().getClassName());
        if (Service.class.isAssignableFrom(component)) {
            Service service = Robolectric.buildService(component.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Service running: " + service.getClass().getName());
            return;
        }
        Activity activity = Robolectric.buildActivity(component.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Activity shown = activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println(component.getName() + " started " + next.getComponent().getClassName());
            Class<?> nextClass = Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextClass.asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (shown instanceof E.W) {
            // The timeline loads in the background and throttles its updates.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(root);
        if (shown instanceof E.W) {
            printTimeline((E.W) shown);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + shown.getClass().getSimpleName().replace('$', '_') + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Posts notifications of two apps to the listener service as the platform does. */
    static void recordNotifications() {
        E.V listener = Robolectric.buildService(E.V.class).create().get();
        listener.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] posts = {
                {"com.example.chat", "Alice", "Lunch at noon?"},
                {"com.example.mail", "Invoice 42", "Your invoice is ready"},
                {"com.example.chat", "Bob", "On my way"},
        };
        NotificationListenerService.RankingMap ranking = new NotificationListenerService.RankingMap(new NotificationListenerService.Ranking[0]);
        long now = System.currentTimeMillis();
        for (int i = 0; i < posts.length; i++) {
            Notification n = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "messages")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(posts[i][1])
                    .setContentText(posts[i][2])
                    .build();
            StatusBarNotification sbn = new StatusBarNotification(posts[i][0], posts[i][0], i + 1, null, 10123, 0, n, Process.myUserHandle(), null, now - (posts.length - i) * 60000L);
            shadowOf(listener).addActiveNotification(sbn);
            listener.onNotificationPosted(sbn, ranking);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Recorded " + posts.length + " notifications from 2 apps through " + E.V.class.getName());
    }

    /** The main screen's timeline, row by row in its order. */
    private static void printTimeline(E.W activity) {
        RecyclerScreen screen = activity.getBinding().findFirst(RecyclerScreen.class).get();
        System.out.println("Timeline:");
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            BaseListItem row = screen.adapter.getItem(i);
            if (row instanceof NotificationLabelItem) {
                System.out.println("  -- " + ((NotificationLabelItem) row).label);
            } else if (row instanceof NotificationHistoryItem) {
                NotificationHistoryItem item = (NotificationHistoryItem) row;
                System.out.println("  " + item.notification.getEffectiveAppUID().packageName + ": " + item.title + " - " + item.text);
            } else if (row instanceof MoreNotificationsItem) {
                System.out.println("  (" + ((MoreNotificationsItem) row).loadedCount + " more)");
            }
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
