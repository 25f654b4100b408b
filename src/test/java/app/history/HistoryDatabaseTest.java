package app.history;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    @Test
    public void createsTheHistoryTableAndKeepsARow() {
        assertEquals("CREATE TABLE history (id INTEGER PRIMARY KEY,title TEXT,url TEXT,time INTEGER)",
                HistoryDatabase.HistoryColumns.CREATE_TABLE_SQL);
        HistoryDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        row.put(HistoryDatabase.HistoryColumns.COLUMN_TITLE, "Example");
        row.put(HistoryDatabase.HistoryColumns.COLUMN_URL, "https://example.com/");
        row.put(HistoryDatabase.HistoryColumns.COLUMN_TIME, 42L);
        db.getDatabase().insert(HistoryDatabase.HistoryColumns.TABLE_NAME, null, row);
        try (Cursor c = db.getDatabase().rawQuery("SELECT title, url, time FROM history", null)) {
            c.moveToFirst();
            assertEquals("Example", c.getString(0));
            assertEquals("https://example.com/", c.getString(1));
            assertEquals(42L, c.getLong(2));
        }
    }
}
