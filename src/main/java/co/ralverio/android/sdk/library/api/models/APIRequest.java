package co.ralverio.android.sdk.library.api.models;

import co.ralverio.android.sdk.library.api.APIController;
import co.ralverio.android.sdk.library.api.callbacks.APICallback;

import java.util.UUID;

/**
 * One request with its state while HTTPRequestController sends it (retries after timeouts,
 * repeats after 202 answers). Make a new one for every call.
 */
public class APIRequest {
    public Method method;
    /**
     * An absolute URL, or a path appended to the APIController's current environment URL.
     */
    public String methodURL;
    /**
     * URL-encoded parameters: the query of a GET, the body of a POST.
     */
    public String params;
    public boolean needAuthorization = false;

    private final String uid = UUID.randomUUID().toString();
    private APICallback apiCallback;
    private RetryListener retryListener;
    private int retryCount = 0;
    private int repeatCount = 0;
    private boolean canceled = false;
    private boolean timeWasSynced = false;

    public APIRequest(String methodURL, String params, Method method) {
        this.methodURL = methodURL;
        this.params = params;
        this.method = method;
    }

    public String getFullURL() {
        if (methodURL.startsWith("http://") || methodURL.startsWith("https://")) {
            return methodURL;
        }

        return APIController.getInstance().getEnvironmentURL() + methodURL;
    }

    public String getUID() {
        return uid;
    }

    /**
     * The first 8 characters of the UID, for log lines.
     */
    public String getUIDShort() {
        return uid.substring(0, 8);
    }

    public APICallback getAPICallback() {
        return apiCallback;
    }

    public void setAPICallback(APICallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    public RetryListener getRetryListener() {
        return retryListener;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void incrementRepeatCount() {
        repeatCount++;
    }

    public boolean wasCanceled() {
        return canceled;
    }

    public boolean wasTimeSynced() {
        return timeWasSynced;
    }

    public void setTimeWasSynced(boolean timeWasSynced) {
        this.timeWasSynced = timeWasSynced;
    }

    public enum Method {
        GET,
        POST
    }

    /**
     * Told before every attempt to send the request.
     */
    public interface RetryListener {
        void onRetry(APIRequest request);
    }
}
