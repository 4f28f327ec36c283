/*
 * Each test reads or changes the sample database through one DatabaseHelper built on the
 * Robolectric application. It checks ids, names and counts against the database's known contents.
 */
package prinefen.wtaynawdaran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The queries that the screens rest on, over the sample database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Maps quotes to their ids so lists compare as strings.
     */
    private static List<Integer> ids(List<Wtakan> quotes) {
        List<Integer> ids = new ArrayList<>();
        for (Wtakan wta : quotes) {
            ids.add(wta.getID());
        }
        return ids;
    }

    @Test
    public void peopleMatchBySubstringAndCountTheirQuotesWithZeroForNone() {
        List<String> all = new ArrayList<>();
        // An empty filter matches everyone, including a person with no quotes, who is listed with
        // count 0.
        for (Wtakan person : db.getHamwNawdaran("")) {
            all.add(person.getNaw() + " " + person.getCount());
        }
        assertEquals("[ئازاد 5, دانا 4, شیرین 3, ڕێبوار 0]", all.toString());
        // The filter matches inside names: "یر" finds only one name.
        List<Wtakan> found = db.getHamwNawdaran("یر");
        assertEquals(1, found.size());
        assertEquals("شیرین", found.get(0).getNaw());
        assertTrue(db.getHamwNawdaran("x").isEmpty());
    }

    @Test
    public void quotesByPersonAndByCategory() {
        assertEquals("[3, 6, 9]", ids(db.getWtakanBaNawdar("شیرین")).toString());
        List<Integer> friendship = ids(db.getWtakanBaPolen("هاوڕێیەتی"));
        // Sorted first, since the order from getWtakanBaPolen is not checked.
        friendship.sort(null);
        assertEquals("[3, 7, 11]", friendship.toString());
        assertTrue(db.getWtakanBaPolen("خۆشەویستی").isEmpty());
    }

    @Test
    public void aFavouriteSetByUpdateWtaIsListedAndCleared() {
        Wtakan wta = db.getWta(6);
        wta.setDllxwaz("1");
        // updateWta returns the number of rows it changed, one here.
        assertEquals(1, db.updateWta(wta));
        assertEquals("[6]", ids(db.getdllxwaz()).toString());
        assertEquals("1", db.getWta(6).getDllxwaz());
        // Setting "0" again removes the quote from the favourites list.
        wta.setDllxwaz("0");
        db.updateWta(wta);
        assertTrue(db.getdllxwaz().isEmpty());
    }

    @Test
    public void getWtaFindsAQuoteWithItsPersonAndNothingForAMissingId() {
        Wtakan wta = db.getWta(8);
        assertEquals("دانا", wta.getNaw());
        assertEquals("ژیان", wta.getPolenkraw());
        assertEquals("dana", wta.getNawi_File());
        assertEquals("0", wta.getDllxwaz());
        // 13 is past the last quote, so getWta returns null, the case NotifyService wraps on.
        assertNull(db.getWta(13));
    }

    @Test
    public void getHamwWtakan2FillsOnlyItsFirstEntry() {
        // Asks for 3 entries from id 4; only the first gets its content and file name, and the
        // other two keep null content.
        List<Wtakan> quotes = db.getHamwWtakan2(4, 3);
        assertEquals(3, quotes.size());
        assertEquals(4, quotes.get(0).getID());
        assertEquals("کتێب باشترین هاوڕێیە.", quotes.get(0).getNawarok_Wta());
        assertEquals("azad", quotes.get(0).getNawi_File());
        assertNull(quotes.get(1).getNawarok_Wta());
        assertNull(quotes.get(2).getNawarok_Wta());
    }
}
