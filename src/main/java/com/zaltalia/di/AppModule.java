/*
 * Dagger module that exposes the application object as both the Application and the Context
 * singleton, so both bindings resolve to the same USCApp instance.
 */
package com.zaltalia.di;

import android.app.Application;
import android.content.Context;

import com.zaltalia.USCApp;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class AppModule {

    @Singleton
    @Provides
    public final Application provideApplication(USCApp app) {
        return app;
    }

    @Singleton
    @Provides
    public final Context provideContext(Application app) {
        return app;
    }
}
