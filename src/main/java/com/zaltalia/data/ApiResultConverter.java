/*
 * Turns a Retrofit RxJava Result that wraps a ResponseWrapper into an immutable ApiResult. The
 * result counts as successful only when there was no transport error and the HTTP response was
 * successful. convert makes that decision and pulls the payload through extractData. On failure it
 * also attaches an ApiError from buildApiError, which parses the error body as JSON into a
 * ServerError using the injected Gson. forwardError copies an existing error into a new failed
 * result whose payload type may differ.
 */
package com.zaltalia.data;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.api.ImmutableApiError;
import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.ServerError;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class ApiResultConverter {
    private final Gson gson;

    /**
     * Classifies a failed Result as NETWORK when Retrofit reports a transport error, otherwise as
     * SERVER. For example, a 404 response becomes SERVER with code 404, the parsed message, and
     * the parsed country code.
     */
    private final ApiError buildApiError(Result<?> result) {
        ErrorType type;
        if (result.isError()) {
            type = ErrorType.NETWORK;
        } else {
            type = ErrorType.SERVER;
        }
        if (result.isError()) {
            Throwable error = result.error();
            if (error != null) {
                error.printStackTrace();
            }
        }
        Response<?> response = result.response();
        // On a transport error there is usually no response, so parseServerError receives null and
        // returns null. Message and country code then both fall back to "".
        ServerError serverError = parseServerError(response != null ? response.errorBody() : null);
        String message;
        if (serverError == null || (message = serverError.getError()) == null) {
            message = "";
        }
        String countryCode;
        if (serverError == null || (countryCode = serverError.getCountryCode()) == null) {
            countryCode = "";
        }
        ImmutableApiError.Builder builder = ImmutableApiError.builder();
        builder.setType(type);
        // only server errors carry the HTTP status code and message
        int code = 0;
        // A NETWORK error keeps code 0 even if a response happens to exist.
        if (type == ErrorType.SERVER) {
            Response<?> serverResponse = result.response();
            if (serverResponse != null) {
                code = serverResponse.code();
            }
        }
        builder.setCode(code);
        // NETWORK errors always carry an empty message, while the country code is copied for both
        // types.
        builder.setMessage(type == ErrorType.SERVER ? message : "");
        builder.setCountryCode(countryCode);
        return builder.build();
    }

    /**
     * Returns null on a transport error, when the response is missing, or when the body is
     * missing. For a non-successful Retrofit response body() is null, so failed HTTP calls also
     * give a null payload.
     */
    private final <T> T extractData(Result<ResponseWrapper<T>> result) {
        if (!result.isError()) {
            Response<ResponseWrapper<T>> resp = result.response();
            if (resp != null) {
                ResponseWrapper<T> rw = resp.body();
                if (rw != null) {
                    return rw.getData();
                }
            }
        }
        return null;
    }

    /**
     * Every failure maps to null: a null body (through the thrown NPE), an I/O error while
     * reading, or malformed JSON. errBody.string() consumes the OkHttp body, so it can be read
     * only once per response.
     */
    private final ServerError parseServerError(ResponseBody errBody) {
        ServerError serverError;
        try {
            Gson gson = this.gson;
            if (errBody == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String string = errBody.string();
            Class cls = ServerError.class;
            // The field is typed Gson and is never null, so the instanceof test holds and parsing
            // goes through GsonInstrumentation.fromJson.
            serverError = !(gson instanceof Gson) ? (ServerError) gson.fromJson(string, cls) : (ServerError) GsonInstrumentation.fromJson(gson, string, cls);
        } catch (Exception e) {
            serverError = null;
        }
        return serverError;
    }

    @Inject
    public ApiResultConverter(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * isNetworkError is true both for a transport error and for a non-successful HTTP status. For
     * example, a 500 gives successful=false, a null result, and a SERVER error with code 500. A
     * non-error Result without a response throws NPE.
     */
    public final <T> ApiResult<T> convert(Result<ResponseWrapper<T>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        boolean isNetworkError;
        if (result.isError()) {
            isNetworkError = true;
        } else {
            Response<ResponseWrapper<T>> resp = result.response();
            if (resp == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) resp, "result.response()!!");
            if (resp.isSuccessful()) {
                isNetworkError = false;
            } else {
                isNetworkError = true;
            }
        }
        ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
        builder.setSuccessful(!isNetworkError);
        builder.setResult(extractData(result));
        builder.setError(isNetworkError ? buildApiError(result) : null);
        return builder.build();
    }

    /**
     * Builds a failed result with no payload that shares the source's error object. This lets a
     * failure pass into a pipeline expecting a different payload type.
     */
    public final <T> ApiResult<T> forwardError(ApiResult<?> srcResult) {
        Intrinsics.checkParameterIsNotNull(srcResult, "srcResult");
        ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
        builder.setSuccessful(false);
        builder.setError(srcResult.error());
        ApiResult<T> build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "ImmutableApiResult.build\u2026rcResult.error()).build()");
        return build;
    }
}
