/*
 * Dagger factory for the Application binding: each get() pulls the USCApp from its provider,
 * passes it through AppModule.provideApplication and rejects a null result.
 */
package com.zaltalia.di;

import android.app.Application;

import com.zaltalia.USCApp;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;
    private final Provider<USCApp> appProvider;

    @Override
    public Application get() {
        AppModule appModule = this.module;
        USCApp app = this.appProvider.get();
        Application application = appModule.provideApplication(app);
        // Throws NullPointerException with this message if the module returns null; the factory
        // adds no caching, so every get() calls the module again.
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    public static Factory<Application> create(AppModule module, Provider<USCApp> appProvider) {
        return new ApplicationFactory(module, appProvider);
    }

    public ApplicationFactory(AppModule module, Provider<USCApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }
}
