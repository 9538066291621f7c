/*
 * Singleton SQLiteOpenHelper that owns one writable database and versions each registered
 * DatabaseModule class separately from the SQLite schema version. Modules are registered by class,
 * then built by reflection with (Context, SQLiteDatabase) so they get the shared database. init
 * must run first. Opening the database fires the helper callbacks, which record an action.
 * initiateModules then combines that action with each module's version stored in preferences to
 * pick onCreate, onUpgrade or onDowngrade.
 */
package co.ralverio.android.sdk.library.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.ArrayMap;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

import java.lang.reflect.Constructor;

public class MainDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "roamer.db";
    public static final int DB_VERSION = 1;
    private static MainDatabase instance = null;
    public static final String PREFERENCE_NAME = "database_versions";
    private static ArrayMap<String, Class> mDatabaseHelpers = new ArrayMap<>();
    private SQLiteDatabase database;
    private InitiateAction mInitiateAction;
    private SharedPreferenceHelper Preferences;
    private Context mContext;

    private MainDatabase(Context context) {
        super(context, "roamer.db", null, 1);
        // Must be set before getWritableDatabase, because opening the database runs onCreate,
        // onUpgrade or onDowngrade, which overwrite this field; assigned afterwards it would erase
        // that result.
        this.mInitiateAction = InitiateAction.NONE;
        this.mContext = context;
        this.database = this.getWritableDatabase();
        this.Preferences = new SharedPreferenceHelper(context, "database_versions");
    }

    public static synchronized void addModule(Class module) {
        mDatabaseHelpers.put(module.getName(), module);
        // Before init the class is only recorded, and initiateModules sets it up later; after init
        // a new instance runs its lifecycle hook right away.
        if (instance != null) {
            instance.initiateModule((DatabaseModule) getModule(module));
        }

    }

    private static void checkIfInitialized() {
        if (instance == null) {
            throw new RuntimeException("The database was not initialized! Please call MainDatabase.init(Context) first!");
        }
    }

    public static synchronized MainDatabase getInstance() {
        checkIfInitialized();
        return instance;
    }

    public static <T> T getModule(Class c) {
        checkIfInitialized();

        try {
            // Builds a fresh instance on every call; a class never passed to addModule looks up
            // null, which fails inside instantiateModule and returns null.
            return instantiateModule(mDatabaseHelpers.get(c.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized MainDatabase init(Context context) {
        if (instance == null) {
            instance = new MainDatabase(context);
            instance.initiateModules();
        }

        return instance;
    }

    // Compares the module's stored version with its current one and runs the matching lifecycle callback.
    private void initiateModule(DatabaseModule module) {
        // -1 marks a module that has never been recorded. Example: stored 1, getDBVersion 2 and
        // action NONE call onUpgrade(1) and then store 2; stored 2, version 2 and action NONE call
        // no hook.
        int currentDBVersion = this.Preferences.getInteger(module.getClass().getName(), -1);
        // A freshly created SQLite file forces onCreate even when a stored version exists, and the
        // action stays set for modules added later through addModule.
        if (currentDBVersion != -1 && this.mInitiateAction != InitiateAction.CREATE) {
            if (currentDBVersion < module.getDBVersion() || this.mInitiateAction == InitiateAction.UPGRADE) {
                module.onUpgrade(currentDBVersion);
            } else if (currentDBVersion > module.getDBVersion() || this.mInitiateAction == InitiateAction.DOWNGRADE) {
                module.onDowngrade(currentDBVersion);
            }
        } else {
            module.onCreate();
        }

        this.Preferences.putInteger(module.getClass().getName(), module.getDBVersion());
    }

    private void initiateModules() {
        for (int i = 0; i < mDatabaseHelpers.size(); ++i) {
            // Each failure is caught so one broken module does not stop the rest.
            try {
                initiateModule((DatabaseModule) getModule(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private static <T> T instantiateModule(Class c) {
        checkIfInitialized();

        try {
            // getConstructor finds only a public constructor with exactly these parameter types.
            Constructor<?> ctor = c.getConstructor(Context.class, SQLiteDatabase.class);
            return (T) (ctor.newInstance(instance.mContext, instance.database));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.mInitiateAction = InitiateAction.CREATE;
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.mInitiateAction = InitiateAction.DOWNGRADE;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.mInitiateAction = InitiateAction.UPGRADE;
    }

    public static <T> T getModule(int index) {
        checkIfInitialized();

        try {
            return instantiateModule(mDatabaseHelpers.valueAt(index));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static enum InitiateAction {
        NONE,
        CREATE,
        UPGRADE,
        DOWNGRADE
    }
}
