package co.ralverio.android.sdk.library.api.interfaces;

public interface WSSEAuthenticator extends Authenticator {
    /**
     * @param serverTimeOffset server clock minus device clock, in milliseconds
     * @return the value of the X-WSSE header
     */
    String generateWSSE(long serverTimeOffset);
}
