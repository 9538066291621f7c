/*
 * Reads the app's TokenStore and UserStore from non-public USCApp fields by reflection on the
 * Robolectric application, so tests share the app's own instances. A missing or inaccessible field
 * becomes an AssertionError.
 */
package com.zaltalia.login;

import com.zaltalia.USCApp;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;

import org.robolectric.RuntimeEnvironment;

/** The app's own singletons, as USCApp holds them (its fields are package-private). */
final class AppParts {

    private AppParts() {
    }

    static TokenStore tokenStore() {
        return field("trackingManager");
    }

    static UserStore userStore() {
        return field("checkinRepository");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(String name) {
        try {
            java.lang.reflect.Field field = USCApp.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
