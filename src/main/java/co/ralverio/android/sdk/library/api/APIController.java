package co.ralverio.android.sdk.library.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import co.ralverio.android.sdk.library.api.callbacks.APICallback;
import co.ralverio.android.sdk.library.api.callbacks.HTTPResponse;
import co.ralverio.android.sdk.library.api.interfaces.HeaderProvider;
import co.ralverio.android.sdk.library.api.models.APIRequest;
import co.ralverio.android.sdk.library.api.models.APIResponse;
import co.ralverio.android.sdk.library.api.utils.ParseUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends requests through HTTPRequestController on one background thread, in the order they were
 * made, and hands results to the callbacks on the main thread.
 * <p>
 * Requests with a relative URL go to the current environment: the one chosen with
 * setEnvironment, else the first one added. Adding an environment under a name already known
 * replaces its URL.
 */
public class APIController {
    private static final String TAG = "APIController";

    private static APIController instance = null;

    private final HTTPRequestController httpRequestController;
    private final Map<String, String> environments = new LinkedHashMap<>();
    private String currentEnvironment = null;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    private APIController(Context context) {
        httpRequestController = HTTPRequestController.init(context);
    }

    /**
     * Later calls return the existing controller.
     */
    public static synchronized APIController init(Context context) {
        if (instance == null) {
            instance = new APIController(context);
        }

        return instance;
    }

    public static synchronized APIController getInstance() {
        if (instance == null) {
            throw new RuntimeException("APIController is not initialized! " +
                    "Did you forget to call APIController.init(context)?");
        }

        return instance;
    }

    public synchronized void addEnvironment(String name, String url) {
        environments.put(name, url);
    }

    /**
     * Makes the named environment, added before, the one requests go to.
     */
    public synchronized void setEnvironment(String name) {
        if (!environments.containsKey(name)) {
            throw new IllegalArgumentException("Unknown environment: " + name);
        }

        currentEnvironment = name;
    }

    public synchronized String getEnvironmentURL() {
        if (currentEnvironment != null) {
            return environments.get(currentEnvironment);
        }

        if (environments.isEmpty()) {
            throw new IllegalStateException("No environment was added to the APIController");
        }

        return environments.values().iterator().next();
    }

    public void setHeaderProvider(HeaderProvider headerProvider) {
        httpRequestController.setHeaderProvider(headerProvider);
    }

    /**
     * A GET of the path (relative to the current environment) or absolute URL.
     */
    public void makeRequest(String methodURL, APICallback callback) {
        makeRequest(new APIRequest(methodURL, "", APIRequest.Method.GET), callback);
    }

    @SuppressWarnings("unchecked")
    public void makeRequest(final APIRequest request, final APICallback callback) {
        request.setAPICallback(callback);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HTTPResponse response;
                try {
                    response = httpRequestController.doRequest(request, request.params);
                } catch (Exception e) {
                    Log.w(TAG, "Request to " + request.methodURL + " failed", e);
                    return;
                }

                // null: the request was canceled.
                if (response == null || callback == null) {
                    return;
                }

                int status = response.getResponseStatusCode();
                if (status < 200 || status > 299) {
                    Log.w(TAG, "Request to " + request.methodURL + " failed: status " + status +
                            ", error " + response.getErrorCode() + " " + response.getErrorMessage());
                    return;
                }

                Type modelType = getModelType(callback);
                Object model = modelType != null ?
                        ParseUtils.getModelFromJSON(response.getResponseText(), modelType) : null;
                final APIResponse apiResponse = new APIResponse(response, model);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(request, apiResponse);
                    }
                });
            }
        });
    }

    /**
     * The type argument the callback's class gives APICallback, or null for a raw callback.
     */
    private static Type getModelType(APICallback callback) {
        Type superclass = callback.getClass().getGenericSuperclass();

        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        return null;
    }
}
