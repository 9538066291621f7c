/*
 * Checks the debug screen reached from the main drawer. In a debuggable app it opens with the
 * custom environment pointing at the test backend. Saving a new environment changes where the next
 * API request and the drawer's web links go. A second local HTTP server records every request it
 * receives and answers 503, so any request routed there shows up in otherRequests.
 */
package com.zaltalia.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sun.net.httpserver.HttpServer;
import com.zaltalia.DebugActivity;
import com.zaltalia.R;
import com.zaltalia.di.EnvironmentConfig;
import com.zaltalia.views.NavigationDrawer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DebugSwitchTest extends MainScreenTestBase {

    /** A second server that only notes the requests it gets (and refuses them). */
    private HttpServer other;
    /**
     * Thread-safe because the server's handler adds entries on its own thread while the test
     * thread reads them.
     */
    private final List<String> otherRequests = new CopyOnWriteArrayList<>();

    @Before
    public void startOtherServer() throws IOException {
        // Port 0 lets the system pick a free loopback port; the chosen port is read back later via
        // getAddress.
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            otherRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A response length of -1 sends no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        other.start();
    }

    @After
    public void stopOtherServer() {
        other.stop(0);
    }

    @Test
    public void switchChangesTheServerTheNextRequestGoesTo() {
        // The flag is set before MainActivity launches; DrawerTest shows the debug item hidden
        // without it.
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = launchMain();
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        drawer.getMenu().performIdentifierAction(R.id.nav_debug_mode, 0);
        Intent debugIntent = nextStarted(main);

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, debugIntent).setup().get();
        RadioGroup environments = debug.findViewById(R.id.debug_environment);
        // Each radio button carries its Environment as its tag, so the checked button's tag names
        // the active environment.
        assertEquals(EnvironmentConfig.Environment.CUSTOM,
                debug.findViewById(environments.getCheckedRadioButtonId()).getTag());
        assertEquals(backend.url(), ((EditText) debug.findViewById(R.id.debug_custom_url)).getText().toString());

        String otherUrl = "http://127.0.0.1:" + other.getAddress().getPort();
        ((EditText) debug.findViewById(R.id.debug_custom_url)).setText(otherUrl);
        ((EditText) debug.findViewById(R.id.debug_custom_web_url)).setText(otherUrl + "/site/");
        debug.findViewById(R.id.debug_save).performClick();
        assertTrue(debug.isFinishing());

        // Only the token request may reach the other server, which shows the saved URL takes
        // effect without restarting MainActivity.
        main.tokenStore.login(EMAIL, PASSWORD).blockingGet();
        assertEquals(List.of("POST /api/v4/auth/token"), otherRequests);
        drawer.getMenu().performIdentifierAction(R.id.nav_faq, 0);
        // The custom web URL keeps its path, so the FAQ link becomes that base plus faq.
        assertEquals(otherUrl + "/site/faq", nextStarted(main).getDataString());
    }

    @Test
    public void switchToAFixedEnvironmentLeavesTheCustomServer() {
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = launchMain();
        ((NavigationDrawer) main.findViewById(R.id.main_nav_drawer)).getMenu().performIdentifierAction(R.id.nav_debug_mode, 0);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, nextStarted(main)).setup().get();
        RadioGroup environments = debug.findViewById(R.id.debug_environment);
        // Clicks the button whose tag is STAGE; reference comparison works because the tags hold
        // enum constants.
        for (int i = 0; i < environments.getChildCount(); i++) {
            RadioButton button = (RadioButton) environments.getChildAt(i);
            if (button.getTag() == EnvironmentConfig.Environment.STAGE) {
                button.performClick();
            }
        }
        debug.findViewById(R.id.debug_save).performClick();

        ((NavigationDrawer) main.findViewById(R.id.main_nav_drawer)).getMenu().performIdentifierAction(R.id.nav_faq, 0);
        // Picking a fixed environment replaces the custom web base with that environment's own web
        // base.
        assertEquals("https://www-staging.fitness.example/faq", nextStarted(main).getDataString());
    }
}
