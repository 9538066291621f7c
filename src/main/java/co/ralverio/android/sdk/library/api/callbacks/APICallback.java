package co.ralverio.android.sdk.library.api.callbacks;

import co.ralverio.android.sdk.library.api.HTTPRequestController;
import co.ralverio.android.sdk.library.api.models.APIRequest;
import co.ralverio.android.sdk.library.api.models.APIResponse;

/**
 * Result of APIController.makeRequest. T is the model the answer is parsed into; it is read from
 * the subclass' type argument, so a raw callback gets no model, only the response text.
 */
public abstract class APICallback<T> {

    /**
     * Called on the main thread when the server answered with a 2xx status.
     */
    public void onSuccess(APIRequest request, APIResponse<T> response) {
    }

    /**
     * Called on the request thread each time the server answers 202 and the request is repeated.
     */
    public void onRepeat(APIRequest request, HTTPRequestController.RequestProgressModel progress) {
    }
}
