/*
 * Reads and updates a prepackaged SQLite database shipped in the app's assets, built on
 * SQLiteAssetHelper. The constructor stores the context in a static field, which the copy and path
 * helpers later read. Each read method opens its own database handle and runs raw SQL joining
 * wtakan_table with nawdaran_t or polenkraw_t. It maps each row to a Wtakan or Polenkrawakan, then
 * closes both the cursor and the database before returning, so no connection is shared between
 * calls. updateWta writes one row back by _id.
 */
package prinefen.wtaynawdaran.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import prinefen.wtaynawdaran.model.Polenkrawakan;
import prinefen.wtaynawdaran.model.Wtakan;

/**
 * SQLiteAssetHelper builds the local database from the asset file named by DATABASE_NAME, and it
 * compares DATABASE_VERSION with the installed copy's version to decide on an upgrade.
 */
public class DatabaseHelper extends SQLiteAssetHelper  {

    // Database Version
    public static final int DATABASE_VERSION = 4;
    // Database Name
    public static final String DATABASE_NAME = "Wtay_Nawdaran.db";

    private static final String Wtakan_Table = "wtakan_table";

    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * Static, so it is overwritten by every constructor call and shared by all instances.
     * CopyDataBaseFromAsset, getDatabasePath and openDataBase read it, so a helper must be
     * constructed before any of them runs.
     */
    static Context myContext;

