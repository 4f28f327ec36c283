/*
 * Stand-in for the maker's own copy of SQLiteAssetHelper: a thin subclass that hands all the work
 * on to the served com.readystatesoftware.sqliteasset:sqliteassethelper library.
 */
package prinefen.sqliteassethelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteAssetHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
