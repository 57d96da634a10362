package com.ixdelin.dream.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import com.ixdelin.dream.Networks.Remote.APIService;
import com.ixdelin.dream.Networks.Remote.AnotherRetroService;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. When the system property "api.server" is set (for example
 * "http://127.0.0.1:8080/"), its scheme, host and port replace those of every base URL, so the app
 * talks to that server instead.
 */
public class ApiUtils {

    private static final String ABOUT_US_URL = "http://api.example/";

    public static APIService getApiService(String baseUrl) {
        return getRetrofit(baseUrl).create(APIService.class);
    }

    public static AnotherRetroService getAboutUsService() {
        return getRetrofit(ABOUT_US_URL).create(AnotherRetroService.class);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }

    private static HttpUrl serverUrl(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl override = HttpUrl.get(server);
        return url.newBuilder().scheme(override.scheme()).host(override.host()).port(override.port()).build();
    }
}
