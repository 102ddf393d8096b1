/*
 * Builds a list widget. A remote adapter intent, tagged with extra_type 1, fills the list. The app
 * name opens MainActivity and the search view opens it with the search flag set. List rows fill in
 * a shared mutable PendingIntent template. The same RemoteViews are applied to every requested id.
 */
package app.widget2;

import app.util.NullChecks;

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
public class SearchWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("appWidgetManager", appWidgetManager);
        NullChecks.checkParameter("appWidgetIds", iArr);
        super.onUpdate(context, appWidgetManager, iArr);
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.remote_widget_list);
        // extra_type 1 tells this list apart from the stack widget, which sends 0.
        Intent intent = new Intent(context, E.J.class);
        intent.putExtra("extra_type", 1);
        // Intent equality ignores extras, so copying the whole intent into its data URI keeps this
        // adapter intent distinct from the stack widget's.
        intent.setData(Uri.parse(intent.toUri(1)));
        remoteViews.setRemoteAdapter(R.id.list, intent);
        // The two activity PendingIntents use different request codes, so the system does not
        // treat them as the same PendingIntent.
        remoteViews.setOnClickPendingIntent(
                R.id.app_name,
                PendingIntent.getActivity(
                        context,
                        R.id.p_open_widget_app,
                        MainActivity.createIntent(context, false),
                        PendingIntentFlags.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(
                R.id.search,
                PendingIntent.getActivity(
                        context,
                        R.id.p_open_widget_app_search,
                        MainActivity.createIntent(context, true),
                        PendingIntentFlags.FLAG_IMMUTABLE));
        // The template is mutable so that each row's fill-in intent can add its own data when the
        // row is clicked.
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
