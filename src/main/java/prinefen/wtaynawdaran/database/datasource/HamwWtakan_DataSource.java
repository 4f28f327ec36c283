/*
 * Reads every joined row of wtakan_table and nawdaran_t into a list of Babatakan objects. The
 * constructor creates a DatabaseHelper and stores it in a static field, so every instance uses the
 * helper from the latest construction. getBabatakanArrayList opens a readable database, copies
 * each cursor row into a new Babatakan by looking up columns through the name constants, then
 * closes the cursor and the database before returning.
 */
package prinefen.wtaynawdaran.database.datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Babatakan;

public class HamwWtakan_DataSource {
    public static final String _id_TAG = "_id";
    /**
     * Static, so each constructor call replaces the helper for all instances, including ones
     * created earlier.
     */
    private static DatabaseHelper databaseHelper;
    private static Cursor cursor;
    public static final String _id = "_id";
    public static final String Babatakan_TABLE_NAME = "wtakan_table";	
    public static final String Babatakan_nawy_nawdar = "nawy_nawdar";
    public static final String Babatakan_nawarok_wta = "nawarok_wta";
    public static final String Babatakan_nawy_polen = "nawy_polen";
    public static final String Babatakan_nawy_file_inass = "nawy_file_inass";
    public static final String Babatakan_ZHMARAY_BASH = "zhmaray_bash";
    /**
     * Holds the same column name as Babatakan_ZHMARAY_BASH.
     */
    public static final String Babatakan_Yak = "zhmaray_bash";
    public static final String Babatakan_dllxwaz = "dllxwazakan";
    public HamwWtakan_DataSource(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }
    public ArrayList<Babatakan> getBabatakanArrayList() {
        ArrayList<Babatakan> BabatakanArrayList = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Implicit inner join: a wtakan_table row appears once per nawdaran_t row whose nawi
        // equals its nawy_nawdar, so a row with no match is left out and a row matched twice
        // yields two entries.
        String query = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, " +
                "wtakan_table.nawy_polen,wtakan_table.dllxwazakan," +
                "nawdaran_t.nawy_file_inass FROM wtakan_table," +
                "nawdaran_t  where nawdaran_t.nawi = wtakan_table.nawy_nawdar";
        cursor = db.rawQuery(query, null);
        // On an empty result moveToFirst fails and leaves the cursor after the last row, so the
        // loop is skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Babatakan wtaqekan = new Babatakan();
        wtaqekan.set_id(cursor.getInt(cursor.getColumnIndex(_id)));
            wtaqekan.setBabatakan_nawy_nawdar(cursor.getString(cursor.getColumnIndex(Babatakan_nawy_nawdar)));
            wtaqekan.setBabatakan_nawy_polen(cursor.getString(cursor.getColumnIndex(Babatakan_nawy_polen)));
            wtaqekan.setBabatakan_nawarok_wta(cursor.getString(cursor.getColumnIndex(Babatakan_nawarok_wta)));
            wtaqekan.setdllxwaz(cursor.getLong(cursor.getColumnIndex(Babatakan_dllxwaz)));
            wtaqekan.setNawi_File(cursor.getString(cursor.getColumnIndex(Babatakan_nawy_file_inass)));
            BabatakanArrayList.add(wtaqekan);
            cursor.moveToNext();
        }
        // The Babatakan objects hold their own copies of the values, so the returned list stays
        // usable after the cursor and database are closed.
        cursor.close();
        db.close();

        return BabatakanArrayList;
    }
}
