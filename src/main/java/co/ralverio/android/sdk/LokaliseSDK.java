/*
 * Keeps one shared instance that stores translations locally, applies a saved locale override and
 * pulls new translation bundles from a remote service. The constructor loads preferences, wipes
 * cached translations when the app build changes, captures the device locale and reapplies any
 * saved override. init then supplies credentials and sets up the API controller with headers built
 * fresh for each request. updateTranslations asks for the latest bundle version; only when it
 * differs from the stored BUNDLE_ID does it download the bundle, write it to the database, record
 * the new id, broadcast an intent and notify callbacks held in a static list.
 */
package co.ralverio.android.sdk;

import android.support.v4.util.ArrayMap;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.VectorEnabledTintResources;
import android.util.DisplayMetrics;
import android.util.Log;

import co.ralverio.android.sdk.api.Translations;
import co.ralverio.android.sdk.core.LokaliseDBHelper;
import co.ralverio.android.sdk.core.LokalisePreferences;
import co.ralverio.android.sdk.core.LokaliseTranslationItem;
import co.ralverio.android.sdk.core.callbacks.LokaliseCallback;
import co.ralverio.android.sdk.core.models.LokaliseLocale;
import co.ralverio.android.sdk.exceptions.LokaliseInitException;
import co.ralverio.android.sdk.library.PackageUtils;
import co.ralverio.android.sdk.library.TextUtils;
import co.ralverio.android.sdk.library.api.APIController;
import co.ralverio.android.sdk.library.api.callbacks.APICallback;
import co.ralverio.android.sdk.library.api.interfaces.HeaderProvider;
import co.ralverio.android.sdk.library.api.models.APIRequest;
import co.ralverio.android.sdk.library.api.models.APIResponse;
import co.ralverio.android.sdk.library.api.utils.ParseUtils;
import co.ralverio.android.sdk.utils.Installation;
import co.ralverio.android.sdk.utils.LokaliseUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Managed update, get translations and write them into database.
 * Provide different methods which allow get translation local.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class LokaliseSDK {

    static final public boolean DEBUG   = false;
    static final public boolean LOGGING = false;
    static final public String  TAG     = "LokaliseSDK";
    // When true, initData and updateTranslationsInternal stop early in any process whose name
    // differs from the main process.
    private static boolean crossProcessProtection = true;
    // Listeners told about each stored bundle; addCallback keeps duplicates out, and notification
    // iterates over a copy.
    private static List<LokaliseCallback> callbacks = new ArrayList<>();
    private static LokaliseSDK instance;
    // Becomes true only through checkForVectorCompat or setVectorCompatMode, and is read back
    // through getVectorCompatMode.
    private static boolean vectorCompatMode = false;  // Because of  VectorEnabledTintResources mess
    // Captured once, before any override reaches Locale.setDefault, so it and the two fields below
    // keep describing the device rather than the app's chosen locale.
    private static Locale defaultDeviceLocale;
    private static String defaultLocaleLanguage;
    private static String defaultLocaleRegion;
    LokaliseDBHelper     mDBHelper;
    LokalisePreferences   preferences;
    private String          apiKey       = null;
    private String          projectId    = null;
    // Installation id read in initData and sent with every request.
    private String          UID          = null;
    private APIController   apiController;
    private Context         context;
    // Read each time headers are built, so a change applies from the next request on.
    private static boolean  preRelease   = false;

    private LokaliseSDK(Context context) {
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }

        // Preferences must exist before the next three steps, which all read or write them.
        this.preferences = new LokalisePreferences(this.context);

        checkForApplicationUpdate(this.context);
        // Must run before refreshLocale, which may replace the JVM default locale with the saved
        // override.
        updateDefaultLocale();
        checkForVectorCompat();
        refreshLocale();
    }

    public static void setPreRelease(boolean enabled) {
        LokaliseSDK.preRelease = enabled;
    }

    public static void addCallback(LokaliseCallback callback) {
        // contains compares with equals, so registering the same listener twice leaves a single
        // entry.
        if (callbacks.contains(callback)) {
            return;
        }

        callbacks.add(callback);
    }

    public static void clearCallbacks() {
        callbacks.clear();
    }

    public static List<LokaliseLocale> getAvailableLocales() {
        // Throws the init exception if neither init nor getInstance(Context) has created the
        // instance yet.
        return getInstance().getDatabase().getAvailableLocales();
    }

    public static String getCurrentUUID() {
        LokaliseSDK sdk = getInstance();

        return Installation.id(sdk.context);
    }

    public static boolean getVectorCompatMode() {
        return vectorCompatMode;
    }

    public static void removeCallback(LokaliseCallback callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
    }

    public static void setLocale(String localeId) {
        // An empty region gives a language-only Locale, e.g. "fr" with "" becomes Locale "fr".
        getInstance().setLocaleInternal(localeId, "");
    }

    public static void setLocale(String localeId, String regionId) {
        getInstance().setLocaleInternal(localeId, regionId);
    }

    public static void updateTranslations() {
        getInstance().updateTranslationsInternal();
    }


    // The override is applied to the passed context before this.context is replaced, so the
    // caller's context is covered as well as the application context; the database helper then
    // receives the new context.
    public void updateContext(Context context) {
        this.refreshLocale(context);
        this.context = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        getDatabase().updateContext(this.context);
    }

    public LokaliseTranslationItem getTranslationInternal(int translationId, int languageId) {
        return getDatabase().getTranslation(translationId, languageId);
    }

    // Never creates the instance; use init or getInstance(Context) first.
    public static synchronized LokaliseSDK getInstance() {
        if (instance == null) {
            throw new LokaliseInitException("Lokalise SDK was not initialised! Please call LokaliseSDK.init(<apiKey>, <projectId>) first.");
        }
        return instance;
    }

    // Creates the instance without credentials, so no API controller exists and updates send
    // nothing until init is called.
    public static synchronized LokaliseSDK getInstance(Context context) {
        if (instance == null) {
            Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
            instance = new LokaliseSDK(appContext);
        }

        return instance;
    }

    // A repeated call keeps the existing instance but replaces the key and project id and reruns
    // initData, which sets up the API controller again.
    public static synchronized LokaliseSDK init(String apiKey, String projectId, Context context) {
        if (instance == null) {
            instance = new LokaliseSDK(context);
        }

        instance.initData(apiKey, projectId);

        return instance;
    }

    public static void setCrossProcessProtection(boolean enabled) {
        crossProcessProtection = enabled;
    }

    // Compares the app's version code string with the one stored. For example, stored "41" and
    // current "42" sets BUNDLE_ID to 0, stores "42" and clears translations, so the next update
    // cannot match the old bundle id unless the server reports version 0.
    private void checkForApplicationUpdate(Context context) {
        String currentAppBuild = PackageUtils.getApplicationVersionCode(context);
        String preferenceAppBuild = preferences.CURRENT_APP_BUILD.get();

        if (!currentAppBuild.equals(preferenceAppBuild)) {
            preferences.BUNDLE_ID.set(0L);
            preferences.CURRENT_APP_BUILD.set(currentAppBuild);

            getDatabase(context).clearTranslations();
        }
    }

    public static void checkForVectorCompat() {
        // When VectorEnabledTintResources would be used, the flag is recorded and AppCompat
        // loading of vectors from resources is switched off.
        if (VectorEnabledTintResources.shouldBeUsed()) {
            LokaliseSDK.setVectorCompatMode(true); // Because of  VectorEnabledTintResources mess
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);
        }
    }

    public static void setVectorCompatMode(boolean enabled) {
        LokaliseSDK.vectorCompatMode = enabled;
    }

    public LokaliseDBHelper getDatabase() {
        return getDatabase(context);
    }

    // Creates the helper lazily on first call; once it exists, the context argument is ignored.
    public LokaliseDBHelper getDatabase(Context context) {
        if (this.mDBHelper == null) {
            this.mDBHelper = new LokaliseDBHelper(context);
        }

        return this.mDBHelper;
    }

    private void initData(String apiKey, String projectId) {
        this.apiKey = apiKey;
        this.projectId = projectId;
        // Set before the process check, so getCurrentUUID-style data is available even in a
        // secondary process.
        this.UID = Installation.id(context);

        // Returning here leaves apiController unset in a secondary process;
        // updateTranslationsInternal makes the same check before it sends anything.
        if (isWrongProcess()) {
            return;
        }

        this.apiController = APIController.init(this.context);
        this.apiController.addEnvironment("Production", "https://ota.ralverio.co/v2.0");
        // getHeaders runs per request, so the current locale, BUNDLE_ID and prerelease flag
        // reflect state at that moment.
        this.apiController.setHeaderProvider(new HeaderProvider() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new ArrayMap<>();

                // Language plus region joined by "_", e.g. "en" and "US" give "en_US"; an empty
                // region leaves just "en".
                String defaultLocaleFull = defaultLocaleLanguage;
                if (!TextUtils.isStringEmpty(defaultLocaleRegion)) {
                    defaultLocaleFull += "_" + defaultLocaleRegion;
                }

                String appVersion = PackageUtils.getApplicationVersionCode(context);
                Locale currentLocale = context.getResources().getConfiguration().locale;
                String currentLocaleLanguage = currentLocale.getLanguage();
                String currentLocaleRegion = currentLocale.getCountry();
                String localeFull = currentLocaleLanguage;

                if (!TextUtils.isStringEmpty(currentLocaleRegion)) {
                    localeFull += "_" + currentLocaleRegion;
                }

                headers.put("X-Lokalise-Api-Key", apiKey);
                headers.put("X-Lokalise-Project-Id", projectId);
                // Tells the server which bundle is stored; it is 0 after a build change.
                headers.put("X-Lokalise-Current-Bundle", String.valueOf(preferences.BUNDLE_ID.get()));
                headers.put("X-Lokalise-Language", currentLocaleLanguage);
                headers.put("X-Lokalise-Region", currentLocaleRegion);
                headers.put("X-Lokalise-App-Language", localeFull);
                headers.put("X-Lokalise-Device-Language", defaultLocaleFull);
                headers.put("X-Lokalise-SDK-Build", String.valueOf(145));
                headers.put("X-Lokalise-App-Build", appVersion);
                headers.put("X-Lokalise-UID", UID);

                if (preRelease) {
                    headers.put("X-Lokalise-Prerelease", "1");
                }

                // Semicolon-separated agent string: name, build, platform, package, version code,
                // locale, model with device in parentheses, then OS release with API level, e.g.
                // "...; com.example.app; 42; en_US; Model (device); 9 (28);".
                StringBuilder builder = new StringBuilder();
                builder.append("Lokalise SDK; ");  // SDK name
                builder.append(145);  // SDK build
                builder.append("; Android; ");

                builder.append(context.getPackageName());  // Package name
                builder.append("; ");

                builder.append(appVersion);  // App version code
                builder.append("; ");

                builder.append(currentLocale.toString());  // Locale
                builder.append("; ");

                builder.append(Build.MODEL);  // Device model
                builder.append(" (");

                builder.append(Build.DEVICE);  // Device id
                builder.append("); ");

                builder.append(Build.VERSION.RELEASE);
                builder.append(" (");

                builder.append(Build.VERSION.SDK_INT);
                builder.append(");");

                headers.put("User-Agent", builder.toString());

                return headers;
            }
        });
    }

    /**
     * Checks whether the current running process differs from the application's main process.
     *
     * @return True if cross process protection is on and the running process is not the main process
     */
    public boolean isWrongProcess() {
        // With protection off every process counts as the right one.
        if (crossProcessProtection) {
            String myProcess = LokaliseUtils.getCurrentProcessName(context);
            String mainProcess = LokaliseUtils.getMainProcessName(context);

            // Process names may be unavailable; treat that as the right process
            if (TextUtils.isStringEmpty(myProcess) || TextUtils.isStringEmpty(mainProcess)) {
                return false;
            }

            // For example, current "com.example.app:remote" against main "com.example.app" counts
            // as the wrong process.
            if (!myProcess.equals(mainProcess)) {
                return true;
            }
        }

        return false;
    }

    private void refreshLocale() {
        refreshLocale(context);
    }

    private void refreshLocale(Context context) {
        // Values saved by setLocaleInternal; an empty language means no override and nothing is
        // changed.
        String languageId = preferences.LANG_OVERRIDE.get();
        String regionId = preferences.LANG_OVERRIDE_COUNTRY.get();

        if (!TextUtils.isStringEmpty(languageId)) {
            setLocaleInternal(context, languageId, regionId);
        }
    }

    private void setLocaleForContext(Context context, String localeId, String regionId) {
        // A null or empty language does nothing, so a failed lookup never sets a blank locale.
        if (context == null || localeId == null || TextUtils.isStringEmpty(localeId)) {
            return;
        }

        // regionId may be empty, which produces a language-only locale.
        Locale currentLocale = new Locale(localeId, regionId);

        // Does nothing after the first capture; it runs before setDefault so the device locale is
        // recorded before being replaced.
        updateDefaultLocale();
        
        Locale.setDefault(currentLocale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // From API 17 the locale is set through setLocale on the resources' configuration; older
        // versions assign the field and push it with updateConfiguration and the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(currentLocale);
            context.createConfigurationContext(configuration);
        } else {
            configuration.locale = currentLocale;
            resources.updateConfiguration(configuration, metrics);
        }
    }

    private void setLocaleInternal(String localeId, String regionId) {
        setLocaleInternal(context, localeId, regionId);
    }

    private void setLocaleInternal(Context context, String localeId, String regionId) {
        if (TextUtils.isStringEmpty(localeId)) {
            return;
        }

        // Saved before anything is applied, so the next construction or updateContext reapplies
        // the same override through refreshLocale.
        preferences.LANG_OVERRIDE.set(localeId);
        preferences.LANG_OVERRIDE_COUNTRY.set(regionId);

        // In any case update the passed context first
        if (context != null) {
            // The passed context may be an activity, whose resources differ from the
            // application's, so both are updated.
            setLocaleForContext(context, localeId, regionId);
        }

        // Also update the application context
        if (context.getApplicationContext() != null) {
            setLocaleForContext(context.getApplicationContext(), localeId, regionId);
        }
    }

    private void updateDefaultLocale() {
        // Only the first call captures the locale; later calls leave the device values unchanged.
        if (defaultDeviceLocale == null) {
            defaultDeviceLocale = Locale.getDefault();

            if (defaultDeviceLocale != null) {
                defaultLocaleLanguage = defaultDeviceLocale.getLanguage();
                defaultLocaleRegion = defaultDeviceLocale.getCountry();
            }
        }
    }

    private void updateTranslationsFromS3(String url, final long bundleId) {
        // The bundle file is fetched with a plain GET, and its body is parsed as a JSON list of
        // languages.
        APIRequest request = new APIRequest(url, "", APIRequest.Method.GET);

        APIController.getInstance().makeRequest(request, new APICallback() {
            @Override
            public void onSuccess(APIRequest request, APIResponse response) {
                super.onSuccess(request, response);
                Type type = new TypeToken<List<Translations.TranslationLanguage>>() {}.getType();
                List<Translations.TranslationLanguage> langs = (List<Translations.TranslationLanguage>) ParseUtils.getModelFromJSON(response.getResponseText(), type);

                // Unparseable content ends silently and keeps the stored bundle id, so the next
                // update tries again.
                if (langs == null) {
                    return;
                }

                // BUNDLE_ID only advances when the database reports a change, so a write that
                // changes nothing leaves the old id in place.
                boolean updated = getDatabase().updateTranslations(langs);

                if (updated) {
                    // Remember new bundle
                    long oldId = preferences.BUNDLE_ID.get();
                    // The old id is read before the overwrite so the broadcast and callbacks
                    // receive both, e.g. old 6 and new 7.
                    preferences.BUNDLE_ID.set(bundleId);

                    if (context != null) {
                        // Receivers get the old and new bundle ids as long extras.
                        Intent intent = new Intent("co.ralverio.android.sdk.TRANSLATIONS_UPDATED");
                        intent.putExtra("bundle_version_old", oldId);
                        intent.putExtra("bundle_version_new", bundleId);

                        context.sendBroadcast(intent);
                    }

                    if (callbacks.isEmpty()) {
                        return;
                    }

                    // Iterating over a copy lets callbacks remove listeners while being notified;
                    // the contains check skips listeners that an earlier callback removed.
                    ArrayList<LokaliseCallback> tempCallbacks = new ArrayList<>(callbacks);

                    for (LokaliseCallback callback : tempCallbacks) {
                        if (callbacks.contains(callback)) {
                            callback.onTranslationsUpdated(oldId, bundleId);
                        }
                    }

                    tempCallbacks.clear();
                }
            }
        });
    }

    private void updateTranslationsInternal() {
        if (isWrongProcess()) {
            return;
        }

        // Blank or whitespace-only credentials only log a warning and send no request.
        if (apiKey == null || apiKey.trim().isEmpty()) {
            Log.w(TAG, "API key is empty! Aborting update.");
            return;
        }

        if (projectId == null || projectId.trim().isEmpty()) {
            Log.w(TAG, "Project id is empty! Aborting update.");
            return;
        }

        // The header provider adds credentials and the current bundle id; the reply names the
        // newest bundle version and file.
        APIController.getInstance().makeRequest(Translations.GET_TRANSLATIONS, new APICallback<Translations.TranslationResponse>() {
            @Override
            public void onSuccess(APIRequest request, APIResponse<Translations.TranslationResponse> response) {
                super.onSuccess(request, response);
                try {
                    Translations.TranslationResponse model = response.getModel();

                    // Only continues when the reply has no error and names a bundle.
                    if (model.error == null) {
                        if (model.bundle != null) {
                            // The version must be numeric; anything else throws
                            // NumberFormatException, which the catch below prints, ending the
                            // update.
                            long bundleId = Long.parseLong(model.bundle.version);

                            // For example, stored 7 and server "7" means the bundle is current and
                            // nothing is downloaded.
                            if (preferences.BUNDLE_ID.get() == bundleId) {
                                return;
                            }

                            updateTranslationsFromS3(model.bundle.file, bundleId);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a missing model, is printed and swallowed, so callers
                    // get no signal and the stored bundle id is kept.
                    e.printStackTrace();
                }
            }
        });
    }

}
