package prinefen.wtaynawdaran;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;

import prinefen.wtaynawdaran.activity.ActivitySaraky;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the sample database's texts and ways to read a screen. */
final class Screens {
    static final String QUOTE_5 = "ژیان بە هیوا جوانە.";

    /** The main menu after its first run. */
    static ActivitySaraky startMenu() {
        ActivitySaraky menu = Robolectric.buildActivity(ActivitySaraky.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return menu;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean keepsScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Whether a TextView in this view tree shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
