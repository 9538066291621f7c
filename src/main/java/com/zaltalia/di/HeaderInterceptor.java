/*
 * Adds language, device and app-version headers to each outgoing request before passing it on down
 * the OkHttp chain. The values are recomputed per request, so a locale change applies from the
 * next call.
 */
package com.zaltalia.di;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zaltalia.animation.AppUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {
    private final Context context;

    HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response;


        Locale locale = Locale.getDefault();
        // Only the language part of the default locale is checked: for example de_CH gives de,
        // while it_IT or es_ES falls back to en.
        String languageTag = locale.getLanguage();

        // German and French are passed through; every other language is sent as English.
        String languageCode = "en";

        if ("de".equals(languageTag)) {
            languageCode = "de";
        } else if ("fr".equals(languageTag)) {
            languageCode = "fr";
        }


        Request.Builder builder = request.newBuilder();
        // The version code is read from the context on every request and sent as its decimal
        // string.
        String renderedApplicationVersion = String.valueOf(AppUtils.getVersionCode(context));

        // header() replaces any value an earlier interceptor set under the same name.
        builder.header("Accept-Language", languageCode);
        builder.header("Device-Type", "android");
        builder.header("Device-Model", AppUtils.getDeviceName());
        builder.header("Application-Version", renderedApplicationVersion);
        response = chain.proceed(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder));

        return response;
    }
}
