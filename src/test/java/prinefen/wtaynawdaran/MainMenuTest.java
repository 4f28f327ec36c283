/*
 * Builds the real screens with Robolectric and works them through clicks, swipes, back presses and
 * lifecycle steps, idling the main looper where work is posted. State is read back from the
 * default preferences, the run preferences under the package name, the alarm manager, the dialogs
 * shown and the intents started. Some tests build a second screen from a captured intent to follow
 * the flow one step further.
 */
package prinefen.wtaynawdaran;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.github.javiersantos.appupdater.AppUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import prinefen.wtaynawdaran.activity.ActivityNawarok;
import prinefen.wtaynawdaran.activity.ActivityRekxstn;
import prinefen.wtaynawdaran.activity.ActivitySaraky;
import prinefen.wtaynawdaran.activity.Guide;
import prinefen.wtaynawdaran.complex.NotifyService;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinefen.wtaynawdaran.Screens.*;

/** The launcher, the main menu and what it opens: first run, today's quote, settings, exit, update. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onboardingShowsItsPagesAndSwipingPastTheLastOpensTheMainMenu() {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        View root = guide.findViewById(R.id.onboardingRootView);
        assertTrue(shows(root, "وتەی ناوداران"));

        swipeLeft(root);
        assertTrue(shows(root, "زۆرترین وتەی تێدایە کە زیاتر لە ١٥٠٠ وتەیە"));
        // Three more swipes reach the fifth and last page, and nothing has been started yet.
        for (int page = 2; page < 5; page++) {
            swipeLeft(root);
        }
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        // One swipe past the last page starts the main menu and finishes the guide.
        swipeLeft(root);
        assertEquals(ActivitySaraky.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void firstRunStoresTheDatabaseVersionSchedulesTheDailyAlarmAndKeepsFavourites() {
        ActivityController<ActivitySaraky> menu = Robolectric.buildActivity(ActivitySaraky.class).setup();
        // Idling runs the work the menu posted during start-up before its results are read.
        shadowOf(getMainLooper()).idle();

        // These run flags live in preferences named after the package, apart from the default
        // preferences.
        SharedPreferences runPrefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        assertEquals(4, runPrefs.getInt("dbVersion", 0));
        assertFalse(runPrefs.getBoolean("firstRun", true));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        long fromNow = alarm.triggerAtTime - System.currentTimeMillis();
        // The first trigger must fall within the next day but more than an hour short of it, that
        // is between 23 and 24 hours away.
        assertTrue(fromNow > AlarmManager.INTERVAL_DAY - AlarmManager.INTERVAL_HOUR && fromNow <= AlarmManager.INTERVAL_DAY);
        // The alarm starts NotifyService with the same flag that DailyQuoteTest's dailyStart
        // sends.
        Intent service = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra(NotifyService.INTENT_NOTIFY, false));

        // A favourite is set, then the menu is stopped and restarted; the favourite must still be
        // there afterwards.
        DatabaseHelper db = new DatabaseHelper(app);
        Wtakan wta = db.getWta(3);
        wta.setDllxwaz("1");
        db.updateWta(wta);
        menu.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, new DatabaseHelper(app).getdllxwaz().get(0).getID());
    }

    @Test
    public void todayButtonOpensTheSavedQuoteWithoutNextAndPrevious() {
        ActivitySaraky menu = startMenu();
        menu.findViewById(R.id.Imageamro).performClick();
        Intent first = shadowOf(menu).getNextStartedActivity();
        // With no saved id, the button opens quote dastpekrdniwtayamro.
        assertEquals(ActivitySaraky.dastpekrdniwtayamro, first.getIntExtra("id", 0));

        // Saving id 5 makes the text button open quote 5 in today's mode, where ActivityNawarok
        // hides the next and previous buttons.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("id", 5).commit();
        menu.findViewById(R.id.Textamro).performClick();
        Intent today = shadowOf(menu).getNextStartedActivity();
        assertEquals("wtyamro", today.getStringExtra("Shewa"));
        ActivityNawarok quote = Robolectric.buildActivity(ActivityNawarok.class, today).setup().get();
        assertEquals(QUOTE_5, text(quote, R.id.nawarok_wta));
        assertEquals("دانا", text(quote, R.id.nawi_nawdar));
        assertEquals(View.GONE, quote.findViewById(R.id.button_dwatr).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.button_garanawa).getVisibility());
    }

    @Test
    public void settingsOpenFromTheMenuAndTheButtonAndTurnOffKeepScreenOn() {
        ActivitySaraky menu = startMenu();
        shadowOf(menu).clickMenuItem(R.id.menu_settings);
        assertEquals(ActivityRekxstn.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.frek).performClick();
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityRekxstn.class.getName(), settings.getComponent().getClassName());

        // The keep-screen-on preference starts out on.
        assertTrue(keepsScreenOn());
        ActivityRekxstn rekxstn = Robolectric.buildActivity(ActivityRekxstn.class, settings).setup().get();
        CheckBoxPreference keepScreenOn = (CheckBoxPreference) rekxstn.findPreference("keepScreenOn");
        assertTrue(keepScreenOn.isChecked());
        // Unchecking the box writes the preference, so a quote screen built afterwards no longer
        // keeps the screen on.
        keepScreenOn.setChecked(false);
        assertFalse(keepsScreenOn());
    }

    /**
     * Builds a new quote screen for quote 8 in today's mode on each call, so each check sees a
     * screen created after the latest setting change.
     */
    private boolean keepsScreenOn() {
        Intent today = new Intent(app, ActivityNawarok.class).putExtra("id", 8).putExtra("Shewa", "wtyamro");
        ActivityNawarok quote = Robolectric.buildActivity(ActivityNawarok.class, today).setup().get();
        return Screens.keepsScreenOn(quote);
    }

    @Test
    public void backAsksBeforeExitUntilTheToggleSaysDontAsk() {
        ActivitySaraky menu = startMenu();
        // The first back press shows the exit dialog; wenayyakamm only turns off darchwnkey, and
        // ebale finishes the menu.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.wenayyakamm).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.darchwnkey), true));
        assertFalse(menu.isFinishing());
        dialog.findViewById(R.id.ebale).performClick();
        assertTrue(menu.isFinishing());

        // With the preference off, back finishes a new menu at once and no new dialog is shown.
        ActivitySaraky next = startMenu();
        next.onBackPressed();
        assertTrue(next.isFinishing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialogThatDismissCloses() {
        // The store version is static, so finally resets it to null for the tests that follow.
        AppUpdater.setStoreVersion("2.0");
        try {
            startMenu();
            AlertDialog dialog = null;
            // Keeps the last AlertDialog among those shown.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog) {
                    dialog = (AlertDialog) shown;
                }
            }
            assertTrue(dialog.isShowing());
            assertTrue(shows(dialog.getWindow().getDecorView(), "وەشانی نوێ بەردەستە"));
            // The negative button dismisses the dialog, and idling lets the dismissal run before
            // isShowing is checked.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        } finally {
            AppUpdater.setStoreVersion(null);
        }
    }

    /**
     * Sends one touch sequence at y 200, 10 ms apart: DOWN at x 600, two MOVEs, and UP at x 150.
     * It then advances the looper two seconds so the page change can finish.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {600, 450, 300, 150};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], 200, 0));
        }
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
