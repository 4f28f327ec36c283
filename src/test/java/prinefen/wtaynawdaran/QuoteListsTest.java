/*
 * Robolectric tests that start the app's screens from the main menu and check them against the
 * sample database's quotes, people and categories. Each test clicks a menu button, then next()
 * reads the intent that click started, checks its target class and builds that screen with the
 * same intent so its extras arrive. Some screens are instead built straight from hand-made intents
 * carrying the extras the app reads, such as "Shewa", "name", "id" and "_id". The favourites test
 * expects an empty list first, so it relies on each test starting from a fresh database.
 */
package prinefen.wtaynawdaran;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prinefen.wtaynawdaran.activity.ActivityNawarok;
import prinefen.wtaynawdaran.activity.ActivityNawarokHamw;
import prinefen.wtaynawdaran.activity.ActivityNawdaran;
import prinefen.wtaynawdaran.activity.ActivityPolenkraw;
import prinefen.wtaynawdaran.activity.ActivitySaraky;
import prinefen.wtaynawdaran.activity.ActivityWtakan;
import prinefen.wtaynawdaran.activity.BabatakanActivity;
import prinefen.wtaynawdaran.adapter.NawrokHamw_Adapter;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Babatakan;
import prinefen.wtaynawdaran.model.Polenkrawakan;
import prinefen.wtaynawdaran.model.Wtakan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinefen.wtaynawdaran.Screens.*;

