package prinefen.wtaynawdaran.complex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules a daily repeating alarm that starts NotifyService, beginning at the given date.
 */
public class AlarmTask implements Runnable {
    // The date selected for the alarm
    private final Calendar date;
    // The android system alarm manager
    private final AlarmManager am;
    // Your context to retrieve the alarm manager from
    private final Context context;

    public AlarmTask(Context context, Calendar date) {
        this.context = context;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.date = date;
    }

    @Override
    // Schedule the alarm to perform 'operation' every day
    public void run() {
        // Request to start our service when the alarm date is upon us
        Intent intent = new Intent(context, NotifyService.class);
        intent.putExtra("prinefen.wtaynawdaran.complex.INTENT_NOTIFY", true);
        // Request code 0 and no flags: the same intent yields the same PendingIntent, so running
        // again replaces the earlier alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);


        // RTC_WAKEUP wakes the device at wall-clock time; a start time in the past fires at once.
        am.setRepeating(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
