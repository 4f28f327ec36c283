package prinefen.wtaynawdaran.complex;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.activity.ActivityNawarok;
import prinefen.wtaynawdaran.activity.ActivitySaraky;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

/**
 * Home-screen widget showing the quote whose ID is saved under the "id" preference.
 */
public class WidgetProvider extends AppWidgetProvider {
    private DatabaseHelper db;
    private Wtakan wtakan;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds ) {
        db = new DatabaseHelper(context.getApplicationContext());

        //Create a ComponentName object and set your widget here.
        ComponentName thisWidget = new ComponentName(context, WidgetProvider.class);
        //Get a list of all of your active Widgets
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int widgetId : allWidgetIds) {
            // Read the id of the saved quote
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Uses dastpekrdniwtayamro when no ID is saved. getWta must return a row for this ID, or the next lines
            // throw.
            int qwta = prefs.getInt("id", ActivitySaraky.dastpekrdniwtayamro);
            wtakan= db.getWta(qwta);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            String q = wtakan.getNawarok_Wta() + "\n - " + wtakan.getNaw() + " -";
            remoteViews.setTextViewText(R.id.update, q);

            Intent intent = new Intent(context, ActivityNawarok.class);
            intent.putExtra("id", qwta);
            intent.putExtra("Shewa", "wtyamro");
            // Request code 0 with FLAG_UPDATE_CURRENT makes all instances share one PendingIntent
            // whose extras are replaced each pass. Here they always hold the same ID.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.update, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }

    }
}
