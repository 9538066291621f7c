/*
 * Drives sign-up through WebActivity against the test backend. The first test takes the URL the
 * web view loaded and fetches that page over real HTTP. It posts the form it finds there, pulls
 * the token JSON the answer page passes to onTokenReceived, and hands it to the bridge the
 * fragment registered as "app". It then checks that MainActivity starts on a cleared task,
 * WebActivity finishes, and the token store holds the handed-back access token. The second test
 * hands a rejected value to the same bridge and checks that nothing changes.
 */
package com.zaltalia.login;

import android.content.Intent;
import android.webkit.WebView;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up on the web page in WebActivity; the page hands the token back to the app. */
public class SignUpTest extends StandInTest {

    /**
     * A null form sends a GET; otherwise setDoOutput plus writing the body turns the request into
     * a urlencoded POST.
     */
    private static String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for status 400 and above, so those answers are read from the error
        // stream and still come back as text for assertion messages.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    /** What the web view's JavaScript would do: call the interface the fragment added. */
    private static void handBack(WebView web, String tokenJson) {
        ((WebFragment.TokenBridge) shadowOf(web).getJavascriptInterface("app")).onTokenReceived(tokenJson);
        // Runs after the bridge call so that work it queued has a chance to run before the caller
        // asserts.
        settle();
    }

    @Test
    public void signUpOnTheWebPageLogsInWithTheHandedBackToken() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webFragment);
        String signUpUrl = shadowOf(web).getLastLoadedUrl();
        // The activity must load the sign-up path with noheader=1 and the client id as query
        // parameters, exactly in this form.
        assertEquals(backend.url() + "/web/signup?noheader=1&client_id=YOUR_CLIENT_ID", signUpUrl);

        // The form's action is taken from the HTML by regex; it is appended to the backend URL
        // below, so it must be a path.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(fetch(signUpUrl, null));
        assertTrue(action.find());
        String answer = fetch(backend.url() + action.group(1), "email=lena.hoff%40example.com&password=Morning-2024");
        // The lazy group captures the object literal inside onTokenReceived(JSON.stringify(...));
        // passing the answer as the message shows the page if the match fails.
        Matcher token = Pattern.compile("onTokenReceived\\(JSON.stringify\\((.*?)\\)\\);").matcher(answer);
        assertTrue(answer, token.find());
        handBack(web, token.group(1));

        // Success must start MainActivity with FLAG_ACTIVITY_CLEAR_TASK and finish WebActivity, so
        // back does not return to the sign-up page.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        TokenStore tokenStore = activity.sessionStore;
        assertEquals(TokenStore.AuthState.LOGGED_IN, tokenStore.getAuthState().blockingGet());
        // The stored token must equal data.access_token from the very JSON handed to the bridge.
        String handedBack = new JSONObject(token.group(1)).getJSONObject("data").getString("access_token");
        assertEquals(handedBack, tokenStore.getValidAccessToken().blockingGet().result());
        // the backend takes the new account's token for member requests
        assertTrue(AppParts.userStore().firstUserEvent().blockingGet() instanceof MembersResult.ValueLoaded);
    }

    @Test
    public void anUnreadableHandBackKeepsTheUserOnThePage() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        // A hand-back with only data.access_token does not count as a login: no activity starts,
        // the activity stays, and the store stays logged out.
        handBack(activity.findViewById(R.id.webFragment), "{\"data\":{\"access_token\":\"at-1\"}}");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(TokenStore.AuthState.LOGGED_OUT, activity.sessionStore.getAuthState().blockingGet());
    }
}
