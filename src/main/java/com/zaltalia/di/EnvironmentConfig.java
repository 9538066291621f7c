/*
 * Singleton that stores the selected backend environment and two custom URL strings in
 * PreferenceStorage under fixed keys. Each getter reads storage again, so a change is seen on the
 * next call. The environment is saved as its enum name and turned back with valueOf.
 */
package com.zaltalia.di;

import com.zaltalia.data.storage.PreferenceStorage;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Singleton
public final class EnvironmentConfig {
    public enum Environment {
        PROD,
        QA,
        STAGE,
        CUSTOM
    }

    private final PreferenceStorage storage;

    static {
        new Companion(null);
    }

    public final Environment getEnvironment() {
        // Passes PROD's name as the fallback. A stored string that matches no constant, such as a
        // name in different case, makes valueOf throw IllegalArgumentException.
        return Environment.valueOf(this.storage.getString("KEY_ENVIRONMENT", Environment.PROD.name()));
    }

    public final String getCustomUrl() {
        // Both custom URL getters pass an empty string as their fallback.
        return this.storage.getString("KEY_ENVIRONMENT_CUSTOM_URL", "");
    }

    public final String getCustomWebUrl() {
        return this.storage.getString("KEY_ENVIRONMENT_CUSTOM_WEB_URL", "");
    }

    /** Written by DebugActivity; the next request and web link read it. */
    public final void setEnvironment(Environment environment) {
        this.storage.putString("KEY_ENVIRONMENT", environment.name());
    }

    public final void setCustomUrl(String url) {
        this.storage.putString("KEY_ENVIRONMENT_CUSTOM_URL", url);
    }

    public final void setCustomWebUrl(String url) {
        this.storage.putString("KEY_ENVIRONMENT_CUSTOM_WEB_URL", url);
    }

    @Inject
    public EnvironmentConfig(PreferenceStorage persistableStorage) {
        this.storage = persistableStorage;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
