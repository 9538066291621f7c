/*
 * Sends one HTTP call described by an APIRequest over HttpURLConnection and turns the reply into
 * an HTTPResponse. A process-wide singleton must be created with init before getInstance is used.
 * Its authenticator, header provider and 202 key are set once and shared by every request.
 * doRequest builds the URL, adds headers, writes any POST body, then reads the body and the
 * status. It reissues itself recursively in three cases: a one-time server clock resync on certain
 * error codes, queued (202) replies after a pause, and socket timeouts with growing timeouts.
 * Logging is gated by a debug preference.
 */
package co.ralverio.android.sdk.library.api;

import android.content.Context;
import android.util.Log;

import co.ralverio.android.sdk.library.ErrorUtils;
import co.ralverio.android.sdk.library.TextUtils;
import co.ralverio.android.sdk.library.api.callbacks.HTTPResponse;
import co.ralverio.android.sdk.library.api.debug.DebugPreferences;
import co.ralverio.android.sdk.library.api.interfaces.Authenticator;
import co.ralverio.android.sdk.library.api.interfaces.HeaderProvider;
import co.ralverio.android.sdk.library.api.interfaces.WSSEAuthenticator;
import co.ralverio.android.sdk.library.api.models.APIRequest;
import co.ralverio.android.sdk.library.api.models.data.APIObject;
import co.ralverio.android.sdk.library.api.utils.ParseUtils;
import co.ralverio.android.sdk.library.api.utils.URLUtils;
import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

public class HTTPRequestController {
    /* Properties **********************************************************************************/
//CONSTANTS
    public final static String PREFERENCE_NAME = "http_controller";
    /**
     * Log tag prefix; each log line's tag also carries the request's method URL and short UID, so
     * the lines of one request can be told apart.
     */
    private static final String TAG = "HTTPRequest";

//CONTEXT
    private Context mContext;

//VARIABLES
    APIPreferences Preferences;
    /**
     * Only used to sign requests when it is a WSSEAuthenticator that reports itself authorized.
     */
    Authenticator authenticator;
    DebugPreferences mDebugPreferences;
    HeaderProvider headerProvider;
    /**
     * Static, so the limit applies to every request; a repeat count above it ends the chain with
     * 408 and no network call.
     */
    private static int requestRepeatMaxCount = 40;
    /**
     * Field read from a 202 JSON body and sent back as the only GET parameter on the next repeat.
     */
    private String mExpected202Key = "request_key";

//SINGLETON VARIABLES
    private static HTTPRequestController instance = null;

    /* Constructor *********************************************************************************/
    private HTTPRequestController(Context context) {
        // Holding the application context keeps the long-lived singleton from pinning a
        // shorter-lived context; the given context is used only if no application context exists.
        mContext = context.getApplicationContext() == null ?
                context : context.getApplicationContext();

        // These preferences hold SERVER_TIME_OFFSET, which survives between requests and is used
        // when signing.
        Preferences = new APIPreferences(new SharedPreferenceHelper(mContext, PREFERENCE_NAME));
        mDebugPreferences = new DebugPreferences(mContext);
    }

    /* Utility *************************************************************************************/
    private boolean addHeader(HttpURLConnection conn, String field, String value) {
        // Empty values are skipped rather than sent as blank headers; the return value says
        // whether the header was added.
        if (!TextUtils.isStringEmpty(value, false)) {
            conn.addRequestProperty(field, value);
            return true;
        }

        return false;
    }

    private void addHeaders(HttpURLConnection conn) {
        // Provider headers are added before X-Request-Id, X-Retry and X-WSSE on every attempt.
        if (headerProvider != null)
            for (Entry<String, String> entry :
                    headerProvider.getHeaders().entrySet())
                addHeader(conn, entry.getKey(), entry.getValue());
    }

    private boolean authorizeRequest(HttpURLConnection conn) {
        // Returns false and leaves the request unsigned when there is no authenticator, it is not
        // authorized, or it is not the WSSE kind; the stored offset is passed so the token's time
        // matches the server clock.
        if (authenticator != null && authenticator.isAuthorized() &&
                authenticator instanceof WSSEAuthenticator) {
            return addHeader(conn, "X-WSSE",
                    ((WSSEAuthenticator) authenticator).generateWSSE(
                            Preferences.SERVER_TIME_OFFSET.get())
            );
        }

        return false;
    }

