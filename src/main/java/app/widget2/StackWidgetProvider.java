/*
 * Builds a stack widget for the given ids. A remote adapter intent tagged with extra_type 0 fills
 * the list, a click on the label opens MainActivity, and rows fill in a shared mutable
 * PendingIntent template. A null or empty id array leads to no update at all.
 */
package app.widget2;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import app.launcher.actions.MainActivity;

@SuppressLint("Registered")
public class StackWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        // Guards against null or empty ids before any RemoteViews are built.
        if (iArr != null && iArr.length != 0) {
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.remote_widget_stack);
            // extra_type 0 separates this adapter from the search widget's, which uses 1. The data
            // URI below keeps the two intents unequal.
            Intent intent2 = new Intent(context, E.J.class).putExtra("extra_type", 0);
            intent2.setData(Uri.parse(intent2.toUri(1)));
            remoteViews.setRemoteAdapter(R.id.list, intent2);
            // Uses the same request code and the same createIntent(context, false) call as the
            // search widget's app-name click.
            remoteViews.setOnClickPendingIntent(
                    R.id.label,
                    PendingIntent.getActivity(
                            context,
                            R.id.p_open_widget_app,
                            MainActivity.createIntent(context, false),
                            PendingIntentFlags.FLAG_IMMUTABLE));
            // Mutable, because each stack item's fill-in intent is merged into it.
            remoteViews.setPendingIntentTemplate(
                    R.id.list,
                    PendingIntent.getActivity(
                            context,
                            R.id.p_open_widget_notification,
                            new Intent(context, E.B.class),
                            PendingIntentFlags.FLAG_MUTABLE));
            appWidgetManager.updateAppWidget(iArr, remoteViews);
        }
    }
}
