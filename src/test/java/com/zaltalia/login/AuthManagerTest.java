/*
 * Checks that an action set on AuthManager runs only after a successful login, and only once.
 */
package com.zaltalia.login;

import com.zaltalia.StandInTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Actions that need a member wait for the login they ask for. */
public class AuthManagerTest extends StandInTest {

    @Test
    public void thePendingActionRunsOnceAfterTheNextSuccessfulLogin() {
        AuthManager authManager = new AuthManager(app(), AppParts.tokenStore());
        AtomicInteger runs = new AtomicInteger();

        authManager.setPendingAction(runs::incrementAndGet);
        authManager.requestLogin();

        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A login with a wrong password must not run the action; settle lets pending work finish
        // before counting.
        AppParts.tokenStore().login(EMAIL, "not-the-password").blockingGet();
        settle();
        assertEquals(0, runs.get());

        logIn();
        settle();
        assertEquals(1, runs.get());

        // After a log out and a fresh login the count stays at 1, so the action is not kept for
        // later logins.
        AppParts.tokenStore().logOut();
        logIn();
        settle();
        assertEquals(1, runs.get());
    }
}
