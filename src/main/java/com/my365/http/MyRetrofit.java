/*
 * Builds Retrofit from the Builder's settings: one OkHttp client with a shared timeout, the token
 * interceptor and optional body logging, then Gson conversion against the host. getService makes
 * API interfaces from that Retrofit instance.
 */
package com.my365.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.my365.app.MyApp;
import com.my365.app.UserData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over OkHttp with Gson. Every request carries the login token in the "token" header; an answer whose
 * envelope code is {@link #CODE_TOKEN_EXPIRED} means the token has expired and runs MyApp's logout callback on the
 * main thread.
 */
public class MyRetrofit {

    public static final String TOKEN_HEADER = "token";
    public static final int CODE_TOKEN_EXPIRED = 401;

    private final Retrofit retrofit;

    private MyRetrofit(Builder builder) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeoutSec, TimeUnit.SECONDS)
                .readTimeout(builder.timeoutSec, TimeUnit.SECONDS)
                .writeTimeout(builder.timeoutSec, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor());
        // It is added after the token interceptor, so the log shows each request with its token
        // header.
        if (builder.showHttpLog) {
            client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // baseUrl rejects a null host and a URL whose path does not end in a slash, so setHost
        // must be called before build.
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.host)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header replaces any token already on the request; OkHttp rejects a null value.
            Request request = chain.request().newBuilder()
                    .header(TOKEN_HEADER, UserData.INSTANCE.getToken())
                    .build();
            Response response = chain.proceed(request);
            // The post runs the logout callback on the main thread whatever thread runs the
            // interceptor; the response still goes back unchanged.
            if (isTokenExpired(response)) {
                new Handler(Looper.getMainLooper()).post(() -> MyApp.INSTANCE.getCallback().invoke());
            }
            return response;
        }

        private boolean isTokenExpired(Response response) {
            try {
                // peekBody copies up to 1 MiB and leaves the body for Retrofit; a longer body is
                // cut short, fails to parse and counts as not expired.
                JsonObject body = JsonParser.parseString(response.peekBody(1024 * 1024).string()).getAsJsonObject();
                // A missing code gives false; a non-object body or a non-numeric code throws, and
                // the catch gives false.
                return body.has("code") && body.get("code").getAsInt() == CODE_TOKEN_EXPIRED;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static class Builder {
        /**
         * In seconds, used for connect, read and write alike.
         */
        private int timeoutSec = 30;
        private boolean showHttpLog;
        private String host;

        public Builder setTimeoutSec(int timeoutSec) {
            this.timeoutSec = timeoutSec;
            return this;
        }

        public Builder setShowHttpLog(boolean showHttpLog) {
            this.showHttpLog = showHttpLog;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public MyRetrofit build() {
            return new MyRetrofit(this);
        }
    }
}
