/*
 * Creates Retrofit service implementations that share one OkHttpClient, decode bodies with the
 * injected Gson and return RxJava 2 types subscribed on the io scheduler. The base URL is read
 * when createService runs. Each call then goes through a custom Call.Factory that reads
 * BaseUrlProvider again and swaps in its scheme, host and port, so a service built earlier follows
 * later environment switches. Both paths throw NullPointerException when the provider returns no
 * URL.
 */
package com.zaltalia.di;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public final class ApiServiceFactory {

    /**
     * Shared by every service this factory builds; Retrofit dispatches through it instead of
     * through the plain client.
     */
    private final Call.Factory dynamicUrlCallFactory;
    private final BaseUrlProvider baseUrlProvider;
    private final OkHttpClient httpClient;
    private final Gson gson;

    public ApiServiceFactory(
            BaseUrlProvider urlProvider,
            OkHttpClient retrofitClient,
            Gson gson
    ) {
        baseUrlProvider = urlProvider;
        httpClient = retrofitClient;
        this.gson = gson;
        // Rebuilds each request's URL from the current API base URL before dispatching it.
        dynamicUrlCallFactory = new Call.Factory() {
            @Override
            public final Call newCall(Request request) {
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                HttpUrl baseUrl = getBaseUrlProvider(ApiServiceFactory.this).getApiUrl();
                if (baseUrl == null) {
                    throw new NullPointerException();
                }
                urlBuilder.scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port());
                HttpUrl url = urlBuilder.build();
                Request.Builder requestBuilder = request.newBuilder().url(url);
                Request newRequest;
                if (!(requestBuilder instanceof Request.Builder)) {
                    newRequest = requestBuilder.build();
                } else {
                    newRequest = OkHttp3Instrumentation.build(requestBuilder);
                }
                OkHttpClient client = getHttpClient(ApiServiceFactory.this);
                return !(client instanceof OkHttpClient) ? client.newCall(newRequest) : OkHttp3Instrumentation.newCall(
                        client,
                        newRequest
                );
            }
        };
    }

    /**
     * Each call builds a new Retrofit instance, so two calls return two separate service objects.
     */
    public final <T> T createService(Class<T> service) {
        return createRetrofitBuilder().build().create(service);
    }

    private final Retrofit.Builder createRetrofitBuilder() {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .client(this.httpClient);

        HttpUrl baseUrl = baseUrlProvider.getApiUrl();
        if (baseUrl == null) {
            throw new NullPointerException();
        }

        // Retrofit still needs a base URL to resolve relative endpoint paths. The call factory set
        // last takes the place of the client given above for dispatching.
        Retrofit.Builder retrofitBuilder = builder.baseUrl(baseUrl)
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(
                                io.reactivex.schedulers.Schedulers.io())
                )
                .addConverterFactory(
                        GsonConverterFactory.create(gson)
                ).callFactory(dynamicUrlCallFactory);

        return retrofitBuilder;
    }

    /**
     * Static accessors through which the anonymous call factory reads the outer instance's fields.
     */
    public static final OkHttpClient getHttpClient(ApiServiceFactory factory) {
        return factory.httpClient;
    }

    public static final BaseUrlProvider getBaseUrlProvider(ApiServiceFactory factory) {
        return factory.baseUrlProvider;
    }
}
