/*
 * Creates the SQLite database drawing.db from the asset script database.sql and reads a category's
 * step images out of it. SQLiteOpenHelper calls onCreate only when the database file doesn't exist
 * yet. So the first getReadableDatabase call in loadContainItems runs the whole script once, and
 * later launches reuse the stored rows.
 */
package com.britenia.Howtodraw.wildanimals;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

// The app's database: its schema and rows come from the script assets/database.sql.
public class DataRepository extends SQLiteOpenHelper {
    private final Context context;

    public DataRepository(Context context) {
        super(context, "drawing.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner script = new Scanner(context.getAssets().open("database.sql"), "UTF-8")) {
            // execSQL runs one statement per call, so the script is split at each semicolon and
            // the whitespace after it. The same split would also cut a semicolon inside a quoted
            // value.
            script.useDelimiter(";\\s*");
            while (script.hasNext()) {
                db.execSQL(script.next());
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read database.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The steps of a category in order; empty for an id that the database doesn't hold.
    public List<ContainItem> loadContainItems(String categoryId) {
        List<ContainItem> items = new ArrayList<>();
        // The id is bound as an argument, not pasted into the SQL. Rows come back sorted by the
        // step column, so pages follow that order.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT image FROM contain_item WHERE category_id = ? ORDER BY step",
                new String[]{categoryId})) {
            while (cursor.moveToNext()) {
                items.add(new ContainItem(cursor.getString(0)));
            }
        }
        return items;
    }
}
