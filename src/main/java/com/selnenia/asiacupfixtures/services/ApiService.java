/*
 * Retrofit endpoint that fetches all fixtures as one Match via POST.
 */
package com.selnenia.asiacupfixtures.services;

import com.selnenia.asiacupfixtures.models.Match;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiService {

    @POST("fixture/all")
    Call<Match> getAllMatches();

}
