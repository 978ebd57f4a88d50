/*
 * Shared user-facing message strings for connectivity, failed or empty responses and the
 * no-live-match state; the two response messages carry the same text.
 */
package com.selnenia.asiacupfixtures.utils;

public class Constants {

    public static final String CHECK_INTERNET_CONNECTION = "check internet connection";
    public static final String NO_INTERNET = "no internet connection";

    public static final String RESPONSE_NULL = "data unavailable, try again";
    public static final String RESPONSE_UNSUCCESSFUL = "data unavailable, try again";

    public static final String STATUS_FAILED = "status failed";

    public static final String NO_LIVE_MATCH = "No live match at the moment";

}
