/*
 * Drives LokaliseSDK end to end against a local TranslationServer. setUp clears the SDK's
 * singletons by reflection and starts the server. Each test calls initSdk to route APIController
 * to server.url(), runs an update, and checks what was stored, broadcast and returned. Answers
 * arrive on a background thread, so tests wait with waitFor, or with drainRequests when nothing
 * observable should change. tearDown stops the server, clears the singletons again and restores
 * the JVM default locale.
 */
package co.ralverio.android.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import co.ralverio.android.sdk.api.Translations;
import co.ralverio.android.sdk.core.LokaliseContextWrapper;
import co.ralverio.android.sdk.core.LokalisePreferences;
import co.ralverio.android.sdk.core.models.LokaliseLocale;
import co.ralverio.android.sdk.exceptions.LokaliseInitException;
import co.ralverio.android.sdk.library.api.APIController;
import co.ralverio.android.sdk.library.api.HTTPRequestController;
import co.ralverio.android.sdk.library.api.callbacks.APICallback;
import co.ralverio.android.sdk.library.api.models.APIRequest;
import co.ralverio.android.sdk.library.api.models.APIResponse;
import co.ralverio.android.sdk.library.databases.MainDatabase;
import co.ralverio.android.sdk.utils.Installation;

import com.zaltalia.R;
import com.zaltalia.data.LocalizedStrings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.TranslationServer;

