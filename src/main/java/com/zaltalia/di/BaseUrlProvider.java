/*
 * Chooses the API root from the configured environment and turns it into a parsed HttpUrl ending
 * in /api/v4/.
 */
package com.zaltalia.di;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@Singleton
public final class BaseUrlProvider {
    private final EnvironmentConfig environmentProvider;

    private final String resolveBaseUrl() {
        String baseUrl;
        // CUSTOM takes the user-supplied URL verbatim; every other environment goes through the
        // fixed host table below.
        EnvironmentConfig.Environment environment = this.environmentProvider.getEnvironment();
        if (environment == EnvironmentConfig.Environment.CUSTOM) {
            baseUrl = this.environmentProvider.getCustomUrl();
        } else {
            baseUrl = this.baseUrlFor(environment);
        }

        return baseUrl;
    }

    public final HttpUrl getApiUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.resolveBaseUrl());
        stringBuilder.append("/api/v4/");
        HttpUrl apiUrl = HttpUrl.parse(stringBuilder.toString());
        return apiUrl;
    }

    private final String baseUrlFor(EnvironmentConfig.Environment environment) {
        switch (environment) {
            case STAGE:
                return "https://api-staging.fitness-app.example";
            case QA:
                return "https://api-de-qa02.fitness-app.example";

        }
        // Any environment besides STAGE and QA reaches this default host.
        return "https://api.fitness-app.example";
    }

    @Inject
    public BaseUrlProvider(EnvironmentConfig environmentProvider) {
        super();
        this.environmentProvider = environmentProvider;
    }



    public static final class BaseUrlProviderConstructorMarker {

        private BaseUrlProviderConstructorMarker() {
        }
    }
}
