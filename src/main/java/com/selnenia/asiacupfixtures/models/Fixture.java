/*
 * Holds one match as plain mutable fields. It is built with the empty constructor and then filled
 * through the setters. Each getter returns exactly what its setter stored, and a field that was
 * never set stays 0 or null.
 */
package com.selnenia.asiacupfixtures.models;

/**
 * One built-in fixture, filled field by field. The flags are drawable ids.
 */
public class Fixture {

    /**
     * These are ints because they hold drawable resource ids, and an unset flag stays 0.
     */
    private int flagTeam1, flagTeam2;
    /**
     * All of these hold display text as given, and nothing here parses or checks the date, time or
     * match number.
     */
    private String nameTeam1, nameTeam2, groupName, matchNumber, date, time, venue;

    public Fixture() {
    }

    public int getFlagTeam1() {
        return flagTeam1;
    }

    public void setFlagTeam1(int flagTeam1) {
        this.flagTeam1 = flagTeam1;
    }

    public int getFlagTeam2() {
        return flagTeam2;
    }

    public void setFlagTeam2(int flagTeam2) {
        this.flagTeam2 = flagTeam2;
    }

    public String getNameTeam1() {
        return nameTeam1;
    }

    public void setNameTeam1(String nameTeam1) {
        this.nameTeam1 = nameTeam1;
    }

    public String getNameTeam2() {
        return nameTeam2;
    }

    public void setNameTeam2(String nameTeam2) {
        this.nameTeam2 = nameTeam2;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
