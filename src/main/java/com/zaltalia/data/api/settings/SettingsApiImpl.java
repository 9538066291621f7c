/*
 * Serves settings without a network call. Each subscription reads a JSON asset, parses it with the
 * injected Gson into ResponseWrapper<Settings>, and emits it as a successful Retrofit Result.
 * AssetReader reads the file, and the static accessors let the deferred callable reach the private
 * fields.
 */
package com.zaltalia.data.api.settings;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.Settings;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;
import okio.Okio;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class SettingsApiImpl implements SettingApi {

    /**
     * Shared stateless reader, built through the marker constructor because the no-arg one is
     * private.
     */
    public static final AssetReader Companion = new AssetReader(null);
    private final Gson gson;
    private final Context context;

    /**
     * Null arguments fail immediately, at construction.
     */
    public SettingsApiImpl(Gson gson, Context context) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.gson = gson;
        this.context = context;
    }

    @Override
    public Single<Result<ResponseWrapper<Settings>>> getSettings() {
        // Serves the settings from a bundled mock JSON file instead of the network
        Single<Result<ResponseWrapper<Settings>>> single = Single.defer(new Callable() {
            @Override
            public final Single<Result<ResponseWrapper<Settings>>> call() {
                // Because this runs inside defer, reading and parsing happen again on every
                // subscription and on the subscribing thread, and an exception thrown here reaches
                // the subscriber as an error.
                String readAsset = SettingsApiImpl.Companion.readAsset(SettingsApiImpl.getContext(SettingsApiImpl.this), "mock-data/settings.json");
                Gson gson = SettingsApiImpl.getGson(SettingsApiImpl.this);
                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // Settings inside the wrapper.
                Type type = new TypeToken<ResponseWrapper<Settings>>() {}.getType();
                Result response;
                // One branch parses through New Relic's GsonInstrumentation, and the other calls
                // Gson directly.
                if (gson instanceof Gson) {
                    response = Result.response(Response.success(GsonInstrumentation.fromJson(gson, readAsset, type)));
                } else {
                    response = Result.response(Response.success(gson.fromJson(readAsset, type)));
                }
                return Single.just(response);
            }


        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         …le.just(result)\n        }");
        return single;
    }

    public static final class AssetReader {
        private AssetReader() {
        }

        /**
         * Reads the whole asset as UTF-8 and closes it in every case. On any failure, such as a
         * missing file, it prints the stack trace and returns null.
         */
        public final String readAsset(Context context, String fileName) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            String content = null;
            try (BufferedSource bufferedSource = Okio.buffer(Okio.source(context.getAssets().open(fileName)))) {
                String text = bufferedSource.readUtf8();
                Intrinsics.checkExpressionValueIsNotNull((Object) text, "bufferedSource.readUtf8()");
                content = text;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return content;
        }

        public AssetReader(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Context getContext(SettingsApiImpl settingsApiImpl) {
        return settingsApiImpl.context;
    }

    public static final Gson getGson(SettingsApiImpl settingsApiImpl) {
        return settingsApiImpl.gson;
    }
}
