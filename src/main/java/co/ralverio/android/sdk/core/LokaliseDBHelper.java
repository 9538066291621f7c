/*
 * Stores downloaded translations in two SQLite tables inside MainDatabase: languages keyed by
 * (language, region), and texts keyed by language id and string entry name. updateTranslations
 * replaces everything in one transaction. getLanguageId turns a language and region into a row id,
 * falling back to the language alone. getTranslation maps a resource id to its entry name through
 * mContext and reads that key's text for the id.
 */
package co.ralverio.android.sdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.ralverio.android.sdk.api.Translations;
import co.ralverio.android.sdk.core.models.LokaliseLocale;
import co.ralverio.android.sdk.library.databases.DatabaseModule;
import co.ralverio.android.sdk.library.databases.MainDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The translations' store: a module of MainDatabase with a table of languages and a table of
 * texts per language and key (a string resource's entry name).
 */
public class LokaliseDBHelper extends DatabaseModule {
    private static final String TABLE_LANGUAGES = "lokalise_languages";
    private static final String TABLE_TRANSLATIONS = "lokalise_translations";

    public LokaliseDBHelper(Context context) {
        this(context, openDatabase(context));
    }

    /**
     * Used by MainDatabase.
     */
    public LokaliseDBHelper(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    private static SQLiteDatabase openDatabase(Context context) {
        // Prefers the application context, and uses the given one only when the application
        // context is null.
        MainDatabase.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        // Creates the tables if needed.
        MainDatabase.addModule(LokaliseDBHelper.class);
        return MainDatabase.getInstance().getWritableDatabase();
    }

    @Override
    public void onCreate() {
        // Language-only rows store region as '' rather than NULL, which is what findLanguageId
        // queries with. Because of UNIQUE, a duplicate pair makes insertOrThrow fail during
        // updateTranslations.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LANGUAGES + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "language TEXT NOT NULL, "
                + "region TEXT NOT NULL DEFAULT '', "
                + "UNIQUE (language, region))");
        // value may be NULL; getTranslation then returns an item whose value is null.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TRANSLATIONS + " ("
                + "language_id INTEGER NOT NULL, "
                + "key TEXT NOT NULL, "
                + "value TEXT, "
                + "PRIMARY KEY (language_id, key))");
    }

    /**
     * The context whose resources give the entry names of resource ids.
     */
    public void updateContext(Context context) {
        // mContext is what getTranslation uses to turn resource ids into entry names.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public List<LokaliseLocale> getAvailableLocales() {
        List<LokaliseLocale> locales = new ArrayList<>();
        // Ordering by _id returns languages in insertion order, which is the order they had in the
        // bundle.
        Cursor cursor = mDatabase.query(TABLE_LANGUAGES, new String[]{"language", "region"},
                null, null, null, null, "_id");

        try {
            while (cursor.moveToNext()) {
                locales.add(new LokaliseLocale(getString(cursor, "language"), getString(cursor, "region")));
            }
        } finally {
            cursor.close();
        }

        return locales;
    }

    public void clearTranslations() {
        // Both deletes share a transaction, so either both tables are emptied or neither is.
        mDatabase.beginTransaction();
        try {
            mDatabase.delete(TABLE_TRANSLATIONS, null, null);
            mDatabase.delete(TABLE_LANGUAGES, null, null);
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * Replaces all stored translations with the given ones, in one transaction.
     *
     * @return true when they were stored; false leaves the old ones
     */
    public boolean updateTranslations(List<Translations.TranslationLanguage> languages) {
        // Deletes and inserts run in one transaction. If any exception occurs,
        // setTransactionSuccessful is never reached, endTransaction rolls back, and the previous
        // rows stay.
        mDatabase.beginTransaction();
        try {
            mDatabase.delete(TABLE_TRANSLATIONS, null, null);
            mDatabase.delete(TABLE_LANGUAGES, null, null);

            for (Translations.TranslationLanguage language : languages) {
                // Null entries and blank iso values are skipped rather than failing the whole
                // update.
                if (language == null || language.iso == null || language.iso.trim().isEmpty()) {
                    continue;
                }

                // The limit of 2 splits only at the first "_" or "-". For example, "de_AT" becomes
                // ["de", "AT"], "zh-Hant-TW" becomes ["zh", "Hant-TW"], and "en" becomes ["en"]
                // with region "".
                String[] iso = language.iso.trim().split("[_-]", 2);
                ContentValues languageValues = new ContentValues();
                languageValues.put("language", iso[0]);
                languageValues.put("region", iso.length > 1 ? iso[1] : "");
                // "de_AT" and "de-AT" in one bundle both give ("de", "AT"); the unique constraint
                // then throws, and the whole update rolls back and returns false.
                long languageId = mDatabase.insertOrThrow(TABLE_LANGUAGES, null, languageValues);

                // A language without items is still stored, so getLanguageId finds it but every
                // text lookup for it returns null.
                if (language.items == null) {
                    continue;
                }

                for (Map.Entry<String, String> item : language.items.entrySet()) {
                    ContentValues values = new ContentValues();
                    values.put("language_id", languageId);
                    values.put("key", item.getKey());
                    values.put("value", item.getValue());
                    mDatabase.insertWithOnConflict(TABLE_TRANSLATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }

            mDatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * @return the id of the stored language, falling back from language and region to the language
     * alone; -1 when neither is stored
     */
    public int getLanguageId(String language, String region) {
        // For example, ("pt", "BR") first tries pt/BR and then pt/"". A null or empty region goes
        // straight to the language-only row.
        if (region != null && !region.isEmpty()) {
            int id = findLanguageId(language, region);
            if (id != -1) {
                return id;
            }
        }

        return findLanguageId(language, "");
    }

    private int findLanguageId(String language, String region) {
        Cursor cursor = mDatabase.query(TABLE_LANGUAGES, new String[]{"_id"}, "language = ? AND region = ?",
                new String[]{language, region}, null, null, null);

        try {
            // UNIQUE (language, region) allows at most one matching row.
            return cursor.moveToFirst() ? getInt(cursor, "_id") : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * @param translationId a string resource id; its entry name is the translation key
     * @param languageId    an id from getLanguageId
     * @return the translation, or null when there is none (also for ids of other resource types)
     */
    public LokaliseTranslationItem getTranslation(int translationId, int languageId) {
        String key;
        try {
            Resources resources = mContext.getResources();
            // Ids of other resource types, such as layouts, have no translation. Unknown ids make
            // these calls throw NotFoundException, which is caught below.
            if (!"string".equals(resources.getResourceTypeName(translationId))) {
                return null;
            }
            // The entry name, for example "share" for a string named share, is the key the bundle
            // items use.
            key = resources.getResourceEntryName(translationId);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        Cursor cursor = mDatabase.query(TABLE_TRANSLATIONS, new String[]{"value"}, "language_id = ? AND key = ?",
                new String[]{String.valueOf(languageId), key}, null, null, null);

        try {
            // No row gives null, while a row with a NULL value gives an item whose value is null.
            return cursor.moveToFirst() ? new LokaliseTranslationItem(getString(cursor, "value")) : null;
        } finally {
            cursor.close();
        }
    }
}