    private static final String KEY_ID = "_id";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // With forced upgrade, a version number higher than the installed copy makes
        // SQLiteAssetHelper replace the local database with the asset copy instead of running
        // upgrade scripts.
        setForcedUpgrade();
        Log.d("DatabaseHelper  ", "constructor");
        myContext = context;
    }

    /**
     * Copies the asset byte for byte into the databases directory. FileOutputStream truncates any
     * existing file at that path, so a present database is replaced rather than merged.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        // Path to the just created empty db
        String outFileName = getDatabasePath();

        // if the path doesn't exist first, create it
        File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the last directory level, which works because dataDir itself already
        // exists.
        if (!f.exists())
            f.mkdir();

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, and 0 cannot occur with this non-empty buffer, so the
        // loop ends exactly when the asset is fully copied.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    /**
     * Copies the asset only when the file is missing and opens nothing itself. The existence check
     * uses Context.getDatabasePath, while the copy writes to the path built from dataDir, and an
     * IOException surfaces as an unchecked RuntimeException.
     */
    public void openDataBase() throws SQLException {
        // Copy the database from the assets if it doesn't exist yet
        File dbFile = myContext.getDatabasePath(DATABASE_NAME);
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }


    }

    // Getting single Wta
    public Wtakan getWta(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The implicit join keeps only wtakan rows whose nawy_nawdar matches a nawdaran_t.nawi.
        // The int id is concatenated directly, so id 7 gives "_id= 7".
        String selectQuery = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen," +
                " nawdaran_t.nawy_file_inass,dllxwazakan " +
                "FROM wtakan_table,nawdaran_t" + " WHERE nawdaran_t.nawi = wtakan_table.nawy_nawdar AND _id= "+id;


        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                // Only the first row is used. Unlike the other selects, column 4 here is
                // nawy_file_inass and column 5 is dllxwazakan, and they are passed to the
                // constructor in that order.
                return new Wtakan(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1), cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5));
            }

        } finally {
            cursor.close();
            db.close();
        }
        // Reached when no joined row has the id, so callers must handle null.
        return null;

    }

    // Nawdaran from nawdaran_t whose name matches the query, with their wta counts
    public List<Wtakan> getHamwNawdaran(CharSequence query) {
        //create instance of the arraylist<wtakan>
        List<Wtakan> wtakanList = new ArrayList<>();
        // LEFT JOIN keeps every matching nawdar, and COUNT(nawy_nawdar) counts only non-null
        // joined values. A nawdar with three wtakan rows yields "3", while one with none yields a
        // single null-joined row counted as "0".
        String q = "SELECT nawi,nawy_file_inass, COUNT(nawy_nawdar ) AS count FROM nawdaran_t " +
                "LEFT JOIN wtakan_table ON nawi = nawy_nawdar WHERE nawi LIKE ? " +
                " GROUP BY nawi ORDER BY  nawi ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        // The query is wrapped in % for substring matching. Any % or _ inside it also act as
        // wildcards, and a null query becomes the literal "%null%".
        Cursor cursor = db.rawQuery(q, new String[]{"%" + query + "%"});
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        Wtakan wtakan = new Wtakan();

                        wtakan.setNaw(cursor.getString(0));
                        wtakan.setNawi_File((cursor.getString(1)));

                        wtakan.setCount((cursor.getString(2)));

                        wtakanList.add(wtakan);
                    } while (cursor.moveToNext());

                }

            }

            catch (Throwable e) {
                // Closes here before rethrowing because the close calls after the block are
                // skipped when an exception propagates.
                cursor.close();
                db.close();
                throw e;
            }
        }
        cursor.close();
        db.close();
        return wtakanList;
    }

    /**
     * Same counting pattern as getHamwNawdaran, but over polenkraw_t joined on nawy_polen and
     * without a filter. A polen with no wtakan rows gets count "0".
     */
    public List<Polenkrawakan> getHamwPolen(){
        List<Polenkrawakan> polenList = new ArrayList<>();
        String query = "SELECT nawi, nawy_file_inass, COUNT(nawy_nawdar ) AS count FROM polenkraw_t "+
                "LEFT JOIN wtakan_table ON nawi = nawy_polen  GROUP BY nawi ORDER BY  nawi ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);
        try {
            if (cursor.moveToFirst()){
                do {
                    Polenkrawakan polenkrawakan = new Polenkrawakan();

                    polenkrawakan.setNawi(cursor.getString(0));
                    polenkrawakan.setNawi_File(cursor.getString(1));
                    polenkrawakan.setCount(cursor.getString(2));

                    polenList.add(polenkrawakan);

                }
                while (cursor.moveToNext());
            }



        }
        finally {
            cursor.close();
            db.close();
        }

        return polenList;
    }

    /**
     * Despite the parameter name, the string is bound as the _id value, so "12" returns the joined
     * rows whose _id is 12, ordered by nawarok_wta.
     */
    public List<Wtakan> getHamwWtakan(String query) {

        List<Wtakan> wtakanList = new ArrayList<>();

        String selectQuery = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen,dllxwazakan, nawdaran_t.nawy_file_inass  " + "FROM wtakan_table,nawdaran_t" + " where nawdaran_t.nawi = wtakan_table.nawy_nawdar "+"AND wtakan_table._id=? ORDER BY wtakan_table.nawarok_wta";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(query)});

        try {

            if (cursor.moveToFirst()) {
                do {
                    Wtakan wtakan = new Wtakan();

                    // _id is read as text and parsed, so a non-numeric value would throw
                    // NumberFormatException out of the finally-guarded block.
                    wtakan.setID(Integer.parseInt(cursor.getString(0)));
                    wtakan.setNaw(cursor.getString(1));
                    wtakan.setNawarok_Wta(cursor.getString(2));
                    wtakan.setPolenkraw(cursor.getString(3));
                    wtakan.setDllxwaz(cursor.getString(4));
                    wtakan.setNawi_File(cursor.getString(5));

                    wtakanList.add(wtakan);
                } while (cursor.moveToNext());
            }

        } finally {



            cursor.close();
            db.close();
        }
        return wtakanList;

    }

    // Only the first entry is filled from the cursor; the remaining max - 1 entries stay empty
    public ArrayList<Wtakan> getHamwWtakan2(int key,int max) {

        // The list always holds exactly max entries when max is at least 1, and none when max is
        // zero or negative. With max = 3 and one matching row, entry 1 is filled and entries 2 and
        // 3 are default Wtakan objects.
        ArrayList<Wtakan> wtakanList = new ArrayList<>();
        String selectQuery = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen,dllxwazakan, nawdaran_t.nawy_file_inass  " + "FROM wtakan_table,nawdaran_t" + " WHERE nawdaran_t.nawi = wtakan_table.nawy_nawdar AND " +
                "wtakan_table._id="+key;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
       for (int i =1;i<=max;i++){
            Wtakan wtakan = new Wtakan();
            int is = i;
            // For i == 1 this loop runs over every row and overwrites the same wtakan each time,
            // so the first entry ends up holding the last row read. On an empty cursor,
            // isAfterLast is already true, so the first entry stays empty.
            while (is==i && !cursor.isAfterLast()) {
                   if ( 1 == i) {
                    wtakan.setID(Integer.parseInt(cursor.getString(0)));
                    wtakan.setNaw(cursor.getString(1));
                    wtakan.setNawarok_Wta(cursor.getString(2));
                    wtakan.setPolenkraw(cursor.getString(3));
                    wtakan.setDllxwaz(cursor.getString(4));
                    wtakan.setNawi_File(cursor.getString(5));

                    cursor.moveToNext();

               }
                   // Resetting is to 1 keeps the i == 1 pass looping until the cursor is
                   // exhausted. For any later i the cursor is already past its last row, so the
                   // while body never runs.
                   is=1;
            }

           wtakanList.add(wtakan);

       }

        cursor.close();
        db.close();

        return wtakanList;

    }
    /**
     * Returns every joined wtakan row whose dllxwazakan equals the text '1', ordered by the nawdar
     * name.
     */
    public List<Wtakan> getdllxwaz() {

        List<Wtakan> wtakanListdllxwaz = new ArrayList<>();
        String selectQuery = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen,dllxwazakan, nawdaran_t.nawy_file_inass  " + "FROM wtakan_table,nawdaran_t" + " where nawdaran_t.nawi = wtakan_table.nawy_nawdar "+"AND dllxwazakan ='1'  ORDER BY nawi";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {

            if (cursor.moveToFirst()) {
                do {
                    Wtakan wtakan = new Wtakan();

                    wtakan.setID(Integer.parseInt(cursor.getString(0)));
                    wtakan.setNaw(cursor.getString(1));
                    wtakan.setNawarok_Wta(cursor.getString(2));
                    wtakan.setPolenkraw(cursor.getString(3));
                    wtakan.setDllxwaz(cursor.getString(4));
                    wtakan.setNawi_File(cursor.getString(5));
                    wtakanListdllxwaz.add(wtakan);
                } while (cursor.moveToNext());
            }


        } finally {

            cursor.close();
            db.close();
        }
        return wtakanListdllxwaz;

    }
    /**
     * Filters by exact nawy_polen through a bound argument and orders by nawarok_wta. A null polen
     * is bound as the string "null".
     */
    public List<Wtakan> getWtakanBaPolen(String polen){
        List<Wtakan> polenAccor = new ArrayList<>();
        String selectQuery = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen,dllxwazakan, nawdaran_t.nawy_file_inass  " + "FROM wtakan_table,nawdaran_t" + " where nawdaran_t.nawi = wtakan_table.nawy_nawdar AND nawy_polen = ? ORDER BY "+
                "wtakan_table.nawarok_wta ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(polen)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Wtakan wtakan = new Wtakan();
                    wtakan.setID(Integer.parseInt(cursor.getString(0)));
                    wtakan.setNaw((cursor.getString(1)));
                    wtakan.setNawarok_Wta((cursor.getString(2)));
                    wtakan.setPolenkraw((cursor.getString(3)));
                    wtakan.setDllxwaz((cursor.getString(4)));
                    wtakan.setNawi_File((cursor.getString(5)));

                    polenAccor.add(wtakan);
                }
                while (cursor.moveToNext());
            }
        }

        finally {
            cursor.close();
            db.close();
        }

        return polenAccor;
    }

    /**
     * Every returned row shares the same nawy_nawdar, which equals the bound nawdar, so this ORDER
     * BY leaves their relative order to SQLite.
     */
    public List<Wtakan> getWtakanBaNawdar(String nawdar){
        List<Wtakan> nawdarAccor = new ArrayList<>();
        String query = "SELECT wtakan_table._id, wtakan_table.nawy_nawdar, wtakan_table.nawarok_wta, wtakan_table.nawy_polen,dllxwazakan, nawdaran_t.nawy_file_inass  " +
                "FROM wtakan_table,nawdaran_t" + " where nawdaran_t.nawi = wtakan_table.nawy_nawdar AND nawi= ? ORDER BY nawy_nawdar";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(nawdar)});
        try {
            if (cursor.moveToFirst()){
                do {
                    Wtakan wtakan = new Wtakan();
                    wtakan.setID(Integer.parseInt(cursor.getString(0)));
                    wtakan.setNaw((cursor.getString(1)));
                    wtakan.setNawarok_Wta((cursor.getString(2)));
                    wtakan.setPolenkraw((cursor.getString(3)));
                    wtakan.setDllxwaz((cursor.getString(4)));
                    wtakan.setNawi_File((cursor.getString(5)));

                    nawdarAccor.add(wtakan);

                }
                while(cursor.moveToNext());
            }

        }
        finally {
            cursor.close();
            db.close();
        }

        return nawdarAccor;
    }


    // Updating single Wta
    public int updateWta(Wtakan wtakan){
        // Writes the four wtakan_table columns from the object. nawy_file_inass is not written
        // because it lives in nawdaran_t, and _id is set to its own value.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID,wtakan.getID());
        values.put("nawy_nawdar",wtakan.getNaw());
        values.put("nawarok_wta",wtakan.getNawarok_Wta());
        values.put("nawy_polen",wtakan.getPolenkraw());
        values.put("dllxwazakan",wtakan.getDllxwaz());

        // Returns the number of rows changed, which is 0 when no row has the object's _id.
        return db.update(Wtakan_Table, values, KEY_ID + " = ?",
                new String[]{String.valueOf(wtakan.getID())});

    }

}
