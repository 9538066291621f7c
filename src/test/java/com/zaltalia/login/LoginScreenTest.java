/*
 * Exercises LoginActivity against the backend: open builds the real intent through
 * LoginActivity.launch, logInWith fills both fields and clicks, and snackbarText waits for the
 * design library's snackbar. The error cases point the app at local HttpServer instances, one that
 * answers every request with 503 and a given JSON body and a proxy that forwards to the backend
 * and inserts a message. loggedIn reads the auth state from the app's TokenStore. On first start a
 * login opens MainActivity; otherwise it only closes the screen.
 */
package com.zaltalia.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b.b.a.c.b_2;

import com.sun.net.httpserver.HttpServer;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.data.TokenStore;
import com.zaltalia.main.MainActivity;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen against the stand-in backend. */
public class LoginScreenTest extends StandInTest {

    /** Opened the way the intro pages (firstStart) or other screens open it. */
    private static LoginActivity open(boolean firstStart) {
        // A plain Activity serves as caller, because launch starts the login screen from it; the
        // started intent is taken from its shadow and used to build the real LoginActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.launch(caller, b_2.d(), firstStart);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void logInWith(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.login_user_email)).setText(email);
        ((EditText) activity.findViewById(R.id.login_user_pass)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    private static String snackbarText(LoginActivity activity) {
        // The snackbar view exists only once the snackbar is shown, hence the wait.
        waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static boolean loggedIn() {
        return AppParts.tokenStore().getAuthState().blockingGet() == TokenStore.AuthState.LOGGED_IN;
    }

    @Test
    public void seededMemberLogsInOnFirstStartAndReachesTheMainScreen() {
        LoginActivity activity = open(true);
        // The loader is hidden before any login is attempted.
        assertEquals(View.GONE, activity.findViewById(R.id.login_loader).getVisibility());

        logInWith(activity, EMAIL, PASSWORD);

        // A first-start login opens MainActivity, finishes the login screen and stores
        // first_start_v2 as false; the read defaults to true, so the false must have been written.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(loggedIn());
        assertFalse(app().getSharedPreferences("prefs", 0).getBoolean("first_start_v2", true));
    }

    @Test
    public void loginOverAnotherScreenOnlyCloses() {
        LoginActivity activity = open(false);

        logInWith(activity, EMAIL, PASSWORD);

        // Opened from another screen, the login only finishes, and no activity is started.
        waitUntil(activity::isFinishing);
        assertTrue(loggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyEmailOrPasswordShowsTheInputError() {
        LoginActivity activity = open(false);
        String wrongInput = activity.getString(R.string.login_msg_wrong_input);

        // An empty email shows the wrong-input text in the snackbar and as the password field's
        // error.
        logInWith(activity, "", PASSWORD);
        assertEquals(wrongInput, snackbarText(activity));
        assertEquals(wrongInput, ((EditText) activity.findViewById(R.id.login_user_pass)).getError().toString());

        // An empty password shows the same text, and the screen stays with no member logged in.
        logInWith(activity, EMAIL, "");
        settle();
        assertEquals(wrongInput, snackbarText(activity));
        assertFalse(activity.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        LoginActivity activity = open(false);

        // A password the server refuses shows the same wrong-input text as empty fields, and the
        // loader is hidden again.
        logInWith(activity, EMAIL, "Sunset-2024");

        assertEquals(activity.getString(R.string.login_msg_wrong_input), snackbarText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.login_loader).getVisibility());
        assertFalse(activity.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void otherServerErrorsShowTheServersMessage() throws Exception {
        // The message under the "*" key is shown as it is.
        assertEquals("Down for maintenance", messageOfALoginAnswered("{\"errors\":{\"*\":[\"Down for maintenance\"]}}"));
    }

    @Test
    public void anErrorOfSeveralFieldsShowsTheMessageOfOne() throws Exception {
        // With two field keys, either message is accepted, so the test does not depend on which
        // one the app picks.
        String shown = messageOfALoginAnswered("{\"errors\":{\"username\":[\"Unknown\"],\"password\":[\"Too short\"]}}");

        assertTrue(shown, List.of("Unknown", "Too short").contains(shown));
    }

    /** The snackbar of a login that a server answers with 503 and that error body; the screen stays. */
    private String messageOfALoginAnswered(String error) throws Exception {
        // Port 0 lets the system pick a free loopback port, which getAddress().getPort() then
        // reads back.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            byte[] body = error.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Every path gets 503 with the body's byte length as the content length.
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        down.start();
        try {
            // The app is pointed at this server before the screen is opened.
            pointAt("http://127.0.0.1:" + down.getAddress().getPort());
            LoginActivity activity = open(false);

            logInWith(activity, EMAIL, PASSWORD);

            String shown = snackbarText(activity);
            assertFalse(activity.isFinishing());
            return shown;
        } finally {
            // stop(0) in the finally frees the port even when an assertion fails.
            down.stop(0);
        }
    }

    @Test
    public void membershipMessageIsShownAndClosingItEndsTheLogin() throws Exception {
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The proxy forwards the method, the first value of each header and any body to the
        // backend under the same URI.
        proxy.createContext("/", exchange -> {
            HttpURLConnection forward = (HttpURLConnection) new URL(backend.url() + exchange.getRequestURI()).openConnection();
            forward.setRequestMethod(exchange.getRequestMethod());
            exchange.getRequestHeaders().forEach((name, values) -> forward.setRequestProperty(name, values.get(0)));
            byte[] sent = exchange.getRequestBody().readAllBytes();
            if (sent.length > 0) {
                forward.setDoOutput(true);
                forward.getOutputStream().write(sent);
            }
            int code = forward.getResponseCode();
            // Codes of 400 and above are read from the error stream, since HttpURLConnection's
            // getInputStream throws for them. A "message" field is inserted before
            // "missing_payment_method":false; without that text in the answer, nothing is
            // inserted.
            String body = new String((code < 400 ? forward.getInputStream() : forward.getErrorStream()).readAllBytes(),
                    StandardCharsets.UTF_8).replace("\"missing_payment_method\":false",
                    "\"message\":\"Your membership pauses in May\",\"missing_payment_method\":false");
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The edited body goes back with the backend's status code and its new length.
            exchange.sendResponseHeaders(code, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        proxy.start();
        try {
            pointAt("http://127.0.0.1:" + proxy.getAddress().getPort());
            LoginActivity activity = open(false);

            logInWith(activity, EMAIL, PASSWORD);

            // The message appears in a dialog; the login screen stays open until the dialog is
            // dismissed, then finishes.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog message = ShadowDialog.getLatestDialog();
            assertEquals("Your membership pauses in May",
                    ((TextView) message.findViewById(android.R.id.message)).getText().toString());
            assertFalse(activity.isFinishing());
            message.dismiss();
            settle();
            assertTrue(activity.isFinishing());
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void networkErrorOffersARetryOfTheLogin() throws Exception {
        // pointAtNoServer gives a port with nothing listening, so the login fails with the retry
        // snackbar.
        int port = pointAtNoServer();
        LoginActivity activity = open(false);
        logInWith(activity, EMAIL, PASSWORD);
        assertEquals(activity.getString(R.string.snack_network_retry), snackbarText(activity));

        // A BackendServer is then started on that same port, and the snackbar action retries the
        // login, which succeeds and closes the screen.
        BackendServer late = new BackendServer().start(port);
        try {
            activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
            waitUntil(activity::isFinishing);
            assertTrue(loggedIn());
        } finally {
            late.stop();
        }
    }

    @Test
    public void passwordRecoveryOpensTheRecoveryPage() {
        LoginActivity activity = open(false);

        activity.findViewById(R.id.login_forgot_pw).performClick();

        // The recovery link opens the backend's /web/password/forgot page with ACTION_VIEW.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.url() + "/web/password/forgot", browser.getDataString());
    }

    @Test
    public void toggleShowsThePasswordAndHidesItAgain() {
        LoginActivity activity = open(false);
        EditText password = activity.findViewById(R.id.login_user_pass);
        // The password starts hidden behind a transformation method; the first toggle clears it
        // and the second sets one again.
        assertTrue(password.getTransformationMethod() != null);

        activity.findViewById(R.id.login_user_pass_visibility).performClick();
        settle();
        assertNull(password.getTransformationMethod());

        activity.findViewById(R.id.login_user_pass_visibility).performClick();
        settle();
        assertTrue(password.getTransformationMethod() != null);
    }
}
