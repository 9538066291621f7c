/*
 * Provides the JSON and HTTP stack: a snake_case Gson with custom deserializers, a header
 * interceptor, a token interceptor, and two OkHttpClients that differ only in whether the token
 * interceptor is installed. Both clients share the same logging, header, timeout and TLS setup. On
 * API 16 to 19 devices, enableModernTls swaps in a custom socket factory and explicit connection
 * specs limited to TLS 1.1 and 1.2.
 */
package com.zaltalia.di;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltalia.data.AuthInterceptor;
import com.zaltalia.data.GsonAdaptersCacheWrapper;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;
import com.zaltalia.models.AccountStatus;
import com.zaltalia.models.GsonAdaptersModels;
import com.zaltalia.models.MembershipUSCPlan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.X509TrustManager;

import dagger.Module;
import dagger.Provides;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public final class NetworkModule {


    @Singleton
    @Provides
    public final Gson provideGson(JsonMembershipDeserializer jsonMembershipDeserializer,
                                  JsonDateDeserializer jsonDateDeserializer,
                                  JsonAccountStatusDeserializer jsonAccountStatusDeserializer
    ) {

        // Java fields map to lowercase underscore keys, so a field named startTime reads the JSON
        // key start_time. Date, MembershipUSCPlan and AccountStatus use the injected
        // deserializers.
        Gson gson = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, jsonDateDeserializer)
                .registerTypeAdapter(MembershipUSCPlan.class, jsonMembershipDeserializer)
                .registerTypeAdapter(AccountStatus.class, jsonAccountStatusDeserializer)
                .registerTypeAdapterFactory(new GsonAdaptersModels())
                .registerTypeAdapterFactory(new GsonAdaptersCacheWrapper())
                .create();
        return gson;
    }

    @Singleton
    @Provides
    public final Interceptor provideNetworkInterceptor(Context context) {
        return new HeaderInterceptor(context);
    }

    @Singleton
    @Provides
    public final AuthInterceptor provideTokenHeaderInterceptor(TokenStore tokenStore) {
        return new AuthInterceptor(tokenStore);
    }

    @Singleton
    @Provides
    public final OkHttpClient provideOkHttpClient(Interceptor networkInterceptor) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();


        // With Level.NONE the logging interceptor forwards calls without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(loggingInterceptor);
        // As a network interceptor, the header interceptor runs for every network request,
        // including redirects and retries, while application interceptors run once per call.
        client.addNetworkInterceptor(networkInterceptor);
        // Only the connect timeout changes; read and write timeouts keep OkHttp defaults.
        client.connectTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient.Builder tlsBuilder = this.enableModernTls(client);
        OkHttpClient httpClient = tlsBuilder.build();
        return httpClient;
    }


    @Singleton
    @Provides
    public final OkHttpClient provideOkHttpClientWithToken(
            Interceptor networkInterceptor,
            AuthInterceptor tokenHeaderInterceptor
    ) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();


        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request before the token interceptor does.
        clientBuilder.addInterceptor(tokenHeaderInterceptor);
        clientBuilder.addNetworkInterceptor(networkInterceptor);
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient.Builder tlsBuilder = this.enableModernTls(clientBuilder);
        OkHttpClient httpClient = tlsBuilder.build();
        return httpClient;
    }

    private final OkHttpClient.Builder enableModernTls(OkHttpClient.Builder builder) {
        // Only API 16 to 19 devices get the custom setup; all others keep OkHttp's default socket
        // factory and connection specs.
        if (this.needsLegacyTls()) {
            try {


                X509TrustManager trustManager = TlsSocketFactoryProvider.INSTANCE.getTrustManager();
                builder.sslSocketFactory(TlsSocketFactoryProvider.INSTANCE.createSocketFactory(trustManager), trustManager);
                TlsVersion[] tlsVersions = new TlsVersion[]{TlsVersion.TLS_1_1, TlsVersion.TLS_1_2};
                // MODERN_TLS cipher suites limited to TLS 1.1 and 1.2. OkHttp tries the specs in
                // list order, falling back to COMPATIBLE_TLS, and CLEARTEXT keeps plain http URLs
                // usable.
                ConnectionSpec connectionSpec = (new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)).tlsVersions(tlsVersions).build();
                List<ConnectionSpec> connectionSpecs = new ArrayList<>();

                connectionSpecs.add(connectionSpec);
                connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);
                connectionSpecs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(connectionSpecs);
            } catch (Exception e) {
                // Any failure only logs its message and leaves the builder with default TLS
                // settings; the client is still built.
                Log.d("TLS support", e.getMessage());
            }

        }

        return builder;
    }

    private final boolean needsLegacyTls() {
        // Example: SDK_INT 16 and 19 return true; 15 and 20 return false.
        return Build.VERSION.SDK_INT <= 19 && Build.VERSION.SDK_INT > 15;
    }


    /**
     * Holds only a private constructor and no members, so no code outside it can create one.
     */
    public static final class NetworkModuleConstructorMarker {

        private NetworkModuleConstructorMarker() {
        }

    }
}
