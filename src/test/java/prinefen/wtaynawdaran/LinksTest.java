/*
 * Each test clicks a view, inspects the next intent the activity started, unwraps choosers, and
 * compares the URI, type or target class. The Facebook test installs a fake package first so
 * AboutActivity takes its in-app branch. The last test relies on the other apps not being
 * installed.
 */
package prinefen.wtaynawdaran;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prinefen.wtaynawdaran.activity.AboutActivity;
import prinefen.wtaynawdaran.activity.ActivitySaraky;
import prinefen.wtaynawdaran.activity.BarnamakanyTrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinefen.wtaynawdaran.Screens.startMenu;

/** The links that leave the app: the store, the pages, e-mail, sharing the app, other apps. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Returns null when the click started nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails unless the intent is a chooser, then returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theMainMenuRatesOpensTheStoreAndThePageAndSharesTheApp() {
        ActivitySaraky menu = startMenu();
        // The rate button opens a dialog, and its ebale button opens the store's web page rather
        // than a market URI.
        menu.findViewById(R.id.Imagerate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.ebale).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=prinefen.wtaynawdaran",
                shadowOf(menu).getNextStartedActivity().getDataString());

        assertEquals("market://details?id=prinefen.wtaynawdaran", click(menu, R.id.fplaystore).getDataString());
        assertEquals("https://www.facebook.com/samplepage", click(menu, R.id.fpage).getDataString());
        // Sharing the app sends a zip file through a chooser, as a file URI stream.
        Intent share = chosen(click(menu, R.id.fnardn));
        assertEquals("application/zip", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("file:"));
    }

    @Test
    public void aboutOpensThePageTheStoreAndAnEmailChooser() {
        // The about button's intent is reused to build AboutActivity as the menu would start it.
        Intent about = click(startMenu(), R.id.fdarbaraymn);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("https://www.facebook.com/examplepage", click(screen, R.id.pagegashpedar).getDataString());
        assertEquals("market://details?id=example.wtaynawdaran", click(screen, R.id.Imageplaystore).getDataString());
        Intent email = chosen(click(screen, R.id.Buttongmail));
        // Only the first address of the e-mail is checked.
        assertEquals("developer@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(BarnamakanyTrm.class.getName(), click(screen, R.id.Buttonbarnamaytr).getComponent().getClassName());
    }

    @Test
    public void anInstalledFacebookAppOpensThePageInsideIt() {
        // Installing a package with the Facebook app's name makes the page link use the fb scheme
        // instead of the web address.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/exampleauthor",
                click(screen, R.id.buttontwana).getDataString());
    }

    @Test
    public void otherAppsThatAreNotInstalledOpenTheirStorePages() {
        // None of these apps are installed here, so each button falls back to its market URI.
        BarnamakanyTrm apps = Robolectric.buildActivity(BarnamakanyTrm.class).setup().get();
        assertEquals("market://details?id=com.example.hatwanipzishkytfm", click(apps, R.id.Buttonhatwan).getDataString());
        assertEquals("market://details?id=com.example.youngdoctors", click(apps, R.id.Imageyoung).getDataString());
    }
}
