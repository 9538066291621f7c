package com.zaltalia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.api.ApiResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app against the stand-in backend in stubs/: the app's own custom-environment setting
 * points it at the server on 127.0.0.1 before anything is requested.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    public static final String EMAIL = "anna.berger@example.com";
    public static final String PASSWORD = "Sunrise-2024";

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendServer().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        pointAt(backend.url());
    }

    /** Dexter keeps its one permission request in a static; each test is a new process. */
    @Before
    public void forgetPermissionRequest() throws ReflectiveOperationException {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static USCApp app() {
        return (USCApp) RuntimeEnvironment.getApplication();
    }

    /** Writes the environment switch the app reads (di/EnvironmentConfig) into its preferences. */
    public static void pointAt(String serverUrl) {
        SharedPreferences prefs = app().getSharedPreferences("prefs", 0);
        prefs.edit()
                .putString("KEY_ENVIRONMENT", "CUSTOM")
                .putString("KEY_ENVIRONMENT_CUSTOM_URL", serverUrl)
                .putString("KEY_ENVIRONMENT_CUSTOM_WEB_URL", serverUrl + "/web/")
                .commit();
    }

    /** The text of the TextView with the id below root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with the id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Points the app at a free port of this machine, where no server answers yet, and returns it. */
    public static int pointAtNoServer() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            pointAt("http://127.0.0.1:" + free.getLocalPort());
            return free.getLocalPort();
        }
    }

    /** The rows of the list as its adapter binds them that hold the view rowId; none while it is hidden. */
    protected static List<View> boundRows(RecyclerView list, int rowId) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null || list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(rowId) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /** Logs the seeded member in through the app's own TokenStore. */
    protected static void logIn() {
        TokenStore tokenStore = app().trackingManager;
        ApiResult<?> result = tokenStore.login(EMAIL, PASSWORD).blockingGet();
        assertTrue("login: " + result.error(), result.successful());
    }

    /** Runs the main looper and lets background requests finish until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 10, ShadowLooper::idleMainLooper);
    }

    /** Runs step (which runs the main looper) and lets background requests finish until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition, int seconds, Runnable step) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + seconds + " s");
            }
            sleep(20);
        }
    }

    /** Runs the main looper until it has stayed idle for a while (background requests included). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 10; i++) {
            boolean idle = ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            quiet = idle ? quiet + 1 : 0;
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
