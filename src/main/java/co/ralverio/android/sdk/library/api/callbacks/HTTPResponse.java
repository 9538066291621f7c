package co.ralverio.android.sdk.library.api.callbacks;

/**
 * The raw outcome of one HTTP request. An error code of -1 means no error; 0 means the request
 * failed before an answer came, 408 that it timed out.
 */
public class HTTPResponse {
    private int errorCode = -1;
    private String errorMessage;
    private int responseStatusCode;
    private String responseText;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getResponseStatusCode() {
        return responseStatusCode;
    }

    public void setResponseStatusCode(int responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }
}
