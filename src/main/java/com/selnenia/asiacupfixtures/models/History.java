/*
 * Holds one entry of a tournament history list: the winning team's name, host, tournament, season,
 * and an int flag. All five values are set in the constructor, and each has a plain getter and
 * setter. Nothing is validated, so any string may be null.
 */
package com.selnenia.asiacupfixtures.models;

public class History {

    /**
     * Stored as a bare int; its meaning is left to callers.
     */
    private int flag;
    private String winnerTeamName, host, tournament, season;

    public History(int flag, String winnerTeamName, String host, String tournament, String season) {
        this.flag = flag;
        this.winnerTeamName = winnerTeamName;
        this.host = host;
        this.tournament = tournament;
        this.season = season;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getWinnerTeamName() {
        return winnerTeamName;
    }

    public void setWinnerTeamName(String winnerTeamName) {
        this.winnerTeamName = winnerTeamName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getTournament() {
        return tournament;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
