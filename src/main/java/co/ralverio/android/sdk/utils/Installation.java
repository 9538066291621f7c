package co.ralverio.android.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralverio.android.sdk.library.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Uniquely identifies an application installation.
 */
public class Installation {
    private static String sID = null;

    private static final String PREFS_NAME = "lokalise_sdk_installation_prefs";
    private static final String PREFS_ENTRY_ID = "installation_uuid";

    private static final String LEGACY_FILE_KEY = "lokalise_id";

    /**
     * Returns the cached ID, else the one in preferences, else the legacy file's content, else a
     * new random UUID. It is synchronized so that concurrent first calls cannot each create a
     * different ID.
     */
    public synchronized static String id(Context context) {
        // The application context is used so the lookup does not depend on the caller's own
        // context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        if (TextUtils.isStringEmpty(sID)) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            sID = sharedPrefs.getString(PREFS_ENTRY_ID, null);
            // An empty stored value counts as missing, the same as null.
            if (TextUtils.isStringEmpty(sID)) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Still here? Check legacy file
                try {
                    File legacyFile = new File(context.getFilesDir(), LEGACY_FILE_KEY);
                    if (legacyFile.exists()) {
                        // Any failure reading the file is swallowed and leaves sID empty, so a
                        // fresh UUID is generated instead.
                        sID = readInstallationFile(legacyFile);
                    }
                } catch (Exception legacyFileException) {
                    // Nothing to do here
                }

                // An ID found in the legacy file is copied into preferences, so later calls never
                // read the file again.
                if (!TextUtils.isStringEmpty(sID)) {
                    editor.putString(PREFS_ENTRY_ID, sID);
                } else {
                    // Nothing to load. Let's generate a new ID.
                    editor.putString(PREFS_ENTRY_ID, UUID.randomUUID().toString());
                }

                // Finally, save our new ID
                editor.apply();

                // and validate that we got what we intended
                sID = sharedPrefs.getString(PREFS_ENTRY_ID, null);
            }
        }

        return sID;
    }

    /**
     * Reads the legacy installation ID file.
     */
    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    /**
     * Writes a new random ID into the legacy installation ID file.
     */
    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
