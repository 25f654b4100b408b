/*
 * Keeps browsing history in an SQLite database file named historyDB, with one table of id, title,
 * url and time columns. The constructor opens a writable connection right away, which makes the
 * platform run onCreate on first use. getDatabase reopens the connection whenever it is null or
 * closed.
 */
package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import util.StringUtil;

public class HistoryDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        // Schema version 1; raising it makes onUpgrade drop and recreate the table, so all stored
        // history is lost.
        super(context, "historyDB", null, 1);
        database = getDatabase();
    }

    public SQLiteDatabase getDatabase() {
        if(database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(HistoryColumns.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + HistoryColumns.TABLE_NAME);
        db.execSQL(HistoryColumns.CREATE_TABLE_SQL);
    }

    public static abstract class HistoryColumns {
        public static String TABLE_NAME = "history";
        public static String COLUMN_ID = "id";
        public static String COLUMN_URL = "url";
        public static String COLUMN_TIME = "time";
        public static String COLUMN_TITLE = "title";

        /**
         * Built once when the class loads from the column names above, so reassigning those
         * non-final fields later leaves this statement unchanged. The id column is INTEGER PRIMARY
         * KEY, which SQLite fills from the row id when an insert leaves it null.
         */
        public static final String CREATE_TABLE_SQL = StringUtil.build(
                StringUtil.newBuilder("CREATE TABLE ").append(TABLE_NAME).append(" (").append(COLUMN_ID)
                        .append(" INTEGER PRIMARY KEY,").append(COLUMN_TITLE).append(" TEXT,").append(COLUMN_URL)
                        .append(" TEXT,"), COLUMN_TIME, " INTEGER)");
    }
}
