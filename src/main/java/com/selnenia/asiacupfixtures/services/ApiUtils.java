/*
 * Builds the ApiService against the api/ path under BASE_URL, which Retrofit requires to end with
 * a slash.
 */
package com.selnenia.asiacupfixtures.services;

public class ApiUtils {

    public static final String BASE_URL = "http://fixtures-host.example/asiacup/";
    private static final String API_URL = BASE_URL + "api/";

    public static ApiService getApiService() {
        return RetrofitClient.getClient(API_URL).create(ApiService.class);
    }

}