/**
 * The SDK against the stand-in translation server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LokaliseSDKTest {
    private static final String ENVIRONMENT = "Stand-in";

    private Application app;
    private TranslationServer server;
    private Locale defaultLocale;

    @Before
    public void setUp() throws Exception {
        // Kept so tearDown can put the JVM default locale back in case a test's setLocale calls
        // changed it.
        defaultLocale = Locale.getDefault();
        resetSdk();
        LokaliseSDK.setCrossProcessProtection(false);
        app = RuntimeEnvironment.getApplication();
        server = new TranslationServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        resetSdk();
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void updateTranslationsStoresBundleBroadcastsAndCallsBack() {
        initSdk();
        List<long[]> calls = new ArrayList<>();
        LokaliseSDK.addCallback((oldId, newId) -> calls.add(new long[]{oldId, newId}));

        LokaliseSDK.updateTranslations();
        // waitFor idles the main looper and sleeps until the first call is recorded, failing after
        // 10 seconds.
        waitFor(() -> !calls.isEmpty());

        long version = Long.parseLong(server.version());
        // With no bundle stored yet, the old id is 0. The new id is the server's version string
        // parsed as a long, and the same value must be persisted in preferences.
        assertArrayEquals(new long[]{0, version}, calls.get(0));
        assertEquals(version, new LokalisePreferences(app).BUNDLE_ID.get());
        // translation reads the stored rows directly by language, independent of the current
        // locale.
        assertEquals("Teilen", translation(R.string.share, "de"));
        assertEquals("Invite a friend", translation(R.string.refer_a_friend, "en"));

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent broadcast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("co.ralverio.android.sdk.TRANSLATIONS_UPDATED", broadcast.getAction());
        assertEquals(0L, broadcast.getLongExtra("bundle_version_old", -1));
        assertEquals(version, broadcast.getLongExtra("bundle_version_new", -1));
        // Checks that the project id given to init is sent with the request in this header.
        assertEquals("test-project", server.lastHeader("X-Lokalise-Project-Id"));
    }

    @Test
    public void secondUpdateWithSameBundleDownloadsNothing() {
        initSdk();
        // The first update downloads the bundle; the callback is registered only afterwards, so it
        // sees just the second update.
        updateAndWait();
        List<long[]> calls = new ArrayList<>();
        LokaliseSDK.addCallback((oldId, newId) -> calls.add(new long[]{oldId, newId}));

        LokaliseSDK.updateTranslations();
        // No callback is expected here, so there is nothing to wait for; drainRequests instead
        // waits until the update request and any it triggered have been answered.
        drainRequests();

        // The second request reports the stored version as its current bundle, and the server
        // still counts a single bundle download, the one from updateAndWait.
        assertEquals(server.version(), server.lastHeader("X-Lokalise-Current-Bundle"));
        assertEquals(1, server.bundleDownloads());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void setLocaleSwitchesLocalizedStringsLanguage() {
        initSdk();
        updateAndWait();
        LocalizedStrings strings = new LocalizedStrings(app);

        LokaliseSDK.setLocale("de");
        assertEquals("Freunde einladen", strings.getLocalizedString(R.string.refer_a_friend));

        LokaliseSDK.setLocale("en");
        assertEquals("Invite a friend", strings.getLocalizedString(R.string.refer_a_friend));
    }

    @Test
    public void availableLocalesListTheBundlesLanguages() {
        initSdk();
        updateAndWait();

        Set<String> languages = new HashSet<>();
        for (LokaliseLocale locale : LokaliseSDK.getAvailableLocales()) {
            languages.add(locale.language);
        }

        assertEquals(new HashSet<>(Arrays.asList("en", "de")), languages);
    }

    @Test
    public void keyWithoutTranslationFallsBackToAppString() {
        initSdk();
        updateAndWait();
        LokaliseSDK.setLocale("de");

        // dialog_ok is expected to come back as the app's own resource string, read straight from
        // the Application.
        assertEquals(app.getString(R.string.dialog_ok), new LocalizedStrings(app).getLocalizedString(R.string.dialog_ok));
    }

    @Test
    public void wrappedContextGivesTranslationsAndAppStrings() {
        initSdk();
        updateAndWait();
        LokaliseSDK.setLocale("de");

        Context context = LokaliseContextWrapper.wrap(app);

        assertEquals("Teilen", context.getString(R.string.share));
        // The format argument is applied to the translated pattern, so Montag appears inside the
        // German text.
        assertEquals("Heute, Montag", context.getString(R.string.today, "Montag"));
        assertEquals(app.getString(R.string.dialog_ok), context.getString(R.string.dialog_ok));
    }

    @Test
    public void getInstanceBeforeInitThrows() {
        assertThrows(LokaliseInitException.class, LokaliseSDK::getInstance);
    }

    @Test
    public void changedAppVersionCodeClearsTranslations() throws Exception {
        initSdk();
        updateAndWait();
        LocalizedStrings strings = new LocalizedStrings(app);
        assertEquals("Invite a friend", strings.getLocalizedString(R.string.refer_a_friend));

        // The app is updated: a new process starts the SDK again with a new version code.
        setStatic(LokaliseSDK.class, "instance", null);
        // Raises the installed package's versionCode by one through the shadow PackageManager, so
        // the next init sees a different version code from the one that stored the bundle.
        PackageManager packageManager = app.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(app.getPackageName(), 0);
        info.versionCode = info.versionCode + 1;
        shadowOf(packageManager).installPackage(info);
        initSdk();

        // After the version change no locales remain and the stored bundle id is back to 0. The
        // LocalizedStrings created earlier now returns the app's own string.
        assertTrue(LokaliseSDK.getAvailableLocales().isEmpty());
        assertEquals(0L, new LokalisePreferences(app).BUNDLE_ID.get());
        assertEquals(app.getString(R.string.refer_a_friend), strings.getLocalizedString(R.string.refer_a_friend));
    }

    private void initSdk() {
        // init comes first; the APIController calls that follow send later requests to the local
        // server's URL.
        LokaliseSDK.init("test-api-key", "test-project", app);
        APIController.getInstance().addEnvironment(ENVIRONMENT, server.url());
        APIController.getInstance().setEnvironment(ENVIRONMENT);
    }

    private void updateAndWait() {
        LokaliseSDK.updateTranslations();
        // Waits for the stored bundle id to reach the server's version instead of a callback, so
        // callers need no callback of their own.
        waitFor(() -> new LokalisePreferences(app).BUNDLE_ID.get() == Long.parseLong(server.version()));
    }

    private String translation(int resourceId, String language) {
        // Looks up the stored id for the language, then reads the row for the resource by that id,
        // bypassing the current locale.
        int languageId = LokaliseSDK.getInstance().getDatabase().getLanguageId(language, "");
        return LokaliseSDK.getInstance().getTranslationInternal(resourceId, languageId).value;
    }

    /**
     * Requests run one after another, so once a request made now has been answered, every earlier
     * one has been handled; doing it twice also covers requests that their callbacks made.
     */
    private void drainRequests() {
        for (int i = 0; i < 2; i++) {
            AtomicBoolean done = new AtomicBoolean();
            // GET_TRANSLATIONS serves only as a probe. Just onSuccess marks it done, so a probe
            // that does not succeed ends in waitFor's timeout.
            APIController.getInstance().makeRequest(Translations.GET_TRANSLATIONS, new APICallback() {
                @Override
                public void onSuccess(APIRequest request, APIResponse response) {
                    done.set(true);
                }
            });
            waitFor(done::get);
        }
    }

    /**
     * Runs the main looper until the condition holds; requests answer on a background thread.
     */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for the translation server");
            }
            // Idling runs work posted to the main looper; the 10 ms sleep gives the background
            // thread time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The SDK and its controllers are singletons; each test starts without them.
     */
    private static void resetSdk() throws Exception {
        // Otherwise the callbacks registered by one test would still be held when the next test
        // updates.
        LokaliseSDK.clearCallbacks();
        setStatic(LokaliseSDK.class, "instance", null);
        setStatic(LokaliseSDK.class, "defaultDeviceLocale", null);
        setStatic(LokaliseSDK.class, "preRelease", false);
        setStatic(Installation.class, "sID", null);

        Field controller = APIController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        Object apiController = controller.get(null);
        if (apiController != null) {
            Field executor = APIController.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(apiController)).shutdownNow();
            controller.set(null, null);
        }
        setStatic(HTTPRequestController.class, "instance", null);

        Field database = MainDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        // The open database is closed before the field is cleared, so the next init opens its own
        // instance.
        if (database.get(null) != null) {
            ((MainDatabase) database.get(null)).close();
            database.set(null, null);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