/** The quote lists that the main menu opens, one quote, and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class QuoteListsTest {

    /** Clicks a main menu button and starts the screen that it opens. */
    private static <T extends Activity> T open(ActivitySaraky menu, int button, Class<T> screen) {
        // The click only records the started intent on the menu's shadow; next() turns it into a
        // running screen.
        menu.findViewById(button).performClick();
        return next(menu, screen);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call with no new start
     * gets null and fails at getComponent. setup() runs the whole create-start-resume lifecycle.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work the screen posted to the main looper while starting, so lists are filled
        // before the test reads them.
        shadowOf(getMainLooper()).idle();
        return started;
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * The cast is unchecked, so a wrong T fails only where an element is used, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(ListView list) {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((T) list.getAdapter().getItem(i));
        }
        return items;
    }

    @Test
    public void allQuotesListsEveryQuoteAndATapShowsItsCard() {
        BabatakanActivity all = open(startMenu(), R.id.imagewta, BabatakanActivity.class);
        ListView list = list(all, R.id.list_wtakan);
        // Twelve rows are every quote in the sample database.
        assertEquals(12, list.getAdapter().getCount());

        // Read before the click so the expected texts are known once the card screen shows them.
        Babatakan tapped = (Babatakan) list.getAdapter().getItem(4);
        // A null view with position 4 and id 0 is enough to fire the list's item-click listener.
        list.performItemClick(null, 4, 0);
        ActivityNawarokHamw card = next(all, ActivityNawarokHamw.class);
        RecyclerView cards = (RecyclerView) card.findViewById(R.id.recycler_nawarok_babat_view);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(shows(cards.getChildAt(0), tapped.getBabatakan_nawarok_wta()));
        assertTrue(shows(cards.getChildAt(0), tapped.getBabatakan_nawy_nawdar()));

        // A one-element array lets the lambda write the position, since captured locals must be
        // effectively final.
        int[] tappedRow = {-1};
        ((NawrokHamw_Adapter) cards.getAdapter()).SetOnItemClickListener((view, position) -> tappedRow[0] = position);
        cards.getChildAt(0).performClick();
        assertEquals(0, tappedRow[0]);
        card.doShare();
        // doShare starts a chooser, and the real share intent is its EXTRA_INTENT; for example,
        // quote "Q" by "A" is shared as "Q \n - A".
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(tapped.getBabatakan_nawarok_wta() + " \n - " + tapped.getBabatakan_nawy_nawdar(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        // untouched, the card lets the screen turn off after ten idle minutes
        assertTrue(keepsScreenOn(card));
        // Moves the main looper's clock ten minutes on, so anything posted with that delay runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(keepsScreenOn(card));
    }

    @Test
    public void peopleShowTheirCountsNarrowBySearchAndOpenTheirQuotes() {
        ActivityNawdaran people = open(startMenu(), R.id.Imagenawdaran, ActivityNawdaran.class);
        ListView list = list(people, R.id.list_nawdaran);
        // Counts are strings; the fourth person has none, so a person can be listed with "0"
        // quotes.
        assertEquals(4, list.getAdapter().getCount());
        Wtakan nobody = (Wtakan) list.getAdapter().getItem(3);
        assertEquals("ڕێبوار", nobody.getNaw());
        assertEquals("0", nobody.getCount());

        Toolbar toolbar = (Toolbar) people.findViewById(R.id.toolbar);
        // setQuery with submit false filters as if typed, and "دا" leaves only one person.
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        search.setQuery("دا", false);
        assertEquals(1, list.getAdapter().getCount());

        // Position 0 of the filtered list is the one match, and the next screen lists only that
        // person's four quotes.
        list.performItemClick(null, 0, 0);
        ActivityWtakan quotes = next(people, ActivityWtakan.class);
        List<Wtakan> dana = items(list(quotes, R.id.list_wtakan));
        assertEquals(4, dana.size());
        for (Wtakan wta : dana) {
            assertEquals("دانا", wta.getNaw());
        }
    }

    @Test
    public void categoriesShowTheirCountsAndOpenTheirQuotes() {
        ActivityPolenkraw categories = open(startMenu(), R.id.Imagepolen, ActivityPolenkraw.class);
        ListView list = list(categories, R.id.list_polen);
        List<String> counts = new ArrayList<>();
        for (Polenkrawakan polen : QuoteListsTest.<Polenkrawakan>items(list)) {
            // Joining name and count gives one string that checks both order and counts in a
            // single assertion.
            counts.add(polen.getNawi() + " " + polen.getCount());
        }
        assertEquals("[خۆشەویستی 0, زانست 4, هاوڕێیەتی 3, ژیان 5]", counts.toString());

        // Position 2 is the third category, which has three quotes.
        list.performItemClick(null, 2, 0);
        ActivityWtakan quotes = next(categories, ActivityWtakan.class);
        List<Wtakan> friendship = items(list(quotes, R.id.list_wtakan));
        assertEquals(3, friendship.size());
        for (Wtakan wta : friendship) {
            assertEquals("هاوڕێیەتی", wta.getPolenkraw());
        }
    }

    @Test
    public void oneQuoteStepsWithinItsListAndSharesAndCopiesIt() {
        Context app = RuntimeEnvironment.getApplication();
        Intent person = new Intent(app, ActivityWtakan.class).putExtra("Shewa", "nawdaran").putExtra("name", "شیرین");
        // Built directly with the same extras a person row would send, skipping the menu.
        ActivityWtakan quotes = Robolectric.buildActivity(ActivityWtakan.class, person).setup().get();
        list(quotes, R.id.list_wtakan).performItemClick(null, 0, 0);
        ActivityNawarok quote = next(quotes, ActivityNawarok.class);
        // The expected order comes from the database query, so index i here is the i-th quote on
        // the screen.
        List<Wtakan> shirin = new DatabaseHelper(app).getWtakanBaNawdar("شیرین");

        // At index 0 the back button keeps the first quote shown.
        quote.findViewById(R.id.button_garanawa).performClick();
        assertEquals(shirin.get(0).getNawarok_Wta(), text(quote, R.id.nawarok_wta));
        // Marks quote 0 as a favourite; moving to index 1 shows the other drawable, and going back
        // restores the first, so the button follows each quote's own state.
        quote.findViewById(R.id.badlbwniwta).performClick();
        quote.findViewById(R.id.button_dwatr).performClick();
        assertEquals(R.drawable.button_badlmnia, shadowOf(quote.findViewById(R.id.badlbwniwta).getBackground()).getCreatedFromResId());
        quote.findViewById(R.id.button_garanawa).performClick();
        assertEquals(R.drawable.button_badlma, shadowOf(quote.findViewById(R.id.badlbwniwta).getBackground()).getCreatedFromResId());
        // From index 0, three clicks reach index 2 and the third changes nothing, since index 2 is
        // the last quote.
        for (int i = 0; i < 3; i++) {
            quote.findViewById(R.id.button_dwatr).performClick();
        }
        String last = shirin.get(2).getNawarok_Wta();
        assertEquals(last, text(quote, R.id.nawarok_wta));
        quote.findViewById(R.id.button_garanawa).performClick();
        assertEquals(shirin.get(1).getNawarok_Wta(), text(quote, R.id.nawarok_wta));
        // Returns to the last quote so the share and copy checks below expect `last`.
        quote.findViewById(R.id.button_dwatr).performClick();

        quote.findViewById(R.id.sharewta).performClick();
        Intent chooser = shadowOf(quote).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(last + " \n - شیرین", share.getStringExtra(Intent.EXTRA_TEXT));

        quote.findViewById(R.id.copywta).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying joins quote and name with "- " and no space or line break, unlike the shared
        // text.
        assertEquals(last + "- شیرین", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favouritesSetOnAQuoteOrACardAreListedAndNoneShowsTheEmptyView() {
        ActivitySaraky menu = startMenu();
        ActivityWtakan none = open(menu, R.id.Imagedll, ActivityWtakan.class);
        // The empty-list view shows when no quote is a favourite.
        assertEquals(View.VISIBLE, none.findViewById(R.id.wtaynya).getVisibility());
        assertEquals(0, list(none, R.id.list_wtakan).getAdapter().getCount());

        Context app = RuntimeEnvironment.getApplication();
        // One click marks quote 8, opened the way the "wtyamro" path opens it.
        Intent today = new Intent(app, ActivityNawarok.class).putExtra("id", 8).putExtra("Shewa", "wtyamro");
        Robolectric.buildActivity(ActivityNawarok.class, today).setup().get()
                .findViewById(R.id.badlbwniwta).performClick();
        Intent card = new Intent(app, ActivityNawarokHamw.class).putExtra("_id", 3).putExtra("zhmaray_bash", 1);
        RecyclerView cards = (RecyclerView) Robolectric.buildActivity(ActivityNawarokHamw.class, card).setup().get()
                .findViewById(R.id.recycler_nawarok_babat_view);
        // The same button inside a card marks quote 3, so both screens write to the favourites.
        cards.getChildAt(0).findViewById(R.id.badlbwniwta).performClick();

        // The same menu is reused; the earlier intent was already taken, so next() reads this
        // click's intent.
        ActivityWtakan favourites = open(menu, R.id.Textdll, ActivityWtakan.class);
        assertEquals(View.GONE, favourites.findViewById(R.id.wtaynya).getVisibility());
        List<Integer> ids = new ArrayList<>();
        for (Wtakan wta : QuoteListsTest.<Wtakan>items(list(favourites, R.id.list_wtakan))) {
            ids.add(wta.getID());
        }
        // The screen's order is not checked, so the ids are sorted into natural order before
        // comparing.
        ids.sort(null);
        assertEquals("[3, 8]", ids.toString());
    }
}