    static synchronized HTTPRequestController getInstance() {
        // Throws unless init ran first; synchronized together with init so both see the same
        // instance.
        if (instance == null)
            throw new RuntimeException("HTTPRequestController is not initialized! " +
                    "Did you forgot to call HTTPRequestController.init(context)?");

        return instance;
    }

    public static int getRequestRepeatMaxCount() {
        return requestRepeatMaxCount;
    }

    private String getResponseText(HttpURLConnection conn) throws Exception {

        // For statuses of 400 or above, HttpURLConnection throws from getInputStream, so the error
        // stream is read instead; this call to getResponseCode is also what sends the request.
        InputStream responseStream =
                conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
        // A missing stream yields "", which doRequest treats as an empty body and turns into an
        // error code equal to the status.
        if (responseStream == null) return "";

        BufferedReader responseStreamReader =
                new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));

        StringBuffer responseText = new StringBuffer();
        int character;
        while ((character = responseStreamReader.read()) != -1) {
            responseText.append((char) character);
        }

        return responseText.toString();
    }

    /**
     * May be called only once; a second call throws instead of replacing the instance.
     */
    static synchronized HTTPRequestController init(Context context) {
        if (instance != null)
            throw new RuntimeException("HTTPRequestController is already initialized!");

        instance = new HTTPRequestController(context);
        return instance;
    }

    private void log(int priority, APIRequest request, String key, String value) {

        // Nothing is logged unless the API_LOG debug preference is on.
        if (mDebugPreferences.API_LOG.get())
            android.util.Log.println(priority, TAG + " " + request.methodURL + " " +
                    request.getUIDShort(), key + ": " + value);
    }


    private void logAssert(APIRequest request, String key, String value) {
        log(Log.ASSERT, request, key, value);
    }

    private void logInfo(APIRequest request, String key, String value) {
        log(Log.INFO, request, key, value);
    }
    private void printHeaders(Map<String, List<String>> headers, APIRequest request) {
        for (Entry<String, List<String>> header : headers.entrySet()) {
            String key = header.getKey();
            List<String> values = header.getValue();
            for (int i = 0, c = values.size(); i < c; i++) {
                // Keep the authentication token out of the log
                String value = "X-WSSE".equals(key) ? "***" : values.get(i);
                logInfo(request, key, value);
            }
        }
    }

    private void saveTimeOffset(String serverDate, APIRequest request) {

        try {
            // Parses an HTTP Date header such as "Sun, 06 Nov 1994 08:49:37 GMT"; a parse failure
            // is swallowed and the old offset stays.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            Date serverTime = sdf.parse(serverDate);
            Calendar deviceTime = Calendar.getInstance();

            long serverTimeMillis = serverTime.getTime() / 1000;
            long deviceTimeMillis = deviceTime.getTimeInMillis() / 1000;

            logInfo(request, "Server time", serverTimeMillis + "");
            logInfo(request, "Device time", deviceTimeMillis + "");

            // Computed in seconds with 40 extra seconds added to device time: server 1000, device
            // 990 gives 1000 - (990 + 40) = -30, stored as -30000 ms.
            long newTimeOffset =
                    serverTimeMillis - (deviceTimeMillis + TimeUnit.SECONDS.toSeconds(40));

            logInfo(request, "New offset", newTimeOffset + "\n\n");
            Preferences.SERVER_TIME_OFFSET.set(newTimeOffset * 1000);
        } catch (Exception ignored) {
        }
    }


    public static void setRequestRepeatMaxCount(int requestRepeatMaxCount) {
        HTTPRequestController.requestRepeatMaxCount = requestRepeatMaxCount;
    }

    private boolean wasRequestCanceled(APIRequest request) {
        // Logs the cancellation time; callers return null right after a true result.
        if (request.wasCanceled()) {
            logAssert(request, "Request cancelled",
                    Calendar.getInstance().getTimeInMillis() + "");
            return true;
        } else return false;
    }

    /* Callable ************************************************************************************/
    HTTPResponse doRequest(APIRequest request) {
        return doRequest(request, null);
    }
    
    void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    void setExpected202Key(String mExpected202Key) {
        this.mExpected202Key = mExpected202Key;
    }

    void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }
    
    HTTPResponse doRequest(APIRequest request, String params) {
        // Returns null whenever the request is found canceled at one of the checkpoints below;
        // otherwise it always returns an HTTPResponse.
        if (wasRequestCanceled(request)) return null;

        // Notify any retry listeners
        if (request.getRetryListener() != null)
            request.getRetryListener().onRetry(request);

        HTTPResponse result = new HTTPResponse();
        HttpURLConnection conn = null;

        // Only repeats (202 replies) pause 2 seconds and hit the max-count check; timeout retries
        // go straight back to the network.
        if (request.getRepeatCount() > 0) {

            if (request.getRepeatCount() > getRequestRepeatMaxCount()) {
                result.setErrorCode(408);
                return result;
            }

            try {
                Thread.sleep(2 * 1000);
            } catch (InterruptedException ignored) {
            }
        }

        String requestURL = request.getFullURL();

        //TIMEOUT increases with the number of retries
        int timeOutValue = 5 * 1000 + (request.getRetryCount() * 2 * 1000);

        // Timeout example: retry 0 gives 5000 ms, retry 3 gives 11000 ms, retry 5 gives 15000 ms,
        // used for both connect and read.
        try {
            if (request.getRepeatCount() > 0 || request.getRetryCount() > 0) {
                logAssert(request, "Request re-start",
                        Calendar.getInstance().getTimeInMillis() + "");
            } else {
                logAssert(request, "Request start",
                        Calendar.getInstance().getTimeInMillis() + "");
            }

            logInfo(request, "Timeout value", timeOutValue + "");
            logInfo(request, "URL", requestURL);

            if (!TextUtils.isStringEmpty(params)) {
                logInfo(request, "Parameters", params);
            }

            // For GET the params become the query string; for POST they become the body.
            if (request.method == APIRequest.Method.GET) {
                if (!TextUtils.isStringEmpty(params)) {
                    requestURL = requestURL + "?" + params;
                }
                logInfo(request, "Final URL", requestURL);
                logInfo(request, "Method", "GET");
            }

            // Cancellation is checked between every costly step so a canceled request stops before
            // opening, sending or reading.
            if (wasRequestCanceled(request)) return null;
            conn = (HttpURLConnection) (new URL(requestURL)).openConnection();

            if (wasRequestCanceled(request)) return null;

            addHeaders(conn);
            // The same UID goes out on every attempt of this request, including retries, repeats
            // and the resync reissue.
            addHeader(conn, "X-Request-Id", request.getUID());

            if (request.getRetryCount() > 0)
                addHeader(conn, "X-Retry", String.valueOf(request.getRetryCount()));

            // Signing runs on each attempt, so a reissue after a time resync gets a token built
            // with the new offset.
            if (request.needAuthorization)
                authorizeRequest(conn);

            conn.setUseCaches(false);
            conn.setConnectTimeout(timeOutValue);
            conn.setReadTimeout(timeOutValue);

            if (wasRequestCanceled(request)) return null;

            // Content-Length is the UTF-8 byte count, not the char count ("a=é" is 3 chars but 4
            // bytes), because fixed-length streaming requires the exact byte total.
            if (request.method == APIRequest.Method.POST) {
                logInfo(request, "Method", "POST");
                conn.setRequestMethod("POST");

                if (!TextUtils.isStringEmpty(params)) {
                    byte[] data = params.getBytes("UTF-8");
                    int postDataLength = data.length;

                    conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));

                    // Headers are printed before getOutputStream connects, since request
                    // properties can no longer be read once connected.
                    printHeaders(conn.getRequestProperties(), request);

                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode(postDataLength);
                    OutputStream outputStream = conn.getOutputStream();

                    OutputStreamWriter wr = new OutputStreamWriter(outputStream, "UTF-8");
                    BufferedWriter bufferedWriter = new BufferedWriter(wr);

                    bufferedWriter.write(params);
                    bufferedWriter.flush();
                    bufferedWriter.close();

                    outputStream.close();
                } else {
                    printHeaders(conn.getRequestProperties(), request);
                }
            } else {
                printHeaders(conn.getRequestProperties(), request);
            }

            if (wasRequestCanceled(request)) return null;

            // The body is read before the status; getResponseText triggers the exchange itself.
            result.setResponseText(getResponseText(conn));
            if (wasRequestCanceled(request)) return null;

            result.setResponseStatusCode(conn.getResponseCode());
            if (wasRequestCanceled(request)) return null;

            // With no body the HTTP status becomes the error code; otherwise code and message come
            // from the JSON body.
            if (TextUtils.isStringEmpty(result.getResponseText())) {
                result.setErrorCode(result.getResponseStatusCode());
            } else {
                result.setErrorCode(ErrorUtils.getErrorCodeFromJSON(result.getResponseText()));
                result.setErrorMessage(
                        ErrorUtils.getErrorMessageFromJSON(result.getResponseText()));
            }

            logInfo(request, "Response status", result.getResponseStatusCode() + "");
            logInfo(request, "Response text", result.getResponseText());

            // These body error codes trigger one clock resync from the Date header and a full
            // reissue; wasTimeSynced stops a second resync, so a repeat failure falls through and
            // returns with that code.
            if (result.getErrorCode() == 100 || result.getErrorCode() == 101 ||
                    result.getErrorCode() == 1104 || result.getErrorCode() == 1105) {

                logAssert(request, "Server Date", conn.getHeaderField("Date"));
                if (!request.wasTimeSynced()) {

                    saveTimeOffset(conn.getHeaderField("Date"), request);
                    request.setTimeWasSynced(true);
                    return doRequest(request, params);
                }

            } else if (result.getResponseStatusCode() == 202) {
                //(Response code 202) Request was accepted by the server and added to queue.
                //For a POST request the server provided key turns it into a GET request.
                //The request is then repeated.

                if (request.method == APIRequest.Method.POST) {
                    // A 202 POST whose body has a non-empty key is permanently switched to GET on
                    // the request object, with the key as its only URL-encoded parameter.
                    String requestId = null;
                    try {
                        JSONObject json = JSONObjectInstrumentation.init(result.getResponseText());
                        requestId = json.optString(mExpected202Key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isStringEmpty(requestId)) {
                        request.method = APIRequest.Method.GET;
                        APIObject json = new APIObject(1);
                        json.put(mExpected202Key, requestId);
                        params = URLUtils.getURLEncodedString(json);
                    }
                }

                //Try to call progress callback
                if (request.getAPICallback() != null) {
                    // The "progress" field is parsed if present; on any failure the model stays
                    // null and onRepeat is still called.
                    RequestProgressModel progressModel = null;
                    try {
                        JSONObject json = JSONObjectInstrumentation.init(result.getResponseText());
                        String returnedJSON = json.optString("progress");
                        progressModel = (RequestProgressModel) ParseUtils
                                .getModelFromJSON(returnedJSON, RequestProgressModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    request.getAPICallback().onRepeat(request, progressModel);
                }

                // Repeats grow toward the max count while the retry count is reset, so the timeout
                // drops back to 5 seconds.
                request.incrementRepeatCount();
                request.resetRetryCount();
                return doRequest(request, params);

            } else if (result.getResponseStatusCode() != 200) {
                // For a non-200 status whose JSON gave -1 as the code, the HTTP status is used
                // instead.
                if (result.getErrorCode() == -1) {
                    result.setErrorCode(result.getResponseStatusCode());
                }
            }
        } catch (java.net.SocketTimeoutException timeOutEx) {
            String error = timeOutEx.getClass().getName();
            logInfo(request, "EXCEPTION",
                    timeOutEx.getLocalizedMessage() != null ?
                            (error + " - " + timeOutEx.getMessage()) : error);

            // Up to five retries after the first attempt: when the timeout hits at retry count 5,
            // the check fails and the result carries 408.
            if (request.getRetryCount() < 5) {
                request.incrementRetryCount();
                return doRequest(request, params);
            }

            result.setErrorCode(408);
        } catch (Exception exception) {
            exception.printStackTrace();

            String error = exception.getClass().getName();
            logInfo(request, "EXCEPTION",
                    exception.getLocalizedMessage() != null ?
                            (error + " - " + exception.getMessage()) : error);
            // Any other failure returns error code 0 at once; the finally block still disconnects.
            result.setErrorCode(0);

            return result;
        } finally {
            // Recursive calls run inside this try, so the outer connection closes only after the
            // nested attempt returns.
            if (conn != null)
                conn.disconnect();

            // Counts are already raised by nested calls when this runs, so "Request end" is logged
            // only for chains with no retry or repeat; a resync reissue logs it twice.
            if (!request.wasCanceled() && request.getRepeatCount() == 0 &&
                    request.getRetryCount() == 0)
                logAssert(request, "Request end",
                        Calendar.getInstance().getTimeInMillis() + "");
        }
        return result;
    }

    /**
     * Target type for the "progress" object of a 202 body, handed to the callback's onRepeat.
     */
    public static class RequestProgressModel {
        public int current = 0;
        public int total = 0;
        public String message = null;

        public RequestProgressModel(int current, int total, String message) {
            this.current = current;
            this.total = total;
            this.message = message;
        }
    }
}
