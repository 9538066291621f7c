/*
 * Reports through isAuthorized whether authorization is available; WSSEAuthenticator extends it.
 */
package co.ralverio.android.sdk.library.api.interfaces;

public interface Authenticator {
    boolean isAuthorized();
}
