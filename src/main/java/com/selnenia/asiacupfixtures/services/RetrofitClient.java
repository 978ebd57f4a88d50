/*
 * Builds a new Retrofit instance for the given base URL on every call, with Gson turning JSON
 * bodies into model classes such as Match. Nothing is cached, and Retrofit rejects a base URL
 * whose path does not end in "/".
 */
package com.selnenia.asiacupfixtures.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Callbacks are posted to the main thread, as the screens' callbacks touch views and show
     * toasts. Retrofit does this by itself only on Dalvik.
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

}
