package app.notify;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.actions.NotificationDetailActivity;
import app.notification5.NotificationRecord;

import com.mirotra.componenttypes.E;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Opens and reads the notification detail sheet E$G as a user sees it. */
final class DetailScreen {

    /** Installs an app of the given package and label, as the notifications' poster. */
    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the detail of the record as a timeline row does, once it shows the record's text. */
    static E.G open(NotificationRecord record) throws Exception {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        E.G detail = Robolectric.buildActivity(E.G.class, NotificationDetailActivity.createIntent(from, record, false)).setup().get();
        waitForText(detail.getWindow().getDecorView(), record.text);
        return detail;
    }

    /** What the screen shows once it shows the text (or after ten seconds). */
    static String waitForText(View root, String text) throws Exception {
        String shown = "";
        for (long end = System.currentTimeMillis() + 10000; !shown.contains(text) && System.currentTimeMillis() < end; ) {
            layOut(root);
            shown = texts(root);
        }
        return shown;
    }

    static void layOut(View root) throws Exception {
        ListenerHarness.settle(100);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the views that show, one a line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
