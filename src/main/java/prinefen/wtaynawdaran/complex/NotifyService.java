/*
 * Each start that carries INTENT_NOTIFY true reads the saved quote id, steps it on by one, and
 * wraps to 1 when the database has no quote at that id. It then saves the new id and posts a
 * notification that opens ActivityNawarok for it. The service stops itself after every start.
 */
package prinefen.wtaynawdaran.complex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.activity.ActivityNawarok;
import prinefen.wtaynawdaran.activity.ActivitySaraky;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

/**
 * Started once a day by AlarmTask. It moves today's quote (the "id" preference that the main menu
 * and the widget read) on to the next one and shows it as a notification.
 */
public class NotifyService extends Service {
    public static final String INTENT_NOTIFY = "prinefen.wtaynawdaran.complex.INTENT_NOTIFY";
    private static final int NOTIFICATION = 123;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the flag, including a null intent, only stops the service.
        if (intent != null && intent.getBooleanExtra(INTENT_NOTIFY, false)) {
            showNotification();
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseHelper db = new DatabaseHelper(this);
        // the next quote, or the first one after the last
        int id = prefs.getInt("id", ActivitySaraky.dastpekrdniwtayamro) + 1;
        Wtakan wtakan = db.getWta(id);
        if (wtakan == null) {
            id = 1;
            wtakan = db.getWta(id);
        }
        prefs.edit().putInt("id", id).apply();

        Intent intent = new Intent(this, ActivityNawarok.class);
        intent.putExtra("id", id);
        intent.putExtra("Shewa", "wtyamro");
        // FLAG_UPDATE_CURRENT with the fixed request code 0 makes an earlier pending intent carry
        // the new id.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.wtay)
                .setContentTitle(wtakan.getNaw())
                .setContentText(wtakan.getNawarok_Wta())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION, notification);
    }
}
