/*
 * Receives the fixtures response through Gson, which fills fields by name, so renaming a field
 * leaves it at false or null with no error. Data holds one match as strings, and there are no
 * setters. A Data made with its default constructor has every field null.
 */
package com.selnenia.asiacupfixtures.models;

import java.util.List;

/**
 * The body of POST api/fixture/all, read by Gson: {"status": true, "data": [...]}. The JSON keys
 * are the field names below.
 */
public class Match {

    private boolean status;
    /**
     * Stays null when the body has no "data" key, so a caller must check it before iterating.
     */
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One match. imgTname1 and imgTname2 are image file names on the flag images host.
     */
    public static class Data {

        private String tname1, tname2, imgTname1, imgTname2, matchNum, groupName, date, time, venue;

        public String getTname1() {
            return tname1;
        }

        public String getTname2() {
            return tname2;
        }

        public String getImgTname1() {
            return imgTname1;
        }

        public String getImgTname2() {
            return imgTname2;
        }

        public String getMatchNum() {
            return matchNum;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getVenue() {
            return venue;
        }
    }
}
