/*
 * Drives NotifyService directly with the alarm's intent, then reads back the saved "id" in the
 * default preferences, the posted notification and its pending intent. The widget test saves an id
 * first and reads the widget's view from a ShadowAppWidgetManager.
 */
package prinefen.wtaynawdaran;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import prinefen.wtaynawdaran.activity.ActivityNawarok;
import prinefen.wtaynawdaran.complex.NotifyService;
import prinefen.wtaynawdaran.complex.WidgetProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinefen.wtaynawdaran.Screens.QUOTE_5;

/** Today's quote outside the app: the daily notification and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuoteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences that NotifyService and the widget read and write.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Starts the service as the alarm would, checks it stopped itself, and returns the first
     * notification posted.
     */
    private Notification dailyStart() {
        Intent alarm = new Intent(app, NotifyService.class).putExtra(NotifyService.INTENT_NOTIFY, true);
        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class, alarm).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void theDailyStartMovesOnToTheNextQuoteAndNotifiesIt() {
        Notification notification = dailyStart();
        // No id was saved, so 9 is the default start plus one.
        assertEquals(9, prefs.getInt("id", 0));
        assertEquals("شیرین", shadowOf(notification).getContentTitle().toString());
        assertEquals("پرسیار کردن دەرگای زانینە.", shadowOf(notification).getContentText().toString());
        // The saved intent of the pending intent shows where tapping the notification leads.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityNawarok.class.getName(), open.getComponent().getClassName());
        assertEquals(9, open.getIntExtra("id", 0));
        assertEquals("wtyamro", open.getStringExtra("Shewa"));
    }

    @Test
    public void afterTheLastQuoteTheDailyStartWrapsToTheFirst() {
        // With 12 saved, 13 has no quote in the sample database, so the service wraps to quote 1.
        prefs.edit().putInt("id", 12).commit();
        Notification notification = dailyStart();
        assertEquals(1, prefs.getInt("id", 0));
        assertEquals("ئازاد", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void theWidgetShowsTheSavedQuoteAndItsClickOpensIt() {
        prefs.edit().putInt("id", 5).commit();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's update, so the view is already filled when it is read.
        int widget = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        TextView update = (TextView) widgets.getViewFor(widget).findViewById(R.id.update);
        // The widget text is the quote, a newline, and the person's name between dashes.
        assertEquals(QUOTE_5 + "\n - دانا -", update.getText().toString());

        // Clicking the text opens the same saved quote in today's mode.
        update.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityNawarok.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("id", 0));
        assertEquals("wtyamro", open.getStringExtra("Shewa"));
    }
}
