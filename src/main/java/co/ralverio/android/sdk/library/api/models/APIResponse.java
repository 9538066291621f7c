package co.ralverio.android.sdk.library.api.models;

import co.ralverio.android.sdk.library.api.callbacks.HTTPResponse;

public class APIResponse<T> {
    private final HTTPResponse response;
    private final T model;

    public APIResponse(HTTPResponse response, T model) {
        this.response = response;
        this.model = model;
    }

    /**
     * The answer parsed into the callback's model type, or null when there is none.
     */
    public T getModel() {
        return model;
    }

    public String getResponseText() {
        return response.getResponseText();
    }
}
