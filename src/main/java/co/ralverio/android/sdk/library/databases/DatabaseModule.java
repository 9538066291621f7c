/*
 * Base for classes that share one open SQLiteDatabase under MainDatabase. It keeps a context and
 * the database, reads cursor columns by name, and offers empty lifecycle hooks; MainDatabase
 * chooses among those hooks by comparing getDBVersion with the version it stored last.
 */
package co.ralverio.android.sdk.library.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseModule {
    protected Context mContext;
    protected SQLiteDatabase mDatabase;

    public DatabaseModule(Context context, SQLiteDatabase database) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mDatabase = database;
    }

    public boolean getBool(Cursor cursor, String string) {
        // Only a stored 1 reads as true; 0, 2 or any other integer gives false.
        return cursor.getInt(cursor.getColumnIndex(string)) == 1;
    }

    public int getInt(Cursor cursor, String string) {
        return cursor.getInt(cursor.getColumnIndex(string));
    }

    public long getLong(Cursor cursor, String string) {
        return cursor.getLong(cursor.getColumnIndex(string));
    }

    public String getString(Cursor cursor, String string) {
        return cursor.getString(cursor.getColumnIndex(string));
    }

    public void onCreate() {
    }

    public void clearDatabase() {
    }

    public void onDowngrade(int oldVersion) {
    }

    public void onUpgrade(int oldVersion) {
    }

    public int getDBVersion() {
        return 1;
    }
}
